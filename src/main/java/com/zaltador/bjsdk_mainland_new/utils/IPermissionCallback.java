/*
 * Callback pair reporting whether a permission request succeeded or was denied.
 */
package com.zaltador.bjsdk_mainland_new.utils;

public interface IPermissionCallback {
    void permissionSuccess(String param);
    void permissionDeny(String param);
}
