/*
 * Draws an 18-cell identity-number field as three groups of 6, 8 and 4 cells separated by two
 * gaps. The accepted text is kept in mTextContent, which onDraw paints in place of the EditText's
 * own text. When the local-check status from BaseDomainUtility is "1", a TextWatcher admits one
 * character at a time and passes the candidate to checkIdCardLegal, restoring the previous value
 * otherwise. checkNumber then hands the text to InputListener, marks suspect positions red through
 * list and may report an event. A long press offers the clipboard text in CheckPastaInfoDialog and
 * applies it under the same checks.
 */
package com.zaltador.bjsdk_mainland_new.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.CheckPastaInfoDialog;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ReflectResourcer;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyEditView extends EditText {
    private static final String TAG = VerifyEditView.class.getSimpleName();
    private final int mCodeSize;
    private final Paint mPaint1;
    private final Paint mPaint2;


    /**
     * Called from checkNumber without a null test, so it has to be set before any input is
     * checked.
     */
    private InputListener inputListener;

    /**
     * Last text passed to doEventCollection, used to skip reporting the same text twice in a row.
     */
    private String lastText = "";

    /**
     * Character indices that checkNumber flagged; onDraw paints those characters red.
     */
    private List<Integer> list = new ArrayList<>();

    private String mTextContent = "";
    private String mCopyInfo = "";

    public ClipboardManager manager;

    private int mBorderColor;
    private int mBorderWidth;

    private int mCodeColor;
    private int mCodeLength;
    private int mWidth;
    private int mHeight;
    /**
     * Rebuilt on every onDraw. getLineX and drawPaoMaDeng read it, so they are only usable once a
     * draw has started.
     */
    private RectF mRectF;
    private int mBackColor;
    /**
     * Width of each of the two gaps between cell groups.
     */
    private int mSpaceLength;
    private Paint mPaint;
    private Paint mPaint3;


    public interface InputListener {
        void onInput(String content);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public VerifyEditView(Context context) {
        this(context, null);
    }

    public VerifyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mBorderColor = ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_auth_line_color"));
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mSpaceLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mCodeColor = ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_verify_code_color"));
        mCodeLength = 18;
        mCodeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mBackColor = ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_button_inner_color"));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);


        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Moves the caret to the end so the watcher's last-character checks see the
                    // character just typed.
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
                        // If the clipboard holds nothing, mCopyInfo keeps its earlier value and
                        // that is what the dialog shows.
                        mCopyInfo = String.valueOf(content);
                    }
                }
                CheckPastaInfoDialog pastaInfoDialog = new CheckPastaInfoDialog(context, mCopyInfo, new TipsDialogUtil.ChoiceButton() {
                    @Override
                    public void negativeChoice() {
                        // mTextContent is set before setText, so the resulting watcher call sees
                        // equal content and returns early. When the local-check status is "1" the
                        // pasted value is therefore checked here before it is applied.
                        try {
                            String localCheckStatus = BaseDomainUtility.getInstance().getRealLocalCheck(BJMGFSdk.getDefault().activity);
                            if (!localCheckStatus.equals("1")) {
                                mTextContent = mCopyInfo.toUpperCase();
                                setText(mCopyInfo);
                                return;
                            }
                            String pasted = mCopyInfo.toUpperCase();
                            // Accepts up to 18 digits, or 17 digits followed by X. Empty text
                            // skips the legality check. For example, "123" goes on to
                            // checkIdCardLegal while "12AB" is dropped without any change.
                            if (!pasted.matches("\\d{0,18}|\\d{17}X") || (pasted.length() != 0 && !BJMGFSDKTools.getInstance().checkIdCardLegal(pasted, 0))) {
                                return;
                            }
                            mTextContent = pasted;
                            setText(mTextContent);
                            setSelection(mTextContent.length());
                            // Called here because the watcher returned early on the matching text
                            // and so did not run it.
                            checkNumber(mTextContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The dialog's other choice leaves the field unchanged.
                    @Override
                    public void postiveChoice() {

                    }
                });
                // Returning true consumes the long press, so EditText's own long-press handling
                // does not run.
                pastaInfoDialog.show();
                return true;
            }
        });


        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, getText().toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                Log.i(TAG, content);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                Log.i(TAG, content);
                try {
                    // Status "0" copies the text with no checks, and "1" applies the checks below.
                    // Any other value leaves mTextContent untouched, so the drawn cells do not
                    // change.
                    String localCheckStatus = BaseDomainUtility.getInstance().getRealLocalCheck(BJMGFSdk.getDefault().activity);
                    if (localCheckStatus.equals("0")) {
                        mTextContent = content;
                    } else if (localCheckStatus.equals("1")) {

                        // Stops re-entry: restoring or pasting sets mTextContent first, so the
                        // nested call caused by that setText ends here.
                        if (content.equals(mTextContent)) {
                            return;
                        }
                        if (content.length() != 0) {
                            // Only the last character is checked, which relies on the caret being
                            // held at the end by the click handler and the setSelection calls.
                            String newChar = content.substring(content.length() - 1);
                            char[] newChars = newChar.toCharArray();
                            // A lowercase x as the 18th character becomes X. Changing the Editable
                            // re-runs this watcher, and content is re-read so the checks below see
                            // the new text.
                            if (content.length() == 18 && newChars[0] == 'x') {
                                editable.replace(content.length() - 1, content.length(), "X");
                                content = editable.toString();
                                Log.i(TAG, content);
                            }

                            // Before the 18th position only digits are allowed; the offending
                            // character is dropped and the shortened text is accepted.
                            if (content.length() < 18 && (newChars[0] < '0' || newChars[0] > '9')) {
                                editable.delete(content.length() - 1, content.length());
                                mTextContent = editable.toString();
                                checkNumber(mTextContent);
                                return;
                            }

                            // newChars still holds the character as typed, so a lowercase x that
                            // was just converted passes this test too.
                            if (content.length() == 18 && (newChars[0] != 'X' && newChars[0] != 'x' && (newChars[0] < '0' || newChars[0] > '9'))) {
                                editable.delete(content.length() - 1, content.length());
                                mTextContent = editable.toString();
                                checkNumber(mTextContent);
                                return;
                            }

                            // Rejected text is replaced by the last accepted text; the nested
                            // watcher call then returns at the equality test.
                            boolean isLawful = BJMGFSDKTools.getInstance().checkIdCardLegal(content, 0);
                            if (!isLawful) {
                                VerifyEditView.this.setText(mTextContent);
                                checkNumber(mTextContent);
                            } else {
                                // Only one-character steps are accepted. For example, with "1101"
                                // stored, an edit producing "110105" differs by 2 and is rolled
                                // back even when legal.
                                if (Math.abs(editable.length() - mTextContent.length()) == 1) {
                                    mTextContent = editable.toString();
                                    checkNumber(mTextContent);
                                } else {
                                    LogProxy.i(TAG, content);
                                    setText(mTextContent);
                                }
                            }
                        } else {
                            mTextContent = "";
                        }
                        // Keeps the caret at the end after each accepted, emptied or restored edit
                        // on this path.
                        setSelection(mTextContent.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        setCursorVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mWidth = getWidth();
        mHeight = getHeight();
        mRectF = new RectF(0, 0, mWidth, mHeight);
        // Cell width leaves room for the two gaps; for example, width 370 with 5px gaps gives
        // (370-10)/18 = 20 per cell.
        float averageSize = (mRectF.width() - mSpaceLength * 2) / mCodeLength;
        mPaint3.setStrokeWidth(mBorderWidth);
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setColor(mBackColor);
        // Edge indices run 0 to 20. Indices 6 and 15 are the left edges of the gaps rather than
        // cells, so 18 cell backgrounds are filled.
        for (int i = 0; i < 20; i++) {
            if (i != 6 && i != 15) {
                canvas.drawRect(getLineX(i) + mBorderWidth, mBorderWidth, getLineX(i) + averageSize, mHeight, mPaint3);
            }
        }


        mPaint.setStrokeWidth(mBorderWidth);
        // Every edge index gets a vertical line, so each gap is bounded on both sides. Top and
        // bottom lines are skipped from the gap edges so the gaps stay open.
        for (int j = 0; j < 21; j++) {
            float startX;
            if (j < 7) {
                startX = mRectF.left + averageSize * j + 0;
            } else if (j >= 7 && j <= 15) {
                startX = mRectF.left + averageSize * (j - 1) + mSpaceLength;
            } else {
                startX = mRectF.left + averageSize * (j - 2) + mSpaceLength * 2;
            }
            mPaint.setColor(mBorderColor);
            canvas.drawLine(startX, 0, startX, mRectF.height(), mPaint);
            if (j != 6 && j != 15) {
                canvas.drawLine(startX, 0, startX + averageSize, 0, mPaint);
                canvas.drawLine(startX, mRectF.height(), startX + averageSize, mRectF.height(), mPaint);
            }
        }

        int index = mTextContent.length();
        // These mPaint1 settings are used by drawPaoMaDeng.
        mPaint1.setStrokeWidth(mBorderWidth);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.rgb(205, 255, 204));
        // The next empty cell is highlighted only while the view has focus.
        if (this.hasFocus()) {
            drawPaoMaDeng(index, canvas);
        }

        mPaint2.setColor(mCodeColor);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setTextSize(mCodeSize);
        mPaint2.setTextAlign(Paint.Align.CENTER);
        float cha = 0;

        //文本在y轴上居中的setting
        Paint.FontMetrics fontMetrics = mPaint2.getFontMetrics();
        // Baseline that centres the glyphs vertically; for example, height 100 with font top -30
        // and bottom 8 gives (100+30-8)/2 = 61.
        float v = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        for (int i = 0; i < mTextContent.length(); i++) {
            if (list.size() != 0 && list.contains(i)) {
                mPaint2.setColor(Color.RED);
            } else {
                mPaint2.setColor(mCodeColor);
            }
            // cha shifts characters past the gaps. It is raised after character 5 and again after
            // 13, so characters 6–13 move by one gap and 14–17 by two, matching the 6-8-4 cells.
            float startX = mRectF.left + averageSize * (i + 0) + averageSize / 2 + cha;
            if (i == 5) {
                cha = mSpaceLength;
            }
            if (i == 13) {
                cha = mSpaceLength * 2;
            }
            canvas.drawText(mTextContent.substring(i, i + 1), startX, v, mPaint2);

        }
    }

    /**
     * Maps the text length to an edge index by adding one for each gap passed. For example, length
     * 6 maps to 7, the first cell after the first gap, and length 14 maps to 16. At length 18 the
     * last cell, index 19, stays highlighted.
     */
    private void drawPaoMaDeng(int index, Canvas canvas) {
        float averageSize = (mRectF.width() - mSpaceLength * 2) / mCodeLength;
        if (index < 18) {
            if (index != 0 && index >= 6) {
                index += 1;
            }
            if (index >= 15) {
                index += 1;
            }
            if (index == 6 || index == 15) {
                return;
            }
            canvas.drawRect(getLineX(index) + mBorderWidth, mBorderWidth, getLineX(index) + averageSize - mBorderWidth, mHeight - mBorderWidth, mPaint1);
        } else if (index == 18) {
            index += 1;
            canvas.drawRect(getLineX(index) + mBorderWidth, mBorderWidth, getLineX(index) + averageSize - mBorderWidth, mHeight - mBorderWidth, mPaint1);
        }
    }

    public String getInputText() {
        return mTextContent;
    }

    /**
     * Converts an edge index from 0 to 20 into an x position, adding one gap width from index 7
     * and two from index 16. For example, with 20px cells and 5px gaps, index 7 is at 125 and
     * index 16 at 290.
     */
    private float getLineX(int i) {
        float averageSize = (mRectF.width() - mSpaceLength * 2) / mCodeLength;
        float startX;
        if (i < 7) {
            startX = mRectF.left + averageSize * i + 0;
        } else if (i >= 7 && i <= 15) {
            startX = mRectF.left + averageSize * (i - 1) + mSpaceLength;
        } else {
            startX = mRectF.left + averageSize * (i - 2) + mSpaceLength * 2;
        }
        return startX;
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /**
     * Hands every value, even empty, to inputListener, then rechecks the prefix with
     * checkIdCardLegal mode 1 at chosen lengths. Each non-empty length clears the old marks, and a
     * failure flags the characters just completed; for example, a failed 8-character prefix marks
     * indices 6 and 7.
     */
    private void checkNumber(String newContent) {
        inputListener.onInput(newContent);
        // An empty value keeps the old marks, but with no characters none of them are drawn.
        if (TextUtils.isEmpty(newContent)) return;
        if (newContent.length() == 2) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(0);
                list.add(1);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 7) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(6);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 8) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(6);
                list.add(7);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 10) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(6);
                list.add(7);
                list.add(8);
                list.add(9);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 11) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(10);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 12) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(10);
                list.add(11);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 13) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                list.add(12);
                doEventCollection(newContent);
            }
        } else if (newContent.length() == 14) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            if (!isLegal) {
                // Characters 6–13 are read as year, month and day. On the paths that reach here,
                // the watcher or the paste pattern has let only digits into these positions, so
                // Integer.valueOf gets numeric text.
                String year = newContent.substring(6, 10);
                String month = newContent.substring(10, 12);
                String day = newContent.substring(12, 14);
                int[] time = Utility.validateDate(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Utility.getYearFromTime(BaseSdkTools.getInstance().getCurrentPassPort().getTime()));
                // The day cells are marked only when the third element of validateDate's result is
                // 0.
                if (time[2] == 0) {
                    list.add(12);
                    list.add(13);
                    doEventCollection(newContent);
                }
            }
        } else if (newContent.length() == 18) {
            clearList();
            boolean isLegal = BJMGFSDKTools.getInstance().checkIdCardLegal(newContent, 1);
            // A full-length failure is reported but marks no cells.
            if (!isLegal) {
                doEventCollection(newContent);
            }
        } else {
            clearList();
        }
    }

    private void doEventCollection(String lastText) {
        try {
            // Skips a report identical to the previous one, so a restore that rechecks the same
            // failing prefix reports it once.
            if (this.lastText.equals(lastText)) return;
            this.lastText = lastText;
            String uploadSwitch = BaseDomainUtility.getInstance().getReportErrorIdentity(BJMGFSdk.getDefault().activity);
            // Events are sent only when the report switch from BaseDomainUtility is "1".
            // Exceptions here are caught and printed, so reporting does not break input handling.
            if (uploadSwitch.equals("1")) {
                AcquisitionTools.getInstance().collectEvent(BJMGFSdk.getDefault().activity, "sdk", "bjmgf_sdk_bindidcard_page", "abnormal", lastText);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearList() {
        if (list.size() != 0) {
            list.clear();
        }
    }
}
