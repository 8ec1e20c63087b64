/*
 * Lets the integrating app receive activity results that arrive in SDK screens; BJMGFActivity
 * passes on the request code, result code and Intent unchanged.
 */
package com.jalvivel.foundation.event;

import android.content.Intent;

/**
 * SDK界面收到的onActivityResult交给接入方。
 */
public interface OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
