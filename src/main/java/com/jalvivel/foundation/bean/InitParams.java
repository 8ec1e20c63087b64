/*
 * Carries the settings an integrating app hands over at SDK start-up as a plain mutable holder
 * with no validation. Every field stays null, 0 or false until its setter runs. BJMGFActivity
 * reads the object through BJMGFSdk.getDefault().getInitParams() to reach the activity-result
 * listener, and the other fields are read elsewhere.
 */
package com.jalvivel.foundation.bean;

import com.jalvivel.foundation.event.OnActivityResultListener;
import com.jalvivel.foundation.event.SdkListenter;

/**
 * 接入方初始化SDK时传入的参数。
 */
public class InitParams {

    private String appId;
    private String appKey;
    private String channel;
    private String adCode;
    private boolean online;
    /**
     * An int that the shown code never checks against any orientation constant; BJMGFActivity
     * chooses its orientation from its own static canLandscape flag, not from this value.
     */
    private int screenOrientation;
    /**
     * Receives SDK results as (code, text) pairs through SdkListenter.callback, and is held by a
     * strong reference for as long as this object lives.
     */
    private SdkListenter listener;
    private int userInner;
    private boolean mobileBindShow;
    /**
     * Several flags here, such as isInReview, sdkType, wapRecharge and platform, are ints rather
     * than booleans, and no range is enforced on them.
     */
    private int isInReview;
    private int sdkType;
    private int wapRecharge;
    private int platform;
    private String productId;
    private String gameVersion;
    private String operator;
    private String gameDomain;
    private boolean gamePreviewStatus;
    private boolean showInitPermissions;
    private String customerContact;
    /**
     * BJMGFActivity forwards every onActivityResult to this listener, but only when both the
     * InitParams object and this listener are non-null.
     */
    private OnActivityResultListener onActivityResultListener;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public int getScreenOrientation() { return screenOrientation; }
    public void setScreenOrientation(int screenOrientation) { this.screenOrientation = screenOrientation; }
    public SdkListenter getListener() { return listener; }
    public void setListener(SdkListenter listener) { this.listener = listener; }
    public int getUserInner() { return userInner; }
    public void setUserInner(int userInner) { this.userInner = userInner; }
    public boolean isMobileBindShow() { return mobileBindShow; }
    public void setMobileBindShow(boolean mobileBindShow) { this.mobileBindShow = mobileBindShow; }
    public int getIsInReview() { return isInReview; }
    public void setIsInReview(int isInReview) { this.isInReview = isInReview; }
    public int getSdkType() { return sdkType; }
    public void setSdkType(int sdkType) { this.sdkType = sdkType; }
    public int getWapRecharge() { return wapRecharge; }
    public void setWapRecharge(int wapRecharge) { this.wapRecharge = wapRecharge; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getGameVersion() { return gameVersion; }
    public void setGameVersion(String gameVersion) { this.gameVersion = gameVersion; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getGameDomain() { return gameDomain; }
    public void setGameDomain(String gameDomain) { this.gameDomain = gameDomain; }
    /**
     * Unlike the other boolean fields, this one's getter uses a get prefix instead of an is
     * prefix, so tools that look up getters by name see a different property name for it.
     */
    public boolean getGamePreviewStatus() { return gamePreviewStatus; }
    public void setGamePreviewStatus(boolean gamePreviewStatus) { this.gamePreviewStatus = gamePreviewStatus; }
    public boolean isShowInitPermissions() { return showInitPermissions; }
    public void setShowInitPermissions(boolean showInitPermissions) { this.showInitPermissions = showInitPermissions; }
    public String getCustomerContact() { return customerContact; }
    public void setCustomerContact(String customerContact) { this.customerContact = customerContact; }
    public OnActivityResultListener getOnActivityResultListener() { return onActivityResultListener; }
    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) { this.onActivityResultListener = onActivityResultListener; }
}
