package sdk.proxy.protocol;

import android.graphics.Bitmap;

import sdk.proxy.component.biscuit.CompressListener;

/** Image compression: a file to a smaller JPEG, a bitmap to bytes. */
public interface BiscuitProtocol {
    void compressImage(int quality, String imagePath, CompressListener listener);

    byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle);
}
