/*
 * Wraps an Android Dialog whose content comes from DialogViewHolder for a given layout id. Each
 * configuring method changes that one Dialog or its Window and returns this, so calls can be
 * chained before showDialog. Subclasses fill in their views in convert, which the constructor
 * calls once the content view is set. Styles and window animations are looked up by resource name
 * at runtime through getStyleId.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class XXDialog {

    private Window mDialogWindow;
    private Dialog mDialog;
    private DialogViewHolder dilaogVh;
    private View mRootView;


    /**
     * The order matters because the window exists only after setContentView. convert runs inside
     * this super constructor, so fields a subclass assigns in its own constructor are still at
     * their default values when convert reads them.
     */
    public XXDialog(Context context, int layoutId) {
        dilaogVh = DialogViewHolder.get(context, layoutId);
        mRootView = dilaogVh.getConvertView();
        mDialog = new Dialog(context, getStyleId(context, "ft_base_xxdialog"));
        mDialog.setContentView(mRootView);
        mDialogWindow = mDialog.getWindow();
        convert(dilaogVh);
    }




	/**
	 * Returns a builder with only the title and message set, so the caller adds buttons and calls
	 * show.
	 */
	public static AlertDialog.Builder creatNormalDialogBuilder(Context context,String title,String message)
	{
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
	}

    public XXDialog showDialog() {
        // Skips show when the dialog is already showing, so a repeated call has no effect.
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
        return this;
    }

    public XXDialog backgroundLight(double amount) {
        // Values outside 0 to 1 are ignored. For example, 1.5 leaves the window unchanged, while
        // 0.3 sets dimAmount to 0.3f.
        if (amount < 0 || amount > 1)
            return this;
        WindowManager.LayoutParams layoutParams = mDialogWindow.getAttributes();
        layoutParams.dimAmount = (float) amount;
        mDialogWindow.setAttributes(layoutParams);
        return this;
    }


    /**
     * Sets only the animation, so gravity and the dim flag stay as they were.
     */
    public XXDialog fromBottomToMiddle() {
        mDialogWindow.setWindowAnimations(getStyleId(mDialog.getContext(), "ft_window_bottom_in_bottom_out"));
        return this;
    }


    public XXDialog fromBottom() {
    	// Reuses the bottom animation, then pins the window to bottom-centre.
    	fromBottomToMiddle();
        mDialogWindow.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public XXDialog fromLeftToMiddle() {
    	mDialogWindow.setWindowAnimations(getStyleId(mDialog.getContext(), "ft_window_left_in_left_out"));
    	 mDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	 mDialogWindow.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    	return this;
    }

    public XXDialog fromRightToMiddle() {
    	mDialogWindow.setWindowAnimations(getStyleId(mDialog.getContext(), "ft_window_right_in_right_out"));
	   	mDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	   	mDialogWindow.setGravity(Gravity.RIGHT);
    	return this;
    }

    public XXDialog fromTop() {
    	// Goes through fromTopToMiddle, so it also adds FLAG_DIM_BEHIND before setting top-centre
    	// gravity.
    	fromTopToMiddle();
    	mDialogWindow.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
    	return this;
    }
    
    public XXDialog fromTopToMiddle() {
    	mDialogWindow.setWindowAnimations(getStyleId(mDialog.getContext(), "ft_window_top_in_top_out"));
    	mDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	return this;
    }
    
    /**
     * Unlike showDialog(), this shows the dialog without checking isShowing. windowAnim must be a
     * style resource id.
     */
    public XXDialog showDialog(int windowAnim) {
        mDialogWindow.setWindowAnimations(windowAnim);
        mDialog.show();
        return this;
    }


    public abstract void convert(DialogViewHolder holder);


    /**
     * The size changes go through Dialog.onWindowAttributesChanged, whereas backgroundLight uses
     * Window.setAttributes.
     */
    public XXDialog fullScreen() {
        WindowManager.LayoutParams p = mDialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.onWindowAttributesChanged(p);
        return this;

    }

    public XXDialog setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        mDialog.setOnKeyListener(onKeyListener);
        return this;

    }

    public XXDialog fullWidth() {
        WindowManager.LayoutParams p = mDialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.onWindowAttributesChanged(p);
        return this;

    }

    public XXDialog fullHeight() {
        WindowManager.LayoutParams p = mDialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.onWindowAttributesChanged(p);
        return this;
    }


    /**
     * Both values are in pixels, or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
     */
    public XXDialog setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams p = mDialogWindow.getAttributes();
        p.width = width;
        p.height = height;
        mDialog.onWindowAttributesChanged(p);
        return this;
    }


    /**
     * cancel also runs the listener set through setOnCancelListener, while dismiss does not. Both
     * do nothing when the dialog is not showing.
     */
    public void cancelDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public XXDialog setDialogDismissListener(DialogInterface.OnDismissListener dialogDismissListener) {
        mDialog.setOnDismissListener(dialogDismissListener);
        return this;

    }

    public XXDialog setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        mDialog.setOnCancelListener(cancelListener);
        return this;
    }

    /**
     * Passing false stops the back key from cancelling the dialog.
     */
    public XXDialog setCancelAble(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public XXDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    
    

	/**
     * 获取style 对应的id
     */
    private static int getStyleId(Context context, String name) {
        // getIdentifier searches only the app's own package and returns 0 when no style has that
        // name.
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }


}
