/*
 * Plain holder for the result of an update check: a version string and a forced-update download
 * address.
 */
package com.jalvivel.foundation.bean;

/**
 * 更新检查的结果：新版本号与强更下载地址。
 */
public class UpdateBean {

    private String version;
    private String forceUpdateUrl;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getForceUpdateUrl() { return forceUpdateUrl; }
    public void setForceUpdateUrl(String forceUpdateUrl) { this.forceUpdateUrl = forceUpdateUrl; }
}
