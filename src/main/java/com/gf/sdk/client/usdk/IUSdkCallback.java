/*
 * USdk.init calls this synchronously with CODE_TOKEN_EMPTY when its token is empty.
 */
package com.gf.sdk.client.usdk;

public interface IUSdkCallback {

    void onAccessTokenExpired(int code, String error);
}
