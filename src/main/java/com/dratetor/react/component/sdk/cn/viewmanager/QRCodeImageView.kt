/*
 * Renders a QR code into a React Native ImageView from props that may arrive in any order. Each
 * setter writes into the view's own QRCodeProps, kept in a WeakHashMap keyed by the view, and
 * redraws once a positive size and a code are both known. createQRImage encodes the code with
 * ZXing, turns the bit matrix into a square bitmap, and addLogo overlays a logo before the result
 * is set on the view. Setting errorCorrectionLevel alone does not redraw.
 */
package com.dratetor.react.component.sdk.cn.viewmanager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.jalvivel.foundation.utils.ReflectResourcer
import com.jalvivel.foundation.utils.Utility
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.dratetor.react.component.sdk.cn.R
import com.dratetor.router.internal.Debugger
import java.util.Hashtable
import java.util.WeakHashMap

class QRCodeImageView : SimpleViewManager<ImageView>() {

    // 一个 manager 服务屏上所有二维码视图：每个视图各存自己的属性
    private class QRCodeProps {
        var qrCodeSize:Int = 0
        var code = ""
        var qrCodeLogo = ""
        var errorCorrectionLevel = ErrorCorrectionLevel.M
    }

    private val viewProps = WeakHashMap<ImageView, QRCodeProps>()

    /**
     * Returns the view's props, creating defaults (size 0, empty code and logo, level M) on first
     * access.
     */
    private fun props(imageView: ImageView) = viewProps.getOrPut(imageView) { QRCodeProps() }

    override fun getName(): String {
        return "QRCodeImageView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ImageView {
        val imageView = ImageView(reactContext)
        imageView.scaleType = ImageView.ScaleType.CENTER
        return imageView
    }

    @ReactProp(name = "qrCodeSize")
    fun setQrCodeSize(imageView: ImageView, size:Int){
        val props = props(imageView)
        // Stores Utility.dip2px's result rather than the raw prop; the stored value becomes the
        // bitmap edge in pixels.
        props.qrCodeSize = Utility.dip2px(imageView.context.applicationContext, size.toFloat())
        if(props.qrCodeSize > 0 && props.code.isNotEmpty()){
            createQRImage(imageView, props.code)
        }else{
            Debugger.info("qrCodeSize = ${props.qrCodeSize}, code = ${props.code}", name)
        }
    }

    @ReactProp(name = "qrCode")
    fun setQrCode(imageView: ImageView, code:String){
        val props = props(imageView)
        props.code = code
        // Only the size is checked here; an empty code still reaches createQRImage, which returns
        // at its empty check.
        if(props.qrCodeSize > 0){
            createQRImage(imageView, props.code)
        }else{
            Debugger.info("qrCodeSize can't get", name)
        }
    }

    @ReactProp(name = "qrCodeLogo")
    fun setQrCodeLogo(imageView: ImageView, qrCodeLogoResName:String){
        Debugger.info("qrCodeLogoResName = $qrCodeLogoResName", name)
        val props = props(imageView)
        props.qrCodeLogo = qrCodeLogoResName
        if(props.qrCodeSize > 0 && props.code.isNotEmpty()){
            createQRImage(imageView, props.code)
        }else{
            Debugger.info("qrCodeSize and code can't get", name)
        }
    }

    @ReactProp(name = "errorCorrectionLevel")
    fun setErrorCorrectionLevel(imageView: ImageView, errorCorrectionLevel:Int){
        try {
            // ZXing maps bits 0 to M, 1 to L, 2 to H and 3 to Q. Any other value throws, is
            // caught, and keeps the previous level, which takes effect only at the next redraw.
            props(imageView).errorCorrectionLevel = ErrorCorrectionLevel.forBits(errorCorrectionLevel)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun createQRImage(imageView: ImageView, url: String?) {
        val qrCodeSize = props(imageView).qrCodeSize
        val qrCodeLogo = props(imageView).qrCodeLogo
        val errorCorrectionLevel = props(imageView).errorCorrectionLevel
        try {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val hints = Hashtable<EncodeHintType,Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.MARGIN] = "0"
            hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
            //生成二维码矩阵信息
            val writer = QRCodeWriter()
            // The matrix is at least qrCodeSize on each side; the loops below read only its
            // top-left qrCodeSize square.
            val matrix = writer.encode(url, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints)
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(qrCodeSize * qrCodeSize)
            for (y in 0 until qrCodeSize) {
                for (x in 0 until qrCodeSize) {
                    // Pixels are stored row by row: with size 200, module (x=3, y=2) goes to index
                    // 2*200+3 = 403, matching the stride given to setPixels.
                    if (matrix[x, y]) {
                        //记录黑块信息
                        pixels[y * qrCodeSize + x] = Color.BLACK
                    } else {
                        pixels[y * qrCodeSize + x] = 0xa0e9
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(qrCodeSize,qrCodeSize,Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels,0,qrCodeSize,0,0,qrCodeSize,qrCodeSize)
            //添加logo
            val drawableId = if(qrCodeLogo.isBlank()) {
                R.drawable.qrcode_logo
            }else {
                ReflectResourcer.getDrawableId(imageView.context.applicationContext, qrCodeLogo)
            }
            // decodeResource gives null when the resource can't be decoded, and addLogo then
            // returns the QR bitmap unchanged.
            val logoBitmap:Bitmap? = BitmapFactory.decodeResource(imageView.resources, drawableId)
            val bit = addLogo(bitmap, logoBitmap)
            imageView.setImageBitmap(bit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLogo(srcBitmap: Bitmap, logoBitmap: Bitmap?): Bitmap {
        if (logoBitmap == null) {
            return srcBitmap
        }

        //获取图片的宽高
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height

        // A zero logo width would put a zero divisor in the scale factor, so the plain code is
        // returned.
        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap
        }

        //logo大小为二维码整体大小的1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(srcBitmap, 0F, 0F, null)
            // For example, a 500-pixel code with a 200-pixel logo gives 500/5/200 = 0.5. The logo
            // is drawn centred at (150,150) to (350,350), and scaling about (250,250) shrinks it
            // to (200,200) to (300,300). The QR bitmap was drawn before the scale, so it stays
            // full size.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2.0F, srcHeight / 2.0F)
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2.0F, (srcHeight - logoHeight) / 2.0F, null)
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap!!
    }
}
