package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for BGAQRCode's QRCodeView, the camera scanning view (a device: there is no camera here).
 * startCamera/startSpotAndShowRect/stopCamera only keep the camera's state; a picture (one picked from
 * the gallery, or what the camera is pointed at) is decoded for real by the subclass and the result goes
 * to the delegate as a camera scan would.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    /** Decodes the picture at the path and tells the delegate (null result when it holds no code). */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap;
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(picturePath));
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            bitmap = null;
        }
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The light the camera sees changed: the delegate shows or clears its tip. */
    public void onAmbientBrightnessChanged(boolean isDark) {
        if (mDelegate != null) {
            mDelegate.onCameraAmbientBrightnessChanged(isDark);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);
}
