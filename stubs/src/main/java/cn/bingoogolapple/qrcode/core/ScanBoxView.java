package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/** Stands in for BGAQRCode's ScanBoxView: the scan frame over the camera view, keeps its tip text. */
public class ScanBoxView extends View {

    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
