/*
 * Sets up one lazily created HWYComponent: initComponent gets 0 plus "hwy" and "hwy_android",
 * adjustComponent files it under "default", and initEvent receives the largest event table here.
 * Autowiring passes empty lists. Both functions are @Synchronized in one file and share a lock, so
 * setup and autowiring cannot interleave.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

import sdk.proxy.component.HWYComponent

/**
 * Kotlin lazy builds the instance once, on first read by either function, so both calls act on the
 * same object.
 */
val hWYComponent: HWYComponent by lazy { HWYComponent() }

@Synchronized
fun initHWYComponent() {
	initComponent(hWYComponent, 0, "hwy", "hwy_android")
	adjustComponent(hWYComponent, "default", "")
	// Backtick-ended entries of six semicolon fields. Most targets appear under two keys, such as
	// doShowUserHome and event_show_user_center both leading to openAccountCenter. An entry shared
	// by two keys must be edited in both to keep them alike. When the third field is empty the
	// sixth is too. Params pairs with params, and java.lang.String pairs with value. Only the two
	// getBindMobile entries use BACKGROUND; the rest use DEFAULT, and every fourth field is 0.
	initEvent("doShowUserHome;openAccountCenter;;0;DEFAULT;;`event_show_user_center;openAccountCenter;;0;DEFAULT;;`event_set_extend;setExtend;com.dratetor.router.utils.Params;0;DEFAULT;params;`doStartBindMobile;doStartBindMobile;com.dratetor.router.utils.Params;0;DEFAULT;params;`event_start_bind_mobile;doStartBindMobile;com.dratetor.router.utils.Params;0;DEFAULT;params;`doGetBindMobileVerifyCode;doGetBindMobileVerifyCode;com.dratetor.router.utils.Params;0;DEFAULT;params;`event_get_bind_verify_code;doGetBindMobileVerifyCode;com.dratetor.router.utils.Params;0;DEFAULT;params;`doGetMobileBindAccount;getMobileBindAccount;com.dratetor.router.utils.Params;0;DEFAULT;params;`event_get_mobile_bind_account;getMobileBindAccount;com.dratetor.router.utils.Params;0;DEFAULT;params;`doSetFloatPosition;setFloatMenuPosition;com.dratetor.router.utils.Params;0;DEFAULT;params;`doGameBindMobileToSDK;bindMobileNoReceipt;com.dratetor.router.utils.Params;0;DEFAULT;params;`event_game_bind_mobile_to_sdk;bindMobileNoReceipt;com.dratetor.router.utils.Params;0;DEFAULT;params;`BindAction;getBindAction;;0;DEFAULT;;`BindMsg;getBindMsg;;0;DEFAULT;;`call_tourist_change;cocos2dShowAntiAddiction;com.dratetor.router.utils.Params;0;DEFAULT;params;`call_certifc_change;cocos2dShowRealNameRegister;com.dratetor.router.utils.Params;0;DEFAULT;params;`doShowAntiAddictionQuery;u3dShowAntiAddiction;com.dratetor.router.utils.Params;0;DEFAULT;params;`doShowRealNameRegister;u3dShowRealNameRegister;com.dratetor.router.utils.Params;0;DEFAULT;params;`doSDKQRScan;openScanner;com.dratetor.router.utils.Params;0;DEFAULT;params;`doGetBindMobile;getBindMobile;;0;BACKGROUND;;`event_get_bind_mobile;getBindMobile;;0;BACKGROUND;;`Uuid;getUuid;;0;DEFAULT;;`sdkUid;sdkUid;;0;DEFAULT;;`useInner;useInner;java.lang.String;0;DEFAULT;value;`isInReviewState;isInReviewState;java.lang.String;0;DEFAULT;value;`getRoleRealNameAuth;roleRealNameAuth;com.dratetor.router.utils.Params;0;DEFAULT;params;`get_role_real_name_state;roleRealNameAuth;com.dratetor.router.utils.Params;0;DEFAULT;params;`supAntiAddictionDialog;supAntiAddictionDialog;;0;DEFAULT;;`doShowAntiAddiction;showAntiAddiction;com.dratetor.router.utils.Params;0;DEFAULT;params;`show_anti_addiction;showAntiAddiction;com.dratetor.router.utils.Params;0;DEFAULT;params;`doReqAntiAddictionInfo;reqAntiAddictionMsg;com.dratetor.router.utils.Params;0;DEFAULT;params;`req_anti_addiction;reqAntiAddictionMsg;com.dratetor.router.utils.Params;0;DEFAULT;params;", hWYComponent)
}

@Synchronized
fun initAutowiredHWYComponent() {
	initAutowired("", hWYComponent, "")
}
