/*
 * Shows a fixed-length numeric code as a row of underline slots and keeps the accepted text in
 * mTextContent. onDraw paints those slots and digits itself and does not call super.onDraw. A
 * TextWatcher caps the text at mCodeLength by writing back the last accepted value. It fires
 * OnCompleteListener when an edit brings the length to exactly mCodeLength. A long press pastes
 * clipboard text only when it is all digits of the exact code length.
 */
package com.zaltador.bjsdk_mainland_new.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.jalvivel.foundation.utils.ReflectResourcer;

public class VerifyCodeView extends EditText {
    private static final String TAG = VerifyCodeView.class.getSimpleName();
    private Context mContext;
    private String mTextContent = "";
    /**
     * Last text read from the clipboard. When the clipboard holds no clip, the previous value
     * stays here and is tested again.
     */
    private String mCopyInfo = "";
    private final int mCodeColor;
    private final int mBorderWidth;
    private final int mCodeSize;
    private final int mCoverBorderWidth;
    private final Paint mPaint;
    /**
     * Fully transparent with DST_IN, so each line it draws multiplies the destination by zero
     * alpha. That erases the underline beneath an entered digit, and its 5dp stroke is wider than
     * the 3dp underline so the full thickness is cleared.
     */
    private final Paint mPaint1;
    private final Paint mPaint2;
    private int mCodeLength;
    /**
     * True only while the watcher writes back the previous text, so the nested afterTextChanged
     * call that setText triggers does not report completion again.
     */
    private boolean mRestoring = false;

    public ClipboardManager manager;

    private OnCompleteListener mOnCompleteListener;

    public void setOnCompleteListener(OnCompleteListener n) {
        mOnCompleteListener = n;
    }


    /**
     * Chains through the two-argument constructor to the three-argument one, where all setup
     * happens; the assignments after it repeat that setup.
     */
    public VerifyCodeView(Context context) {
        this(context, null);
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mCoverBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mCodeColor = ContextCompat.getColor(mContext,ReflectResourcer.getColorId(mContext,"bjmgf_sdk_verify_code_color"));
        mCodeLength = 6;
        mCodeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ContextCompat.getColor(mContext,ReflectResourcer.getColorId(mContext,"bjmgf_sdk_small_button_color")));

        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStrokeWidth(mCoverBorderWidth);
        mPaint1.setAlpha(0);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));

        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setColor(mCodeColor);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setTextSize(mCodeSize);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Keeps the caret at the end so typed characters are appended to
                    // mTextContent's order.
                    setSelection(mTextContent.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                manager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

                // 先判断是不是有数据
                if (manager.hasPrimaryClip()) {
                    // 获取系统剪贴板内容，通常默认为剪贴板即为ClipData.Item
                    ClipData clipData = manager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence content = clipData.getItemAt(0).coerceToText(context);
                        mCopyInfo = String.valueOf(content);
                    }
                }
                // Pastes only when the whole clipboard text is digits and its length equals
                // mCodeLength. For example, with length 6 "123456" is set while "12345" or
                // "12a456" are ignored. Returning true consumes the long press.
                if (mCopyInfo.matches("^[0-9]*$") && mCopyInfo.length() == mCodeLength) {
                    setText(mCopyInfo);
                }

                return true;
            }
        });



        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                Log.i(TAG, content);
                // Over-long input, such as a seventh digit for a 6-digit code, is undone by
                // writing back mTextContent. setText re-enters this method with the old text,
                // where mRestoring suppresses onComplete.
                if (editable.toString().length() > mCodeLength) {
                    mRestoring = true;
                    VerifyCodeView.this.setText(mTextContent);
                    mRestoring = false;
                } else {
                    mTextContent = editable.toString();
                    setSelection(mTextContent.length());
                    // Completion fires on every edit that lands exactly on mCodeLength. The
                    // listener is called without a null test, so it has to be set before input
                    // reaches full length.
                    if (editable.toString().length() == mCodeLength && !mRestoring) {
                        mOnCompleteListener.onComplete(mTextContent);
                    }
                }
            }
        });
        // The caret is hidden because onDraw does not call super.onDraw, so only the custom slots
        // and digits are painted.
        setCursorVisible(false);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width is split into 2*mCodeLength+1 equal units that alternate gap and slot. For
        // example, 130px with 6 slots gives 10px units, and the slots span 10–20, 30–40, …
        // 110–120.
        float average = getWidth() / (mCodeLength * 2 + 1f);
        for (int i = 0; i < mCodeLength * 2; i++) {
            if (i % 2 == 0) {
                float startX = 0 + average * (i + 1);
                canvas.drawLine(startX, getHeight() / 2f, startX + average, getHeight() / 2f, mPaint);
            }
        }

        // Each entered digit first erases its slot's underline, then is drawn with its baseline a
        // third of the text size below the vertical centre.
        for (int i = 0; i < mTextContent.length(); i++) {
            float startX = 0 + average * (i * 2 + 1);
            canvas.drawLine(startX, getHeight() / 2f, startX + average, getHeight() / 2f, mPaint1);
            canvas.drawText(mTextContent.substring(i, i + 1), startX, getHeight() / 2f + mCodeSize / 3f, mPaint2);
        }
    }

    public void clearCode() {
        mTextContent = "";
        setText("");
    }

    public String getCode() {
        return mTextContent;
    }

    /**
     * Changes the slot count and the limit used by the watcher and by paste. Existing text is not
     * trimmed; postInvalidate redraws with the new slots.
     */
    public void setCodeLength(int length) {
        mCodeLength = length;
        postInvalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
