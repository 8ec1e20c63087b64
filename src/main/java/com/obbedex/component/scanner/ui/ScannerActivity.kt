/*
 * Runs a full-screen QR code scanner and reports the outcome through ScannerTool. Options come
 * from a parcelable ScannerParams extra or from separate intent extras. onCreate resolves the
 * options and may show a permission explanation dialog before checking camera permission. The
 * permission callback, the dialog button or onStart then starts the camera and spotting, while
 * onStop and onDestroy release the camera only when permission was held. A decoded result vibrates
 * the device, closes the screen and passes the text to notifySuccess. Titles and tips are looked
 * up by prefixing the language code to fixed key suffixes.
 */
package com.obbedex.component.scanner.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.zaltador.collect.tools.AcquisitionTools
import com.jalvivel.foundation.utils.Utility
import com.obbedex.component.scanner.R
import com.obbedex.component.scanner.app.ScannerTool
import com.obbedex.component.scanner.bean.ScannerParams
import com.obbedex.ft_logger.LogProxy
import com.obbedex.ft_tipsdialog.TipsDialogUtil
import com.dratetor.sdkpermission.EasyPermission
import com.dratetor.sdkpermission.PermissionResultCallBack
import com.dratetor.sdkpermission.util.isHasCameraPermission

/**
 * Implements QRCodeView.Delegate so the ZXingView calls back here on decode, on ambient brightness
 * change and on camera open error.
 */
