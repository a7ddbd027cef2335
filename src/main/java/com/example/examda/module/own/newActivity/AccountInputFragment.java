/*
 * Shows the account and password (or code) form. onCreateView inflates the layout, and bindViews
 * looks up the inputs and buttons, attaches the watchers and one shared click listener, and
 * pre-fills the account from the saved session. submitAccount checks both fields and starts an
 * HttpRequest with responseCallback only when both hold non-blank text. openPrivacyPage launches
 * the web screen.
 */
package com.example.examda.module.own.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.api.ApiConfig;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 账号、密码输入页面
 */
public class AccountInputFragment extends BaseFragment {

	/**
	 * Account input; its text is pre-filled from the session and is the first field checked on
	 * submit.
	 */
	EditText accountInput;
	/**
	 * Second input, holding a password or verification code; it is checked for non-blank text
	 * after the account.
	 */
	EditText secondInput;
	/**清空输入帐号按钮*/
	ImageView clearAccountButton;
	/**清空输入密码/验证码按钮*/
	ImageView clearSecondButton;
	/**第三个按钮*/
	ImageView clearThirdButton;
	
	/** 异步请求任务 */
	HttpRequest request;
	/** Loading Dialog */
	LoadingDialog progressDialog;
	/** 帐号管理类 */
	protected AppManager accountManager = AppManager.getInstance();
	boolean enabled = true;
	
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null root, so the XML root's layout params are not resolved against the
		// container; the InflateParams lint warning is suppressed for this.
		View frwView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_submitaccount, null);
		bindViews(frwView);
		return frwView;	
	}
	/** 
	 * 绑定布局Views
	 * @param frwView Fragment载体布局
	 */
	private void bindViews(View frwView) {
        // 账号
		accountInput = (EditText) frwView.findViewById(R.id.et_account);
        // 密码
		secondInput = (EditText) frwView.findViewById(R.id.et_password);

        // The watchers and clickListener are field initializers, so they already exist when
        // onCreateView runs bindViews.
        accountInput.addTextChangedListener(accountWatcher);
        secondInput.addTextChangedListener(secondWatcher);

        clearAccountButton = (ImageView) frwView.findViewById(R.id.iv_clear_account);
        clearSecondButton = (ImageView) frwView.findViewById(R.id.iv_clear_password);
        clearThirdButton = (ImageView) frwView.findViewById(R.id.account_input_fragment_clear_third_button);

		// 隐私协议
        frwView.findViewById(R.id.tv_private_rule).setOnClickListener(clickListener);
        // 提交
        frwView.findViewById(R.id.tv_retrieve_password).setOnClickListener(clickListener);
        // 清理按钮
        clearAccountButton.setOnClickListener(clickListener);
        clearSecondButton.setOnClickListener(clickListener);
        // The three clear buttons and both text links share one listener instance.
        clearThirdButton.setOnClickListener(clickListener);
        // 设置账号
        UserSession userSession = UserSession.getSession(getActivity());
        // Both login types, "ZHANGHAO" and "tel", restore the saved account name, and any other
        // type leaves the field empty; setSelection puts the cursor after the restored text.
        if (userSession.getLoginType().equals("ZHANGHAO")) {
        	accountInput.setText(userSession.getAccountName());
        	accountInput.setSelection(accountInput.length());
		}else if (userSession.getLoginType().equals("tel")) {
			accountInput.setText(userSession.getAccountName());
			accountInput.setSelection(accountInput.length());
		}
	}
	/**
	 * 根据输入内容显示或隐藏清除按钮
	 * @param editText 目标输入框
	 * @param clearButton  清除按钮
	 */
	final void toggleClearButton(EditText editText, ImageView clearButton){		
		// The button sits with its word in its own container, which shows and hides with it.
		View buttonBox = (View) clearButton.getParent();
		// TextUtils.isEmpty treats null and empty text alike, and either one hides the whole
		// container.
		if (TextUtils.isEmpty(editText.getText())) {
			buttonBox.setVisibility(View.GONE);
		} else {
			// Only a GONE container is shown again, so an INVISIBLE one is left as it is.
			if (buttonBox.getVisibility() == View.GONE)
				buttonBox.setVisibility(View.VISIBLE);
		}
	}
	/** 密码输入框监听 */
	private TextWatcher secondWatcher = new PasswordTextWatcher(this);
	

	/** 账号输入框监听 */
	private TextWatcher accountWatcher = new AccountTextWatcher(this);
	private View.OnClickListener clickListener = new PasswordToggleClickListener(this);

	/**
	 * 查看隐私政策
	 */
	protected void openPrivacyPage() {
		Intent about = new Intent(getActivity(), O04_PublicWebActivity.class);
		about.putExtra("title", getString(R.string.privacy_rule));
		// The URL is read from a new ApiConfig instance each time the page is opened.
		about.putExtra("url", new ApiConfig().urlPrivacyPage);
		about.putExtra("type", 0);
		startActivity(about);
	}
	
	/**
	 *  提交账号。检验结果
	 */
	protected void submitAccount() {
		// Text is trimmed before the check, so an input of only spaces counts as empty and shows
		// the account prompt; the password is checked only once the account passes.
		if (TextUtils.isEmpty(accountInput.getText().toString().trim())) {
			ToastUtil.showToastById(getActivity(), R.string.please_input_account);
			return;
		}else if (TextUtils.isEmpty(secondInput.getText().toString().trim())){
			ToastUtil.showToastById(getActivity(), R.string.please_input_pwd);
			return;
		}else {
			// Each valid submit creates a fresh HttpRequest, keeps it in request and runs it with
			// responseCallback.
			request = new HttpRequest();
			request.execute(1, responseCallback);
		}
	}
	/**
	 *  登录
	 */
	NetworkCallback responseCallback = new LoginTask(this);
	@Override
	protected void initData() {
		
	}
}
