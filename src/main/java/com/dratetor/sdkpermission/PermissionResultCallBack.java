package com.dratetor.sdkpermission;

/**
 * 权限申请的结果。
 */
public interface PermissionResultCallBack {

    /** 全部已授予。 */
    void onBasicPermissionSuccess();

    /** 有被拒绝的，还可以再次申请。 */
    void onBasicPermissionFailed();

    /** 有被拒绝且不再询问的，只能去设置里打开。 */
    void onBasicPermissionFailedNeedRational();
}
