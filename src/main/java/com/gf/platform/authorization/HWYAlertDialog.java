/*
 * Shows a fixed-size dialog whose constructor only stores the listener, type and text. onCreate
 * then inflates the layout, binds the views, applies the type and sizes the window. In FAIL mode
 * only the cancel button shows, relabelled as a confirm. In SUCCESS mode the submit button runs
 * the caller's listener before dismissing, and both buttons share one listener that branches on
 * view id.
 */
package com.gf.platform.authorization;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class HWYAlertDialog extends Dialog {

    private TextView mContent;
    private TextView mCancel;
    private TextView mSubmit;
    private View mLine;
    private View view;
    private HWYAlertDialog.Type type;
    private String mText;
    private SubOnClickListener mOnClickListener;

    /**
     * The view does not exist yet, so the stored type and text are applied later in onCreate,
     * after initView has bound the views.
     */
    public HWYAlertDialog(Context context, int theme, SubOnClickListener onClickListener, Type type, String text) {
        super(context, theme);
        this.mOnClickListener = onClickListener;
        this.type = type;
        this.mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.hwy_dialog,null);
        setContentView(view);
        // Back may close the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
        setType(type, mText);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show; 270 by 150 dp is
        // converted to pixels so the size follows screen density.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = GFUtils.dip2px(getContext(),270f);
        params.height =GFUtils.dip2px(getContext(),150f);
        window.setAttributes(params);

    }


    private void initView() {
        this.mContent = (TextView) view.findViewById(R.id.hwy_dialog_content);
        this.mCancel = (TextView) view.findViewById(R.id.hwy_dialog_cancel);
        this.mSubmit = (TextView) view.findViewById(R.id.hwy_dialog_sub);
        this.mLine = view.findViewById(R.id.hwy_dialog_line);
        this.mCancel.setOnClickListener(onClickListener);
        this.mSubmit.setOnClickListener(onClickListener);
    }

    /**
     * Any other value, such as null, leaves the buttons as the layout defines them but still sets
     * the message text.
     */
    private void setType(HWYAlertDialog.Type type, String text) {
        if (type == Type.FAIL) {
            mSubmit.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mCancel.setText("确定");
        } else if (type == Type.SUCCESS) {
            mSubmit.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mCancel.setText("取消");
        }
        mContent.setText(text);
    }


    /**
     * Cancel only closes; submit first calls the external listener, when one was given, then
     * closes.
     */
    private View.OnClickListener onClickListener =  new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.hwy_dialog_cancel) {
                dismiss();
            } else if (id == R.id.hwy_dialog_sub) {
                if (mOnClickListener!= null) {
                    mOnClickListener.onClick();
                }
                dismiss();
            }
        }
    };

    /**
     * FAIL gives a single dismiss button, SUCCESS gives cancel plus submit.
     */
    enum Type {FAIL, SUCCESS}


}
