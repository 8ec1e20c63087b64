/*
 * Keeps one tips dialog and one button callback in a single shared instance, so every caller in
 * the process works on the same state. Each showBaseDialog closes any dialog still on screen,
 * clears the callback, builds a new Dialog whose layout and views are looked up by resource name,
 * and records it for isShow. A click closes the dialog and then runs the stored callback, if there
 * is one.
 */
package com.obbedex.ft_tipsdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obbedex.ft_logger.LogProxy;

/**
 * 通用提示框：标题、内容、左右两个按钮（文字为空的按钮不显示）。
 * 左按钮回调 negativeChoice，右按钮回调 postiveChoice，点击后关闭提示框。
 * 回调在点击时读取，所以 setChoiceButton 可以在 showBaseDialog 之后调用。
 */
public class TipsDialogUtil {
    private static final String TAG = "TipsDialogUtil";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static TipsDialogUtil instance;

    private Dialog dialog;
    /**
     * Cleared by each showBaseDialog, so a callback set before that call is lost; set it after the
     * dialog is shown.
     */
    private ChoiceButton choiceButton;
    /**
     * Used only in the log line; null is stored as an empty string.
     */
    private String dialogId = "";

    public static synchronized TipsDialogUtil getInstance() {
        if (instance == null) {
            instance = new TipsDialogUtil();
        }
        return instance;
    }

    public void showBaseDialog(Context context, String title, String message, String negativeText,
                               String positiveText) {
        // Uses an empty dialogId, and the back key cannot close this dialog.
        showBaseDialog(context, title, message, negativeText, positiveText, "", false);
    }

    public void showBaseDialog(Context context, String title, String message, String negativeText,
                               String positiveText, String dialogId) {
        showBaseDialog(context, title, message, negativeText, positiveText, dialogId, false);
    }

    /**
     * @param dialogId   提示框标识，用于日志
     * @param cancelable 返回键能否关闭
     */
    public void showBaseDialog(Context context, String title, String message, String negativeText,
                               String positiveText, String dialogId, boolean cancelable) {
        // 同一时间只显示一个提示框，上一个的回调不再生效
        if (isShow()) {
            dialog.dismiss();
        }
        // Cleared before the new dialog is built, so no callback meant for an earlier dialog fires
        // from this one's buttons.
        choiceButton = null;
        this.dialogId = dialogId == null ? "" : dialogId;
        LogProxy.d(TAG, "show dialog " + this.dialogId);

        final Dialog tips = new Dialog(context);
        tips.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout and the four views below are found by name in the app's package.
        // getIdentifier returns 0 when a name is absent, so these resources must exist under
        // exactly these names.
        tips.setContentView(getId(context, "ft_tipsdialog_base", "layout"));
        if (tips.getWindow() != null) {
            // A transparent window background replaces the default one, so only the layout draws
            // the dialog's look.
            tips.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tips.setCancelable(cancelable);
        // Touches outside the dialog never close it; the back key can close it only when
        // cancelable is true.
        tips.setCanceledOnTouchOutside(false);

        TextView titleView = (TextView) tips.findViewById(getId(context, "ft_tipsdialog_title", "id"));
        TextView messageView = (TextView) tips.findViewById(getId(context, "ft_tipsdialog_message", "id"));
        Button negativeBtn = (Button) tips.findViewById(getId(context, "ft_tipsdialog_negative", "id"));
        Button positiveBtn = (Button) tips.findViewById(getId(context, "ft_tipsdialog_positive", "id"));

        titleView.setText(title);
        // An empty or null title hides the title view, while the message view stays visible even
        // when its text is empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        setButton(negativeBtn, negativeText, tips, false);
        setButton(positiveBtn, positiveText, tips, true);

        // Recorded before show so that isShow and the next showBaseDialog see this dialog.
        dialog = tips;
        tips.show();
    }

    private void setButton(Button button, String text, final Dialog tips, final boolean positive) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before dismissing, so a callback that opens another tips dialog, which
                // clears the field, still runs as the callback set for this click.
                ChoiceButton callback = choiceButton;
                tips.dismiss();
                if (callback != null) {
                    if (positive) {
                        callback.postiveChoice();
                    } else {
                        callback.negativeChoice();
                    }
                }
            }
        });
    }

    public void setChoiceButton(ChoiceButton choiceButton) {
        this.choiceButton = choiceButton;
    }

    public boolean isShow() {
        // False before the first dialog is shown and after the last one has closed.
        return dialog != null && dialog.isShowing();
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 按钮回调：左按钮 negativeChoice，右按钮 postiveChoice
     */
    public interface ChoiceButton {
        void postiveChoice();

        void negativeChoice();
    }

    /**
     * 只有一个按钮（左按钮）的提示框用
     */
    public abstract static class SingleChoiceButton implements ChoiceButton {
        @Override
        public void postiveChoice() {
            // 单按钮提示框没有右按钮
        }
    }
}
