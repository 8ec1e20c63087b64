/*
 * Shows the in-app download page and runs the APK download through FileDownloader. UpdateHelper
 * supplies the "url" and "path" params before the page is shown. onCreateView binds the views,
 * reads those params and starts the download. One ViewHolder is attached as the task's tag, and
 * each listener callback forwards its event to it. The holder updates the progress bar and tip
 * text, and it installs the APK when the download completes.
 */
package com.obbedex.component.update.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.widget.FtProgressbar;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.component.update.R;
import com.obbedex.ft_logger.LogProxy;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 应用内下载更新页面
 */
public class UpdateView extends BaseDialogPage implements IUpdateView {

    private Context mContext;

    private String localFileRoot;

    ImageView imgLogo;
    TextView txtTips;
    LinearLayout mainLly;

    FtProgressbar ftProgressbar;
    public UpdateView(Context context, PageManager pageManager, BJMGFDialog dialog) {
        super(R.layout.ft_component_update_update, context, pageManager, dialog);
        mContext = context;
        // FileDownloader must be set up before createDownloadTask uses getImpl.
        FileDownloader.setup(context);
    }

    @Override
    public void onCreateView(View view) {
        mainLly = (LinearLayout)view.findViewById(R.id.ft_component_update_updateDialogLlId);
        imgLogo = (ImageView)view.findViewById(R.id.ft_component_update_logoId);
        // The logo drawable is looked up by name at run time, not through the generated R class.
        imgLogo.setImageResource(ReflectResourcer.getDrawableId(context, "bjmgf_sdk_logo_small"));

        ftProgressbar = (FtProgressbar)view.findViewById(R.id.ft_component_update_progressBar);
        txtTips = (TextView)view.findViewById(R.id.ft_component_update_tips_textview);
        // Both values come from the map set by UpdateHelper. localFileRoot receives the full
        // target file path, not a folder.
        String url = (String) (getParams().get("url"));
        localFileRoot = (String) (getParams().get("path"));
        LogProxy.d("update","download url:"+url+",path:"+localFileRoot);
        // With no url the page stays open, but no download starts.
        if(!TextUtils.isEmpty(url)){
            createDownloadTask(url).start();
        }
    }
    @Override
    public void setView() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String msg) {

    }

    private BaseDownloadTask createDownloadTask(String url) {

        // The tip text serves as the holder's speed view and no detail view is passed, so byte
        // counts never appear on this page. The position is fixed at 1.
        ViewHolder holder = new ViewHolder(context,localFileRoot,ftProgressbar,null,txtTips,1);
        // Passing false to setPath marks the path as a file, not a directory, so the APK is
        // written at exactly the name UpdateHelper built.
        return FileDownloader.getImpl().create(url)
                .setPath(localFileRoot, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(holder)
                .setListener(new FileDownloadSampleListener() {

                    // Each callback casts the tag back to ViewHolder, so the tag set above must
                    // stay a ViewHolder.
                    @Override
                    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        ((ViewHolder) task.getTag()).updatePending(task);
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);

                        ((ViewHolder) task.getTag()).updateProgress(soFarBytes, totalBytes,task.getSpeed());
                    }

                    @Override
                    protected void error(final BaseDownloadTask task, final Throwable e) {
                        super.error(task, e);
                        ((ViewHolder) task.getTag()).updateError(e,task.getSpeed());
                    }

                    @Override
                    protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        ((ViewHolder) task.getTag()).updateConnected(etag,task.getFilename());
                    }

                    @Override
                    protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        ((ViewHolder) task.getTag()).updatePaused(task.getSpeed());
                    }

                    // Completion passes to the holder, which starts the APK install.
                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        super.completed(task);
                        ((ViewHolder) task.getTag()).updateCompleted(task);
                    }

                    @Override
                    protected void warn(final BaseDownloadTask task) {
                        super.warn(task);
                        ((ViewHolder) task.getTag()).updateWarn();
                    }
                });
    }

}
