package sdk.proxy.component.biscuit;

/** Told where the compressed image was written, or why compressing failed. */
public interface CompressListener {
    void onSuccess(String compressedPath);

    void onError(CompressException e);
}
