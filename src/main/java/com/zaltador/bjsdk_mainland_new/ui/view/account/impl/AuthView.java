/*
 * Shows a real-name binding page in a dialog. It collects a name and an ID number, checks them
 * locally, then passes them to the account-center presenter, which answers through showSuccess or
 * showError. The value of getRealShowGrid ("0" or "1") decides whether the ID comes from a plain
 * text field or the segmented VerifyEditView. Together with getRealLocalCheck, it also decides
 * whether the name is validated on focus loss. The constructor flags isForce and dialogType
 * control the quit button, back handling and the steps after success. The submit handler calls the
 * presenter that setView creates, so setView must run before any submit.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.VerifyEditView;
import com.zaltador.bjsdk_mainland_new.widget.dialog.DialogWithClose;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.listener.ErrorCodeAction;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.AuthApi;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;

/**
 * Implements IBaseView so AccountCenterPresenterImpl can report the bind result back through
 * showSuccess and showError.
 */
public class AuthView extends BaseDialogPage implements IBaseView {
	private final String TAG = AuthView.class.getSimpleName();
	private IAccountCenterPresenter iAccountCenterPresenter;
	private final EventBus eventBus=EventBus.getDefault();
	private View mView;
	/**
	 * The hosting dialog. Every exit path in this page closes the page by dismissing it.
	 */
	private BJMGFDialog dialog = null;
	private RelativeLayout rootLayout;
	private RelativeLayout newInputIdCardLayout;
	private LinearLayout oldInputIdCardLayout;
	private TextView changeAccountTextView, mContent;
	private Button mSubmitBtn, mQuitButton;
	private TextView mIdNameWarn, mIdCardWarn, mIdCardDesWithPart;
	private ClearEditTextAccHint mAccountEditText, mPwdEditText;
	private VerifyEditView mIdCardInput;
	private RelativeLayout relativeLayoutCs;
	private View divideview;
	private Drawable drawable;
	/**
	 * Filled on submit from whichever input the grid mode shows. If the mode is neither "0" nor
	 * "1", it keeps its earlier value, which starts as null.
	 */
	private String idcard;
	/**
	 * Position of the first '.' found by the name-field text watchers. Both watcher variants share
	 * it.
	 */
	private int index;
	private final Activity activity;
	private final CharSequence content;
	private boolean isForce=false;
	/**
	 * dialogType 1 enables the small-account check, 2 links the page to the pending chargeInfo,
	 * and 3 triggers the game auth warning when the user leaves.
	 */
	private final int dialogType;
	/**
	 * Written only by the segmented input's focus listener.
	 */
	private boolean gridLayoutFocus = false;
	private ImageView imageView;
	public AuthView(Context context, PageManager manager,
			BJMGFDialog bjmgfDialog, Activity activity,CharSequence content,int dialogType,boolean isForce) {
		// The layout is looked up by resource name through ReflectResourceId, not by a generated R
		// constant.
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_bindidcard_page"), context,
				manager, bjmgfDialog);
		this.dialog = bjmgfDialog;
		this.activity=activity;
		this.isForce=isForce;
		this.dialogType=dialogType;
		this.content=content;
	}

	@Override
	public void onCreateView(View view) {
		mView = view;
		// **********找控件
		mIdCardDesWithPart = (TextView) view.findViewById(ReflectResourceId
				.getViewId(context, "bjmgf_sdk_idcard_des_with_part"));
		mIdNameWarn = (TextView) view.findViewById(ReflectResourceId
				.getViewId(context, "bjmgf_sdk_auth_name_warn"));
		mIdCardWarn = (TextView) view.findViewById(ReflectResourceId
				.getViewId(context, "tv_pwdhint"));
		mContent=(TextView) view.findViewById(ReflectResourceId
				.getViewId(context, "bjmgf_sdk_account_try_user_modifypp_promptId"));
		mIdCardInput = (VerifyEditView) view.findViewById(ReflectResourceId
				.getViewId(context, "bjmgf_sdk_auth_view_input_id_card"));
		mSubmitBtn = (Button) view.findViewById(ReflectResourceId.getViewId(
				context, "bjmgf_sdk_bindidcard_completeId"));
		mQuitButton = (Button) view.findViewById(ReflectResourceId.getViewId(
				context, "bjmgf_sdk_bindidcard_quit"));
		 mAccountEditText = (ClearEditTextAccHint) view
		 .findViewById(ReflectResourceId
		 .getViewId(context,
		 "bjmgf_sdk_account_try_user_modifypp_nameEditTextId"));

		 mPwdEditText = (ClearEditTextAccHint) view
		 .findViewById(ReflectResourceId
		 .getViewId(context,
		 "bjmgf_sdk_account_try_user_modifypp_passwordEditTextId"));
		changeAccountTextView = (TextView) view.findViewById(ReflectResourceId
				.getViewId(context, "bjmgf_sdk_bindidcard_changeAccontId"));
		relativeLayoutCs = (RelativeLayout) view.findViewById(ReflectResourceId
				.getViewId(context,"bjmgf_sdk_bindidcard_closeld"));
		divideview = view.findViewById(ReflectResourceId.getViewId(context,
				"bjmgf_sdk_auth_view_divide"));
		newInputIdCardLayout = (RelativeLayout) view
				.findViewById(ReflectResourceId.getViewId(context,
						"bjmgf_sdk_try_change_input_pwd"));
		oldInputIdCardLayout = (LinearLayout) view
				.findViewById(ReflectResourceId.getViewId(context,
						"bjmgf_sdk_try_change_input_pwd_old"));
		rootLayout = (RelativeLayout) view.findViewById(ReflectResourceId.
				getViewId(context, "bjmgf_sdk_auth_view_root_layout"));
		// Records the page view with an empty button id. The page name depends on isForce, like
		// every other record in this class.
		AcquisitionTools
		.getInstance()
		.collectAccountRegisterAndLoginClickEvent(
				context,
				isForce? "bjmgf_sdk_bindidcard_force_page" : "bjmgf_sdk_bindidcard_page",
				"", "");
		mAccountEditText.requestFocus();
		if(content!=null&&content!="") mContent.setText(content);
		// A forced page that is not of dialogType 2 labels the quit button for switching account.
		// Every other case labels it "go on".
		if (isForce&&dialogType!=2) {
			mQuitButton.setText(getString("bjmgf_sdk_floatWindow_accountManager_changeAccountdStr"));
		} else {
			mQuitButton.setText(getString("bjmgf_sdk_bindidcard_go_on"));
		}
		mQuitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AcquisitionTools
				.getInstance()
				.collectAccountRegisterAndLoginClickEvent(
						context,
						isForce? "bjmgf_sdk_bindidcard_force_page" : "bjmgf_sdk_bindidcard_page",
						"bjmgf_sdk_account_register_buttonId", "");
				// An offline user's dialog is closed at once, but the checks below still run.
				if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
					dialog.dismiss();
				}
				// Only a page that is neither forced nor a small account lets the user continue
				// without binding. What follows depends on dialogType.
				if(!isForce&&(!isSmallAcc()))
				{
					dialog.dismiss();
					if(dialogType==2)
					{
						if(BJMGFSdk.getDefault().chargeInfo!=null)
						{
							try {

								// The money string is parsed as a float, multiplied by 10 and
								// truncated, so "6.00" gives 60 and "12.5" gives 125.
								AuthApi.getInstance().showWarnTipsForCharge(context, BJMGFSdk.getDefault().chargeInfo.getProductName(), (int)(Float.valueOf(BJMGFSdk.getDefault().chargeInfo.getMoney())*10.0),new TipsDialogUtil.ChoiceButton() {
								
									@Override
									public void postiveChoice() {
										// Accepting drops the pending charge, while the negative
										// choice posts event 41.
										BJMGFSdk.getDefault().chargeInfo=null;
									}
								
									@Override
									public void negativeChoice() {
										eventBus.post(new BJMGFSdkEvent(41));
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								eventBus.post(new BJMGFSdkEvent(41));
							}
						}
					}else if(dialogType==3){

						
							// Mode 1 posts event 57 and shows a toast. Mode 2 shows a dialog and
							// posts 57 only from its negative choice. Any other mode just posts
							// 57.
							int authWarnMode = BJMGFSDKTools.getInstance().getGameAuthWarnType();
							switch (authWarnMode) {
							case 1:

								EventBus.getDefault().post(new BJMGFSdkEvent(57));
								ToastUtil.showMessage(
										context,
										StringUtility.getString(context,
												"bjmgf_sdk_not_auth_from_game_warn"),
										true);
								break;
							case 2:
								TipsDialogUtil
										.getInstance()
										.showBaseDialog(
												context,
												getString("bjmgf_sdk_warn_title"),
												StringUtility.getString(context, "bjmgf_sdk_not_auth_from_game_warn"),
												getString("bjmgf_sdk_dock_dialog_btn_ok_str"),
												"");
								TipsDialogUtil.getInstance().setChoiceButton(
										new TipsDialogUtil.ChoiceButton() {

											@Override
											public void postiveChoice() {
											}

											@Override
											public void negativeChoice() {
												EventBus.getDefault().post(new BJMGFSdkEvent(57));
											}
										});

								break;
							default:
								EventBus.getDefault().post(new BJMGFSdkEvent(57));
								break;
							}
					
					}
				}else{
					// A forced page or a small account cannot simply continue. dialogType 2 drops
					// the pending charge and closes; otherwise the dialog closes and
					// authSwitchAccount runs.
					if(dialogType==2)
					{
						BJMGFSdk.getDefault().chargeInfo=null;
						dialog.dismiss();
					}else{
					dialog.dismiss();
					BJMGFSDKTools.getInstance().authSwitchAccount(context);
					}
				}
			}
		});
		// Mode "0" uses the plain ID field and hides the segmented input with its divider, warning
		// and partial description.
		if (BaseDomainUtility.getInstance().getRealShowGrid(context).equals("0")) {
			oldInputIdCardLayout.setVisibility(View.VISIBLE);
			mIdCardInput.setVisibility(View.GONE);
			divideview.setVisibility(View.GONE);
			mIdCardWarn.setVisibility(View.GONE);
			mIdCardDesWithPart.setVisibility(View.GONE);
		} else if (BaseDomainUtility.getInstance().getRealShowGrid(context).equals("1")) {
			// Mode "1" uses the segmented input. Tapping anywhere in its surrounding layout moves
			// focus to it and opens the soft keyboard.
			mIdCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					gridLayoutFocus = hasFocus;
				}
			});
			newInputIdCardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The view is made focusable first because requestFocus has no effect on a
					// view that cannot take focus.
					mIdCardInput.setFocusable(true);
					mIdCardInput.setFocusableInTouchMode(true);
					mIdCardInput.requestFocus();
					InputMethodManager inputManager = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(mIdCardInput, 0);
				}
			});
			oldInputIdCardLayout.setVisibility(View.GONE);
			divideview.setVisibility(View.VISIBLE);
			mIdCardInput.setVisibility(View.VISIBLE);
			mIdCardDesWithPart.setVisibility(View.VISIBLE);
		}
		// Local name checking runs only when both grid mode and local check are "1". The name is
		// then capped at 21 characters and validated when focus leaves it.
		if (BaseDomainUtility.getInstance().getRealShowGrid(context).equals("1") && BaseDomainUtility.getInstance().getRealLocalCheck(context).equals("1")) {
			mAccountEditText.getEdit().setFilters(new InputFilter[] { new InputFilter.LengthFilter(21) });
			mAccountEditText.setOnTextChangeWithParam(new ClearEditTextAccHint.OnTextChangeWithParam() {
				@Override
				public void onTextChange(CharSequence s, int start, int before, int count) {
					// Emptying the field hides any name warning left from an earlier check.
					if (mAccountEditText.getEditText().length() == 0) {
						mIdNameWarn.setVisibility(View.GONE);
					}
				}
				@Override
				public void beforeTextChange(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void afterTextChange(Editable s) {
					if (s.length() == 0)
						return;
					// Replaces the first '.' with '·' and puts the caret just after it. For
					// example, "A.B" has index 1, becomes "A·B", and the caret goes to 2.
					if (s.toString().contains(".")) {
						index = s.toString().indexOf(".");
						if (index != -1) {
							StringBuilder sb = new StringBuilder(s.toString().substring(0, index)).append("·").
									append(s.toString().substring(index + 1, s.length()));
							mAccountEditText.setEditText(sb.toString());
							mAccountEditText.getEdit().setSelection(index + 1);
						}
					}
				}
			});
			mAccountEditText.setOnFocusChange(new ClearEditTextAccHint.OnFocusChange() {

				@Override
				public void lostFocus() {
					String accountStr = mAccountEditText.getEditText();
					if(accountStr.length() == 0)
						return;
					// A name that passes checkValidName is checked further by length. Under 5
					// characters it must match REALNAME_REG. From 11 to 21 it must match
					// REALNAME_REG2. Over 21 it always warns. From 5 to 10 either pattern is
					// enough. So a 3-character name is tested only against REALNAME_REG, and a
					// 12-character name only against REALNAME_REG2.
					if (!BJMGFSDKTools.getInstance().checkValidName(accountStr)) {
						mIdNameWarn.setVisibility(View.VISIBLE);
						rootLayout.postInvalidate();
					} else {
						if (mAccountEditText.getEditText().length() == 0)
						{
							mIdNameWarn.setVisibility(View.GONE);
						} else if (mAccountEditText.getEditText().length() < 5) {
							if (!StringUtility.REALNAME_REG.matcher(mAccountEditText.getEditText()).matches())
							{
								mIdNameWarn.setVisibility(View.VISIBLE);
								rootLayout.postInvalidate();
							} else {
								mIdNameWarn.setVisibility(View.GONE);
							}
						} else if (mAccountEditText.getEditText().length() > 10) {
							if (mAccountEditText.getEditText().length() <= 21) {
								if (!StringUtility.REALNAME_REG2.matcher(mAccountEditText.getEditText()).matches())
								{
									mIdNameWarn.setVisibility(View.VISIBLE);
									rootLayout.postInvalidate();
								} else {
									mIdNameWarn.setVisibility(View.GONE);
								}
							} else {
								mIdNameWarn.setVisibility(View.VISIBLE);
								rootLayout.postInvalidate();
							}
						} else {
							if (!StringUtility.REALNAME_REG.matcher(mAccountEditText.getEditText()).matches() &&
									!StringUtility.REALNAME_REG2.matcher(mAccountEditText.getEditText()).matches()) {
								mIdNameWarn.setVisibility(View.VISIBLE);
								rootLayout.postInvalidate();
							} else {
								mIdNameWarn.setVisibility(View.GONE);
							}
						}
					}
				}

				@Override
				public void hasFocus() {
					// Gaining focus hides the warning until the next focus loss checks again.
					mIdNameWarn.setVisibility(View.GONE);
				}
			
			});
		}else{
			// Without local checking, only the dot replacement applies. No length filter is set
			// and no warning is shown.
			mAccountEditText.setOnTextChangeWithParam(new ClearEditTextAccHint.OnTextChangeWithParam() {
				@Override
				public void onTextChange(CharSequence s, int start, int before,
						int count) {
				}
				@Override
				public void beforeTextChange(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void afterTextChange(Editable s) {
					if (s.length() == 0)
						return;
					if (s.toString().contains(".")) {
						index = s.toString().indexOf(".");
						if (index != -1) {
							StringBuilder sb = new StringBuilder(s.toString().substring(0, index)).append("·").
									append(s.toString().substring(index + 1, s.length()));
							mAccountEditText.setEditText(sb.toString());
							mAccountEditText.getEdit().setSelection(index + 1);
						}
					}

				}
			});
		}
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Ignores a second tap that arrives within the short double-click window.
				if (Utility.isFastDoubleClickShortTime()) {
					return;
				}
				AcquisitionTools
						.getInstance()
						.collectAccountRegisterAndLoginClickEvent(
								context,
								isForce? "bjmgf_sdk_bindidcard_force_page" : "bjmgf_sdk_bindidcard_page",
								"bjmgf_sdk_bindidcard_completeId", "");
				// All whitespace is stripped from both inputs, so "1101 05" becomes "110105".
				final String name = mAccountEditText.getEditText().replaceAll("\\s", "");
				if (BaseDomainUtility.getInstance().getRealShowGrid(context).equals("1")) {
					idcard = mIdCardInput.getInputText().replaceAll("\\s", "");
				} else if (BaseDomainUtility.getInstance().getRealShowGrid(context).equals("0")) {
					idcard = mPwdEditText.getEditText().replaceAll("\\s", "");
				}
				// Submission stops whenever checkIDInfo rejects the name or ID.
				if (!StringUtility.checkIDInfo(context, name, idcard)) {
					return;
				}
				// When isAdult is false a confirmation dialog appears first. Binding starts only
				// from its positive choice, and cancelling does nothing.
				if(!CertificationUtil.getInstance().isAdult(idcard))
				{
					TipsDialogUtil.getInstance().showBaseDialog(context,
							Utility.getString("bjmgf_sdk_warn_title", context),
							context.getString(R.string.bjmgf_sdk_auth_input_info_young_content),
							context.getString(R.string.bjmgf_sdk_dock_dialog_btn_cancel_str),
							context.getString(R.string.bjmgf_sdk_dock_dialog_btn_ok_str));
					TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {

						@Override
						public void postiveChoice() {
						
							// The progress dialog opened here is closed by showSuccess or
							// showError once the presenter answers.
							showProgressDialog();
							iAccountCenterPresenter.bindIDCard(name, idcard);
						}
						
						@Override
						public void negativeChoice() {
							
						}
					});
				}else {
					showProgressDialog();
					iAccountCenterPresenter.bindIDCard(name, idcard);
				}
			}
		});
		changeAccountTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				// Switches account through the SDK and then leaves this page.
				ToastUtil.showMessage(context, getString("bjmgf_sdk_switch_account_success"), true);
				BJMGFSdk.getDefault().switchAccount(context);
				quit();
			}
		});
		mIdCardInput.setInputListener(new VerifyEditView.InputListener() {
			@Override
			public void onInput(String input) {
				// At exactly 6 characters a grey prompt asks for the date, and the legality check
				// is skipped. Other lengths that fail checkIdCardLegal show a red warning chosen
				// by length: 7 to 14 gives the date error, 15 or more gives the invalid-number
				// text, and under 6 gives the general tip. For example, an illegal 10-character
				// input shows the date error.
				if (input.length() == 6) {
					mIdCardWarn.setText(getString("bjmgf_sdk_please_input_date"));
					drawable = context.getResources().getDrawable(
							ReflectResourceId.getDrawableId(context, "bjmgf_sdk_textview_shape_white"));
					drawable.setBounds(0, 0, 
							drawable.getMinimumWidth() ,  
							drawable.getMinimumHeight() ); 
					mIdCardWarn.setBackgroundDrawable(drawable);
					mIdCardWarn.setTextColor(Color.argb(255, 136, 136, 136));
					mIdCardWarn.setVisibility(View.VISIBLE);
					rootLayout.postInvalidate();
				} else if (!BJMGFSDKTools.getInstance().checkIdCardLegal(input,1)) {
					mIdCardWarn.setTextColor(Color.argb(255, 227, 99, 85));
					if (input.length() >= 7 && input.length() < 15) {
						mIdCardWarn.setText(getString("bjmgf_sdk_please_wrong_input_date"));
					} else if (input.length() >= 15) {
						mIdCardWarn.setText(getString("bjmgf_sdk_dock_bind_idcard_warn_numberinv"));
					} else {
						mIdCardWarn.setText(getString("bjmgf_sdk_auth_view_wrong_idcard_tips"));
					}
					mIdCardWarn.setVisibility(View.VISIBLE);
					rootLayout.postInvalidate();
				} else {
					mIdCardWarn.setVisibility(View.GONE);
				}
			}
		});
		// The base class's onCreateView runs only after every view is found and wired.
		super.onCreateView(view);
	}

	/**
	 * 获取当前身份证编辑框的值，默认为空
	 */
	private String getCurrentId() {
		// Returns the segmented input's text only when getReportErrorIdentity is "1" and the text
		// is not empty. Any exception is printed and yields "".
		String id = "";
		try {
			if (BaseDomainUtility.getInstance().getReportErrorIdentity(context)
					.equals("1")) {
				if (!TextUtils.isEmpty(mIdCardInput.getInputText())) {
					id = mIdCardInput.getInputText();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	@Override
	public void setView() {
		// Passes this page as the presenter's view, so bind results come back to showSuccess or
		// showError.
		iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
	}

	@Override
	public boolean canBack() {
		// When the user may continue without binding, back closes the dialog directly and returns
		// false. Forced pages and small accounts return true.
		if(!isForce&&!isSmallAcc())
		{
			dialog.dismiss();
			return false;
		}else{
			return true;
		}
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void showError(String errorMsg,final int errCode, String errDisplayMsg) {
		// Closes the progress dialog opened on submit, then records "2" in place of a button id.
		dismissProgressDialog();
		AcquisitionTools
				.getInstance()
				.collectAccountRegisterAndLoginClickEvent(
						context,
						isForce? "bjmgf_sdk_bindidcard_force_page" : "bjmgf_sdk_bindidcard_page",
						"2", "");
		// Code 14001 opens a VerifyCodeCheckDialog with the server message. Its success leads to
		// showSuccess, and its error re-enters showError, so another 14001 opens a new check
		// dialog.
		if(errCode==14001)
		{
			// This local dialog hides the page's dialog field only inside this branch.
			VerifyCodeCheckDialog dialog=new VerifyCodeCheckDialog(context,67, errorMsg, new IDealVerifyCode() {

				@Override
				public void onSuccess(String curStr) {
					showSuccess();
				}

				@Override
				public void onError(String description, int errCode, String errDisplayMsg) {
					showError(description, errCode, errDisplayMsg);
				}
			});
			dialog.show();
		}else{
			// All other codes go to dealErrorCode. Its action closes the page's dialog only for
			// codes 500023 and 500024.
			BJMGFSDKTools.dealErrorCode(context, errorMsg, errCode,errDisplayMsg, new ErrorCodeAction() {
				
				@Override
				public void doAction() {
					if(errCode==500023||errCode==500024)
					{
						dialog.dismiss();
					}
				}
			});
		}
	}

	@Override
	public void showSuccess() {
		// With an empty authMessage, dealAuthSuccess runs directly. Otherwise a regular account
		// gets either a closable dialog or a toast. A small account gets showSmallAccDialog
		// followed at once by dealAuthSuccess.
		dismissProgressDialog();
		try {
			if (!TextUtils.isEmpty(BJMGFSDKTools.getInstance().authMessage)) {
				if (!isSmallAcc()){
					// The closable dialog is used only when the anti-alert flag is "1" and the
					// current passport's auth type is "2". Both of its buttons lead to
					// dealAuthSuccess.
					if (BaseDomainUtility.getInstance().getShowAntiAlert(context).equals("1")
							&& BaseSdkTools.getInstance().getCurrentPassPort() != null
							&& "2".equals(BaseSdkTools.getInstance().getCurrentPassPort().getAuthType())) {
						DialogWithClose dialogWithClose = new DialogWithClose(context, new DialogWithClose.DialogAction(){
							@Override
							public void doSure() {
								dealAuthSuccess();
							}
							@Override
							public void doClose() {
								dealAuthSuccess();
							}
							
						}, BJMGFSDKTools.getInstance().authMessage);
						dialogWithClose.show();
					} else {
						ToastUtil.showMessage(context, BJMGFSDKTools.getInstance().authMessage, true);
						dealAuthSuccess();
					}
				} else {
					BJMGFSDKTools.getInstance().showSmallAccDialog(context);
					dealAuthSuccess();
				}
			} else {
				dealAuthSuccess();
			}
		} catch (Exception e) {
			// An exception thrown before dealAuthSuccess runs leaves the page's dialog open.
			e.printStackTrace();
		}
	}


	private void dealAuthSuccess(){
		try {
			// Posts event 28 with the auth type only when a passport exists and its type is not
			// empty.
			final PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
			if(passPort!=null&&!TextUtils.isEmpty(passPort.getAuthType()))
			{
				EventBus.getDefault().post(new BJMGFSdkEvent(28,passPort.getAuthType()));
			}
			// The passport's auth state is recorded in place of a button id, or "" when there is
			// no passport.
			AcquisitionTools
					.getInstance()
					.collectAccountRegisterAndLoginClickEvent(
							context,
							isForce? "bjmgf_sdk_bindidcard_force_page" : "bjmgf_sdk_bindidcard_page",
							passPort != null ? passPort.getAuthState() : "",
							"");
			// A dialogType 2 page with a pending charge posts event 41 after a successful bind.
			if(dialogType==2)
			{
				if(BJMGFSdk.getDefault().chargeInfo!=null)
				{
					eventBus.post(new BJMGFSdkEvent(41));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the dialog even when a step above throws.
			dialog.dismiss();
		}
	}

	private boolean isSmallAcc() {
		// True only for dialogType 1 when isCurrentAccSmall holds. Any exception counts as false.
		try {
			if (dialogType == 1
					&& BJMGFSDKTools.getInstance().isCurrentAccSmall()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
