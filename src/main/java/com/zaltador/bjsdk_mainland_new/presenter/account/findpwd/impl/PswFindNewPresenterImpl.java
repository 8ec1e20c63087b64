/*
 * Runs password recovery for one view. Each public method forwards to the account model and passes
 * this presenter as the callback. onSuccess then switches on the request code and casts the single
 * IBaseView to the screen interface that code needs, so the view must implement every interface
 * its codes reach. findPwdOption saves the typed account, which the option-lookup result (62)
 * later reads and clears. A non-zero server code shows the server message and is recorded through
 * AcquisitionTools.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

import okhttp3.Call;

public class PswFindNewPresenterImpl implements IPswFindNewPresenter, BaseResultCallbackListener {

	private final String TAG = PswFindNewPresenterImpl.class.getSimpleName();

	private final IAccountModel mIAccountModel = new AccountModelImpl();

	IBaseView iBaseView;

	Context context;

	/**
	 * The account as typed in findPwdOption, kept until a code-62 result uses it and resets it to
	 * "".
	 */
	private String tempAccount;

	public PswFindNewPresenterImpl(Context context, IBaseView iBaseView){
		this.iBaseView = iBaseView;
		this.context = context;

	}

	/**
	 * 查询账号的找回密码方式
	 * @param context
	 * @param temp
     */
	@Override
	public void findPwdOption(Context context, String temp) {

		LogProxy.i(TAG, "getAccountInfo:" + temp);
		tempAccount = temp;
		mIAccountModel.findPwdOption(context, temp, this);
	}

	/**
	 * 获取电话验证码
	 * @param context
	 * @param temp
	 */
	@Override
	public void getVerifyCode(Context context, String temp) {
		LogProxy.i(TAG, "getVerifyCode:" + temp);
		mIAccountModel.mobileFindPsw(context, temp, this);
	}

	/**
	 * 获取邮箱验证码
	 * @param context
	 * @param temp
     */
	@Override
	public void getEmailVerifyCode(Context context, String temp) {
		LogProxy.i(TAG, "getEmailVerifyCode:" + temp);
		mIAccountModel.emailFindPswNew(context, temp, this);
	}

	/**
	 * 检测手机验证码
	 * @param context
	 * @param mobileKey
	 * @param code
     */
	@Override
	public void checkVerifyCode(Context context, String mobileKey, String code) {
		LogProxy.i(TAG, "checkVerifyCode:" + code);
		// Makes the same model call as findPswReset but with an empty password.
		mIAccountModel.resetPswForFindPsw(context, mobileKey, code, "", this);
	}

	/**
	 * 检测邮箱验证码
	 * @param context
	 * @param emailKey
	 * @param code
     */
	@Override
	public void checkVerifyCodeEmail(Context context, String emailKey, String code) {
		LogProxy.i(TAG, "checkVerifyCodeEmail:" + code);
		// Makes the same model call as findPswResetEmail but with an empty password.
		mIAccountModel.resetPswForFindPswByEmail(context, emailKey, code, "", this);
	}

	/**
	 * 找回密码
	 * @param context
	 * @param mobileKey
	 * @param code
	 * @param pwd
     */
	@Override
	public void findPswReset(Context context, String mobileKey, String code, String pwd) {
		mIAccountModel.resetPswForFindPsw(context, mobileKey, code, pwd, this);
	}

	/**
	 * 邮箱找回密码
	 * @param context
	 * @param emailKey
	 * @param code
	 * @param pwd
	 */
	@Override
	public void findPswResetEmail(Context context, String emailKey, String code, String pwd) {
		mIAccountModel.resetPswForFindPswByEmail(context, emailKey, code, pwd, this);
	}

	@Override
	public void onSuccess(Object result, int requestCode, String url) {
		try{
			// The result is cast to String and parsed. A non-String result or bad JSON falls to
			// the outer catch, which shows error 37000 with a null object.
			BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);
			if (backResultBean.getCode()==0){
				switch (requestCode){
					case 10://获取手机验证码成功
						// A missing "mobileKey" throws on toString and ends in the outer catch. An
						// empty key is skipped without telling the view.
						String mobileKey = JSON.parseObject(backResultBean.getObj(), Map.class).get("mobileKey").toString();
						if (!StringUtility.isEmpty(mobileKey))
							((IPswFindView)iBaseView).getVerifyMobileKey(mobileKey);
						break;
					case 11:
						iBaseView.showSuccess();
						break;
					case 59://检测手机验证码成功
						((ICheckVerifyCodeView)iBaseView).checkVerifyCodeSuccess();
						break;
					// Both 59 and 60 report the same success. Which check produces which code is
					// decided by the model.
					case 60:
						((ICheckVerifyCodeView)iBaseView).checkVerifyCodeSuccess();
						break;
					case 61://找回密码成功
						iBaseView.showSuccess();
						break;
					case 62://检测账号绑定信息成功
						// Code 62 needs "mobile", "email" and "pp" in obj. If any is missing, the
						// inner catch shows 37000 with the raw obj, nothing is stored, and
						// tempAccount is kept.
						String number = "";
						try {
							number = JSON.parseObject(backResultBean.getObj(), Map.class).get("mobile").toString();
							String email = "";
							email = JSON.parseObject(backResultBean.getObj(), Map.class).get("email").toString();
							String account = "";
							account = JSON.parseObject(backResultBean.getObj(), Map.class).get("pp").toString();

							BJMGFSDKTools.getInstance().validateAccountForFindPwd((IPsFindOptionView)iBaseView, number, email);
							// A returned account that starts with "_" is replaced by the typed
							// one. For example, pp "_x9" with typed "user1" stores "user1", while
							// pp "user2" is stored as is.
							BJMGFSDKTools.getInstance().setFindAccount(account.startsWith("_") ? tempAccount : account);
							tempAccount = "";
						}catch (Exception e){
							e.printStackTrace();
							if (iBaseView != null){
								iBaseView.showError("", 37000, backResultBean.getObj());
							}
						}
						break;
					case 70:// 获取邮箱验证码
						String emailKey = JSON.parseObject(backResultBean.getObj(), Map.class).get("emailKey").toString();
						if (!StringUtility.isEmpty(emailKey))
							((IPswFindByEmailView)iBaseView).getVerifyEmailKey(emailKey);
						break;
				}

			}else{
				// The view gets the server's message and code first, then the failure is recorded
				// with category "3" and the code as text.
				iBaseView.showError(backResultBean.getMsg(), backResultBean.getCode(),backResultBean.getObj());
				AcquisitionTools.getInstance().collectNetWorkError(context, url, "3", String.valueOf(backResultBean.getCode()),backResultBean.getMsg());
			}

		}catch (Exception e){
			e.printStackTrace();
			if (iBaseView != null){
				// 37000 marks a local parse failure rather than a server code.
				iBaseView.showError("", 37000, null);
			}
		}
	}

	@Override
	public void onError(Call call, String errorCode, Exception ex, int requestCode, String url) {
		// The exception's message is recorded, then the view is cast to INetExceptionView, so it
		// must implement that interface.
		AcquisitionTools.getInstance().collectNetWorkError(context, url, "3", errorCode, ex.getMessage());
		if (iBaseView != null){
			((INetExceptionView)iBaseView).showNetExceptionView();
		}
	}
}
