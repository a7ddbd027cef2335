/*
 * Screen shown after a payment that loads the order and, when a user is logged in, a second data
 * set for the shop list. It adjusts the payment-stage text and button label from the user type and
 * password state held in UserSession. When the password state is 1 or 3, leaving with Back is
 * replaced by a one-button dialog that leads to the password page, and returning from that page
 * under request code 1542 refreshes the state display. OrderLoadTask and BalanceLoadTask carry out
 * the two loads and write into the package-private fields.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;
import com.example.examda.module.review.entitys.ShopModel;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 支付成功提醒页面
 */
public class P03_PaymentSuccessReminderActivity extends BaseActivity {

	/**
	 * These view and data fields are package-private so the task and adapter classes of this
	 * package can fill them.
	 */
	private ListView shopList;

	ShopListAdapter adapter;
	// dialog
	com.example.examda.view.dialog.LoadingDialog loadingDialog;
	private NetworkCallback networkListener;

	List<ShopModel> shops;
	TextView countText;
	TextView amountText;
	TextView statusText;
	String orderId;

	private Button payButton;

	public P03_PaymentSuccessReminderActivity() {
		// Built in the constructor so the task exists before onCreate calls initViews, which
		// starts it.
		networkListener = new OrderLoadTask(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_layout_reminder);

		showTitleRes(R.string.p_101, R.color.common_txt_cor_fdb, R.color.common_bg_cor_222);
		showIconBar(R.drawable.c_ic_iconbar_more);
		initViews();
	}

	@Override
	public void onBackPressed() {
		// 需要设置密码时先弹出提示
		if (!appSession.isNotLoggedIn(hostActivity)
				&& (UserSession.getInstance(hostActivity).getPwdState() == 1 || UserSession.getInstance(hostActivity)
						.getPwdState() == 3)) {
			// Logged-in users with password state 1 or 3 see the confirmation instead of leaving;
			// the dialog's PayTypeClickListener decides what follows.
			showExitConfirm();
		} else {
			super.onBackPressed();
		}
	}

	private void initViews() {
		// orderId is null if the intent has no "orderId" extra.
		orderId = getIntent().getStringExtra("orderId");
		shopList = (ListView) findViewById(R.id.p_lv_shop_list);
		adapter = new ShopListAdapter(this);
		shopList.setAdapter(adapter);

		countText = (TextView) findViewById(R.id.p_tv_cart_count);
		amountText = (TextView) findViewById(R.id.p_tv_cart_amount);
		statusText = (TextView) findViewById(R.id.p_tv_cart_state);

		payButton = (Button) findViewById(R.id.p_btn_confirm_payment);
		payButton.setOnClickListener(new PayOrCenterClickListener(this));

		// Task 1 starts for every visitor, while the shop list loads only for logged-in users.
		networkManager.execute(1, networkListener);
		if (!appSession.isNotLoggedIn(hostActivity)) {
			loadShops();
		}
	}

	private void loadShops() {
		HttpRequest request = new HttpRequest();
		// Runs on its own HttpRequest, separate from networkManager, so it does not displace the
		// current task id there.
		request.execute(1, new BalanceLoadTask(this));
	}

	// 根据账户状态刷新阶段提示与按钮文字
	final void refreshPayState() {
		int type = UserSession.getInstance(hostActivity).getUserType();
		int payState = UserSession.getInstance(hostActivity).getPwdState();
		LinearLayout infoLayout = (LinearLayout) findViewById(R.id.p_ll_payment_style);
		TextView stageText = (TextView) findViewById(R.id.p_tv_stage);
		TextView hintText = (TextView) findViewById(R.id.p_tv_set_pwd_hint);
		
		View divider5 = findViewById(R.id.p_view_divider5);
		View divider6 = findViewById(R.id.p_view_divider6);
		View divider7 = findViewById(R.id.p_view_divider7);
		
		// Types 0 to 2 show the stage block and its dividers; type 3 and above hide them.
		if (type < 3) {
			infoLayout.setVisibility(View.VISIBLE);
			divider5.setVisibility(View.VISIBLE);
			divider6.setVisibility(View.VISIBLE);
			divider7.setVisibility(View.VISIBLE);
			// The default already matches the type<=1 case, so any type below 3 that the later
			// branches miss still gets that text.
			String stageStr = getString(R.string.p_218) + getString(R.string.p_221);
			
			if (type<=1) {
				stageStr = getString(R.string.p_218) + getString(R.string.p_221);
			} else if (type ==2) {
				// Example: type 2 gives p_218 followed by p_222; type 0 or 1 gives p_218 followed
				// by p_221.
				stageStr = getString(R.string.p_218) + getString(R.string.p_222);
			}
			stageText.setText(stageStr);

		} else {
			infoLayout.setVisibility(View.GONE);
			divider5.setVisibility(View.GONE);
			divider6.setVisibility(View.GONE);
			divider7.setVisibility(View.GONE);
		}

		String btnDesText = getString(R.string.p_215);
		// States 1 and 3 switch the button to p_214 and show the hint; e.g. state 2 with type 1
		// hides the hint and keeps p_215.
		if (payState == 1 || payState == 3) {
			btnDesText = getString(R.string.p_214);
			hintText.setVisibility(View.VISIBLE);
		} else if (payState != 0 && type < 3) {
			// INVISIBLE keeps the hint's space in the layout; with state 0, or type 3 and above,
			// the hint's visibility is left unchanged.
			hintText.setVisibility(View.INVISIBLE);
			btnDesText = getString(R.string.p_215);
		}
		payButton.setText(btnDesText);
	}

	private void showExitConfirm() {
		int status = UserSession.getInstance(hostActivity)
				.getPwdState();
		// State 1 selects the p_326 and p_328 texts; any other state, including 3, selects p_327
		// and p_329.
		String title = status == 1 ? getString(R.string.p_326)
				: getString(R.string.p_327);
		String des = status == 1 ? getString(R.string.p_328)
				: getString(R.string.p_329);
		String okTxt = getString(R.string.c_104);
		DialogHelper.showOneButton(hostActivity, title, des, okTxt,
				new PayTypeClickListener(this, status));
	}

	void openSetPasswordPage(int status) {
		// State 1 opens the page in reset mode; any other state opens it in verify mode.
		int type = status == 1 ? NO08_SetAccountPwdActivity.TYPE_RESET
				: NO08_SetAccountPwdActivity.TYPE_VERIFY;
		Intent intent = new Intent(hostActivity,
				NO08_SetAccountPwdActivity.class);
		intent.putExtra("type", type);
		startActivityForResult(intent, 1542);
	}
	
	@Override
	protected void onActivityResult(int requstCode,int resultCode,Intent data) {
		super.onActivityResult(requstCode, resultCode, data);
		if (requstCode == 1542) {
			// The state is re-read for request 1542 whatever the resultCode, so cancelling the
			// password page also refreshes the display.
			refreshPayState();
		}
	}

}
