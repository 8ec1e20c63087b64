/*
 * Luban.launch calls onStart first, then one of the other two on the main thread.
 */
package com.gf.sdk.client.browser.compress;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
