package com.dratetor.react.component

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.dratetor.react.component.sdk.cn.viewmanager.QRCodeImageView
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.service.ServiceLoader
import com.facebook.react.ReactPackage
import com.unity3d.player.UnityPlayer
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.obbedex.component.scanner.R
import com.obbedex.component.scanner.ui.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import sdk.example.GameActivity
import java.io.File
import java.time.Duration

/** The scanner, QR decode, flashlight and QR image, called from the JS side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val scanner = (ComponentPool.getInstance().getComponent("scanner") as ReactBundleProtocol).getReactPackage() as ReactPackage

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    /** openScanner opens ScannerActivity; a picture with a QR code decodes and JS gets (true, text). */
    @Test
    fun scanReachesTheJsCallback() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val call = Js.call(Js.host(scanner), "ScannerModule", "openScanner", "[{\"language\":\"cn\",\"isShowPhoto\":true}]")

        val intent = shadowOf(game).nextStartedActivity
        val activity = Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
        assertEquals("扫一扫", activity.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        val zxing = activity.findViewById<ZXingView>(R.id.zxingview)
        assertTrue(zxing.isCameraOpen && zxing.isSpotting)

        val picture = File(app.cacheDir, "qr.png")
        picture.outputStream().use { qrBitmap("hwy://pc-login?code=42").compress(Bitmap.CompressFormat.PNG, 100, it) }
        zxing.decodeQRCode(picture.path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue(activity.isFinishing)
        assertEquals(listOf(true, "hwy://pc-login?code=42"), call.callback.calls.single().toList())
    }

    /** With permission tips and the camera already allowed, confirming the tips starts the preview. */
    @Test
    fun tipsThenPreviewStarts() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = android.content.Intent(app, ScannerActivity::class.java).putExtra(ScannerActivity.KEY_PERMISSIONTIPS, "需要相机")
        val activity = Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ft_tipsdialog_negative).performClick()
        val zxing = activity.findViewById<ZXingView>(R.id.zxingview)
        assertTrue(zxing.isCameraOpen && zxing.isSpotting)
    }

    /** Back on the scanner tells JS (false, msg, isCancel = true). */
    @Test
    fun backIsACancel() {
        Robolectric.buildActivity(GameActivity::class.java).setup()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val call = Js.call(Js.host(scanner), "ScannerModule", "openScanner", "[{}]")
        val activity = Robolectric.buildActivity(ScannerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf(false, "User Canceled", true), call.callback.calls.single().toList())
    }

    /** decodeQrCode undoes the grouped XOR with the key. */
    @Test
    fun decodeQrPayload() {
        val plain = "HWY!".toByteArray()
        // key "ab" over 4 bytes: the second group rewrites bytes 2 and 3 with key offsets b, a
        val cipher = byteArrayOf((plain[0].toInt() xor 'a'.code).toByte(), (plain[1].toInt() xor 'b'.code).toByte(),
            (plain[2].toInt() xor 'b'.code).toByte(), (plain[3].toInt() xor 'a'.code).toByte())
        val b64 = Base64.encodeToString(cipher, Base64.NO_WRAP)
        val call = Js.call(Js.host(scanner), "ScannerModule", "decodeQrCode", "[\"$b64\",\"ab\"]")
        assertEquals("HWY!", call.promise.value)
    }

    /** Flashlight state and switch from JS: 1 available and off, 2 on, also when the game switched it. */
    @Test
    fun flashlight() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        val host = Js.host(scanner)
        assertEquals("1", Js.call(host, "ScannerModule", "doGetFlashSate", "[]").promise.value)
        assertEquals("open", Js.call(host, "ScannerModule", "doOperateFlash", "[\"open\"]").promise.value)
        assertEquals("2", Js.call(host, "ScannerModule", "doGetFlashSate", "[]").promise.value)

        // the game's router events: the light goes on, Unity hears the operation and then the state
        UnityPlayer.sentMessages.clear()
        ServiceLoader.eventHandler("doOperateFlash", "{\"operate\":\"open\"}")
        ServiceLoader.eventHandler("doGetFlashSate", null)
        val unity = UnityPlayer.sentMessages.map { it.argument }
        assertTrue(unity[0], unity[0].contains("doOperateFlash") && unity[0].contains("\"operate\":\"open\""))
        assertTrue(unity[1], unity[1].contains("\"state\":\"2\""))
        // the game turns the torch off: JS reads the torch's own state, not what its module last set
        ServiceLoader.eventHandler("doOperateFlash", "{\"operate\":\"close\"}")
        assertEquals("1", Js.call(host, "ScannerModule", "doGetFlashSate", "[]").promise.value)
    }

    /** QRCodeImageView draws the code given as props; the picture decodes back to it. */
    @Test
    fun qrImageView() {
        val manager = QRCodeImageView()
        val context = Js.host().currentReactContext
        val view = manager.createView(1, ThemedReactContext(context as com.facebook.react.bridge.ReactApplicationContext, app))
        manager.updateProperties(view, Arguments.makeNativeMap(mapOf("qrCodeSize" to 200, "qrCode" to "https://hwy.example/q")))
        // the code's light modules are transparent: read it as shown over a white page
        val drawn = ((view as ImageView).drawable as BitmapDrawable).bitmap
        val bitmap = Bitmap.createBitmap(drawn.width, drawn.height, Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(bitmap).apply { drawColor(Color.WHITE); drawBitmap(drawn, 0f, 0f, null) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("https://hwy.example/q", text)
    }

    /** Two QR views on one screen keep their own props: a new code for one is drawn at its own size. */
    @Test
    fun twoQrImageViewsKeepTheirOwnSize() {
        val manager = QRCodeImageView()
        val context = ThemedReactContext(Js.host().currentReactContext as com.facebook.react.bridge.ReactApplicationContext, app)
        val big = manager.createView(1, context) as ImageView
        val small = manager.createView(2, context) as ImageView
        manager.updateProperties(big, Arguments.makeNativeMap(mapOf("qrCodeSize" to 200, "qrCode" to "a")))
        manager.updateProperties(small, Arguments.makeNativeMap(mapOf("qrCodeSize" to 100, "qrCode" to "b")))
        val width = (big.drawable as BitmapDrawable).bitmap.width
        manager.updateProperties(big, Arguments.makeNativeMap(mapOf("qrCode" to "c")))
        assertEquals(width, (big.drawable as BitmapDrawable).bitmap.width)
    }
}
