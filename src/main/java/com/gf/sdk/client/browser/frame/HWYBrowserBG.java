/*
 * Immutable set of settings for a custom browser frame: every field is public and final and is
 * assigned once in the constructor with no checks, so the ranges of the ratios and of bgAlpha are
 * whatever the caller passes.
 */
package com.gf.sdk.client.browser.frame;

import android.net.Uri;

/**
 * 自定义窗口框架: 背景图及网页区域的边距比例,返回键和关闭键的图片、位置和高度比例。
 */
public class HWYBrowserBG {

    public final boolean enable;
    public final Uri bgUri;
    public final float bgTopRatio, bgBottomRatio, bgLeftRatio, bgRightRatio;
    public final Uri backImageUri;
    public final float backImageTopRatio, backImageLeftRatio, backImageHeightRatio;
    public final Uri closeImageUri;
    public final float closeImageTopRatio, closeImageRightRatio, closeImageHeightRatio;
    public final float bgAlpha;

    /**
     * The float arguments are easy to swap: background ratios come top, bottom, left, right; the
     * back image uses top, left, height; the close image uses top, right, height; bgAlpha comes
     * last.
     */
    public HWYBrowserBG(boolean enable, Uri bgUri, float bgTopRatio, float bgBottomRatio, float bgLeftRatio,
                        float bgRightRatio, Uri backImageUri, float backImageTopRatio, float backImageLeftRatio,
                        float backImageHeightRatio, Uri closeImageUri, float closeImageTopRatio,
                        float closeImageRightRatio, float closeImageHeightRatio, float bgAlpha) {
        this.enable = enable;
        this.bgUri = bgUri;
        this.bgTopRatio = bgTopRatio;
        this.bgBottomRatio = bgBottomRatio;
        this.bgLeftRatio = bgLeftRatio;
        this.bgRightRatio = bgRightRatio;
        this.backImageUri = backImageUri;
        this.backImageTopRatio = backImageTopRatio;
        this.backImageLeftRatio = backImageLeftRatio;
        this.backImageHeightRatio = backImageHeightRatio;
        this.closeImageUri = closeImageUri;
        this.closeImageTopRatio = closeImageTopRatio;
        this.closeImageRightRatio = closeImageRightRatio;
        this.closeImageHeightRatio = closeImageHeightRatio;
        this.bgAlpha = bgAlpha;
    }
}
