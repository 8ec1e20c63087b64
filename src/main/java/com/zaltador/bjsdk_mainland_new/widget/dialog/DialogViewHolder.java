/*
 * Inflates one layout per instance and offers chainable setters that find child views by id,
 * caching each lookup so repeated calls on the same id skip the tree search. Get an instance
 * through get, configure it, then attach the root from getConvertView to a dialog.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ClassName:DialogViewHolder.java
 */
public class DialogViewHolder {
	private View mDialogView;
	/**
	 * Keyed by view id, it holds whatever findViewById returned, including null.
	 */
	private final SparseArray<View> mViews;

	private DialogViewHolder(Context context, int layoutId) {
		this.mViews = new SparseArray<View>();
		// With a null parent, the root's layout_ attributes are not applied until it is added to a
		// container.
		mDialogView = LayoutInflater.from(context).inflate(layoutId, null);
	}

	public static DialogViewHolder get(Context context, int layoutId) {
		return new DialogViewHolder(context, layoutId);
	}

	public View getConvertView() {
		return this.mDialogView;
	}

	public DialogViewHolder setText(int viewId, CharSequence value) {
		TextView view = getView(viewId);
		view.setText(value);
		return this;
	}

	public DialogViewHolder setTextColor(int viewId, int textColor) {
		TextView view = getView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	public DialogViewHolder setButtonText(int viewId, CharSequence value) {
		Button btn = getView(viewId);
		btn.setText(value);
		return this;
	}

	public DialogViewHolder setViewInViSible(int viewId) {
		View btn = getView(viewId);
		btn.setVisibility(View.INVISIBLE);
		return this;
	}

	public DialogViewHolder setViewViSible(int viewId) {
		View view = getView(viewId);
		view.setVisibility(View.VISIBLE);
		return this;
	}
	
	public DialogViewHolder setViewGone(int viewId) {
		View view = getView(viewId);
		view.setVisibility(View.GONE);
		return this;
	}

	public DialogViewHolder setOnClick(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}

	public DialogViewHolder setImageRes(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}
	
	public DialogViewHolder setBackgroundResource(int viewId, int resId) {
		getView(viewId).setBackgroundResource(resId);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		// A cached null also passes this test, so an id missing from the layout is searched again
		// on every call, and the setters then throw NullPointerException on it.
		if (view == null) {
			view = mDialogView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked, so a wrong target type fails with ClassCastException at the
		// caller's assignment; for example, setButtonText on the id of a plain TextView.
		return (T) view;
	}
}
