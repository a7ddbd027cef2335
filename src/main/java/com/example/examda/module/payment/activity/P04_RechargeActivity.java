/*
 * Recharge screen that sets up the title and icon bar and hands the pay button's clicks to
 * RechargeClickListener2.
 */
package com.example.examda.module.payment.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

/**
 * 充值页面
 */
public class P04_RechargeActivity extends BaseActivity {
	// dialog
	com.example.examda.view.dialog.LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_layout_recharge);

		showTitleRes(R.string.p_522, R.color.common_txt_cor_fdb,
				R.color.common_bg_cor_222);
		showIconBar(R.drawable.c_ic_iconbar_more);
		// The listener receives this activity, so it can reach the package-private loadingDialog
		// field.
		findViewById(R.id.p_btn_pay).setOnClickListener(
				new RechargeClickListener2(this));
	}

}
