/*
 * Shows the about screen: the version name from UserSession appended to a title string, and five
 * tappable views wired to their own listener classes.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;

public class O07_AboutActivity extends BaseActivity {

	/**
	 * 初始化
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_o07_about);
		showTitleRes(R.string.page_o07_title, R.color.common_main,
				R.color.common_gray);
		showIconBar(R.drawable.nav_btn_back);
		initViews();
	}

	/**
	 * 页面初始化
	 */
	private void initViews() {
		final TextView tvVersion = (TextView) findViewById(R.id.tv_version);
		// The text is the version title resource followed directly by the session's version name,
		// with nothing placed between them.
		tvVersion
				.setText(getString(R.string.overlook_version_info_title)
						+ UserSession.getInstance(hostActivity)
								.getVersionName());
		findViewById(R.id.tv_foo)
				.setOnClickListener(new AboutEmptyClickListener(this));
		findViewById(R.id.tv_bar)
				.setOnClickListener(new AboutEmptyClickListenerTwo(this));
		// Each button gets a new listener bound to this activity.
		findViewById(R.id.website_button).setOnClickListener(new OpenWebsiteClickListener(this));
		findViewById(R.id.policy_button).setOnClickListener(new OpenPublicWebClickListener(this));
		findViewById(R.id.share_3rd_button).setOnClickListener( new ShareWeChatClickListener(this));
	}
}
