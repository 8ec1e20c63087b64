/*
 * Carries one share request and its outcome in the same object, so a component can set code and
 * errMsg on the request it was handed. A bare instance describes a plain text share with empty
 * fields.
 */
package com.dratetor.router.model;

import com.dratetor.router.protocol.function.share.ShareType;

/**
 * One share the game asks for, and how it ended (code 0 ready, -1 failed, with errMsg).
 */
public class ShareInfo {

    private String title = "";
    private String content = "";
    private String imagePath = "";
    private String imageUrlType = "";
    private String url = "";
    private String name = "";
    private String key = "";
    private String secret = "";
    private String wxFlag = "";
    private String eventName = "";
    private String errMsg = "";
    private String ext = "";
    /**
     * An int defaults to 0, which the class reads as ready, so a result that never sets code looks
     * ready rather than failed.
     */
    private int code;
    /**
     * Text is the default, so a caller that sets only title and content gets a text share.
     */
    private ShareType shareType = ShareType.Text;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getImageUrlType() { return imageUrlType; }
    public void setImageUrlType(String imageUrlType) { this.imageUrlType = imageUrlType; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getWxFlag() { return wxFlag; }
    public void setWxFlag(String wxFlag) { this.wxFlag = wxFlag; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public ShareType getShareType() { return shareType; }
    public void setShareType(ShareType shareType) { this.shareType = shareType; }

    @Override
    public String toString() {
        // Lists seven fields only; content, name, key, secret, wxFlag, imageUrlType and ext stay
        // out of the text.
        return "ShareInfo{title=" + title + ", url=" + url + ", imagePath=" + imagePath + ", shareType=" + shareType
                + ", eventName=" + eventName + ", code=" + code + ", errMsg=" + errMsg + "}";
    }
}