class ScannerActivity : Activity(), QRCodeView.Delegate {
    companion object {
        const val TAG = "ScannerActivity"
        /**
         * Request code given to EasyPermission; the same value returns through
         * onRequestPermissionsResult for it to match.
         */
        const val REQUEST_CAMERA = 666

        const val KEY_SCANNERPARAMS = "scannerParams"
        const val KEY_LANGUAGE = "language"
        const val KEY_ISSHOWPHOTO = "isShowPhoto"
        const val KEY_ISENABLECROP = "isEnableCrop"
        const val KEY_PERMISSIONTIPS = "permissionTips"

        /**
         * Suffixes appended to the language code to form Utility.getString keys, e.g. language
         * "cn" gives the key "cn_scanner_scan".
         */
        const val SCANNER_OPEN_FLASH_LIGHT = "_scanner_open_flash_light"
        const val SCANNER_GO_PERMISSION_SETTING = "_scanner_go_permission_setting"
        const val SCANNER_SCAN = "_scanner_scan"

        const val PERMISSION_TIP_TITLE="_permission_tip_title"
        const val PERMISSION_TIP_OK="_permission_tip_ok"

        /**
         * Supplies each option as a separate extra, which onCreate uses for any option the
         * ScannerParams extra does not supply; an empty permissionTips skips the explanation
         * dialog.
         */
        fun navToScannerActivity(
            context: Context,
            language: String,
            isShowPhoto: Boolean,
            isEnableCrop: Boolean,
            permissionTips: String = ""
        ) {
            val intent = Intent(context, ScannerActivity::class.java).apply {
                putExtra(KEY_LANGUAGE, language)
                putExtra(KEY_ISSHOWPHOTO, isShowPhoto)
                putExtra(KEY_ISENABLECROP, isEnableCrop)
                putExtra(KEY_PERMISSIONTIPS, permissionTips)
            }
            context.startActivity(intent)
        }

        /**
         * Passes one parcelable whose non-null fields take priority over the individual extras in
         * onCreate.
         */
        fun navToScannerActivity(context: Context, params: ScannerParams) {
            val intent = Intent(context, ScannerActivity::class.java).apply {
                putExtra(KEY_SCANNERPARAMS, params)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mZXingView: ZXingView
    /**
     * Set once camera permission is known to be granted; it gates starting, stopping and
     * destroying the camera so those calls are skipped when the camera was never opened.
     */
    private var hasPermission = false
    private var easyPermission: EasyPermission? = null
    private lateinit var language: String
    private var isShowPhoto: Boolean = false
    private var scannerParams: ScannerParams? = null
    private var isEnableCrop: Boolean = true
    private var permissionTips =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extends the layout into the short-edge cutout area only when the device reports a
        // built-in cutout and runs API 28 or higher, where layoutInDisplayCutoutMode exists.
        if (hasDisplayCutout() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.window.let { w ->
                w.attributes = w.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        setContentView(R.layout.activity_scanner)
        scannerParams =
            intent.getParcelableExtra<ScannerParams>(KEY_SCANNERPARAMS)
        // Each option takes the ScannerParams value first, then the plain extra, then a default;
        // with no extras at all, language becomes "cn", the photo button stays hidden, crop is
        // enabled and no tips dialog appears.
        language = scannerParams?.language ?: intent.getStringExtra(KEY_LANGUAGE) ?: "cn"
        isShowPhoto = scannerParams?.showImage ?: intent.getBooleanExtra(KEY_ISSHOWPHOTO, false)
        isEnableCrop = scannerParams?.isEnableCrop ?: intent.getBooleanExtra(KEY_ISENABLECROP, true)
        permissionTips = scannerParams?.permissionTips ?: intent.getStringExtra(KEY_PERMISSIONTIPS) ?:""
        findViewById<TextView>(R.id.tv_title).text =
            scannerParams?.scanTitleMsg ?: Utility.getString(language + SCANNER_SCAN, this)
        mZXingView = findViewById(R.id.zxingview)
        mZXingView.setDelegate(this)

        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // The photo button finishes the screen and reports success with an empty string instead of
        // a scanned result.
        findViewById<View>(R.id.iv_photo).apply {
            if (isShowPhoto) {
                visibility = View.VISIBLE
                setOnClickListener {
                    finish()
                    ScannerTool.notifySuccess("")
                }
            }
        }
        // With no tips, permission is checked at once; otherwise checking waits for the dialog
        // button. If permission is already held at that point, the camera is started directly,
        // because onStart has already run while hasPermission was false.
        if (permissionTips.isEmpty()) {
            checkPermission()
        } else {
            TipsDialogUtil.getInstance().showBaseDialog(this, Utility.getString(language + PERMISSION_TIP_TITLE, this),permissionTips,Utility.getString(language + PERMISSION_TIP_OK, this),"")
            TipsDialogUtil.getInstance()
                .setChoiceButton(object : TipsDialogUtil.SingleChoiceButton() {
                    override fun negativeChoice() {
                        checkPermission()
                        if (hasPermission) {
                            mZXingView.startCamera()
                            mZXingView.startSpotAndShowRect()
                        }
                    }
                })
        }
        //采集
        AcquisitionTools.getInstance()
            .collectAccountRegisterAndLoginClickEvent(this, "bjmgf_sdk_scan_page", "", "")
    }

    /**
     * Reads the framework string resource config_mainBuiltInDisplayCutout; a non-empty value
     * counts as a cutout, while a missing resource or any exception gives false.
     */
    private fun hasDisplayCutout(): Boolean {
        var hasCutout = false
        try {
            val id =
                this@ScannerActivity.resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val cutoutSpec = if (id > 0) {
                this@ScannerActivity.resources.getString(id)
            } else null
            hasCutout = !TextUtils.isEmpty(cutoutSpec)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hasCutout
    }

    /**
     * When permission is already granted, this only sets hasPermission and leaves camera start to
     * the caller or onStart. Otherwise it requests CAMERA through EasyPermission and keeps the
     * instance so onRequestPermissionsResult can route the result to it.
     */
    private fun checkPermission() {
        hasPermission = isHasCameraPermission(this)

        if (!hasPermission) {
            easyPermission = EasyPermission.with(this,
                object : PermissionResultCallBack {
                    override fun onBasicPermissionSuccess() {
                        hasPermission = true
                        mZXingView.startCamera()
                        mZXingView.startSpotAndShowRect()
                    }

                    override fun onBasicPermissionFailed() {
                        LogProxy.d(TAG, "request permission Failed")
                        finish()
                        ScannerTool.notifyFailure(false, "request permission Failed")
                    }

                    // Denial needing a rationale shows the custom rejection message or the
                    // localized go-to-settings string, then closes the screen and reports failure
                    // with false.
                    override fun onBasicPermissionFailedNeedRational() {
                        LogProxy.d(TAG, "onBasicPermissionFailedNeedRational")
                        Toast.makeText(
                            application,
                            scannerParams?.cameraRejectedMsg
                                ?: Utility.getString(this@ScannerActivity.language + SCANNER_GO_PERMISSION_SETTING, application),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                        ScannerTool.notifyFailure(false, "request permission Failed Need Rational")
                    }
                }
            )
                .permissions(Manifest.permission.CAMERA)
                .code(REQUEST_CAMERA)
                .apply {
                    request()
                }
        }

    }

    /**
     * Starts the camera each time the screen becomes visible again, pairing with stopCamera in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        if (hasPermission) {
            mZXingView.startCamera()
            mZXingView.startSpotAndShowRect()
        }
    }


    /**
     * A null result is reported as an empty string.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        finish()
        ScannerTool.notifySuccess(result ?: "")
    }

    /**
     * Dark surroundings show a flashlight hint in the scan box, and brighter light clears it.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        if (isDark) {
            mZXingView.scanBoxView.setTipText(
                scannerParams?.ambientBrightnessMsg
                    ?: Utility.getString(language + SCANNER_OPEN_FLASH_LIGHT, this)
            )
        } else {
            mZXingView.scanBoxView.setTipText("")
        }
    }

    private fun vibrate() {
        // API 31 and above obtain the vibrator through VibratorManager, while older versions use
        // VIBRATOR_SERVICE; both paths vibrate for 200 ms.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(200)
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        LogProxy.e(TAG, "打开相机出错")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermission can invoke the matching PermissionResultCallBack
        // method.
        easyPermission?.handleResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Passes true to notifyFailure, whereas the permission failure paths pass false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ScannerTool.notifyFailure(true, "User Canceled")
    }

    override fun onStop() {
        if (hasPermission) {
            mZXingView.stopCamera()
        }
        super.onStop()
    }

    /**
     * Releases the ZXingView only when the camera was started under granted permission.
     */
    override fun onDestroy() {
        if (hasPermission) {
            mZXingView.onDestroy()
        }
        super.onDestroy()
    }
}
