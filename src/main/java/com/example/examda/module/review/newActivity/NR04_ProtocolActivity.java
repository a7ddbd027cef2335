/*
 * Shows a class protocol page in a web view, with an optional panel of signer details. When the
 * intent's "type" extra is 1, onCreate sends request 1 through a ProtocolRequestCallback and shows
 * the panel. fillProtocol then loads the page and fills the panel labels from a Protoco. With any
 * other type, the panel is hidden and the page loads at once without a request. loadWebContent
 * picks the URL from the category.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.api.ReviewUrls;
import com.example.examda.module.review.entitys.Protoco;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

@SuppressLint("NewApi")
public class NR04_ProtocolActivity extends BaseActivity {

	int category;

	String myClassId = "";
	String productId = "";
	String protocolId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.nr04_protocol);
		showTitleRes(R.string.my_class_pro, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);
		myClassId = this.getIntent().getStringExtra("myclassid");
		productId = this.getIntent().getStringExtra("productId");
		protocolId = this.getIntent().getStringExtra("protocolId");
		category = getIntent().getExtras().getInt("category");
		// A missing "type" key reads as 0, which takes the no-request branch.
		if (getIntent().getExtras().getInt("type") == 1) {
			networkManager.request(1, callback);
			this.findViewById(R.id.nr04_info).setVisibility(View.VISIBLE);
		} else {
			// No request is made on this path, so content is shown and the page is loaded here
			// rather than from fillProtocol.
			this.showContent();
			this.findViewById(R.id.nr04_info).setVisibility(View.GONE);

			this.loadWebContent();
		}
	}

	/**
	 * Reloads the protocol web view first, then runs the default back handling.
	 */
	@Override
	public void onBackPressed() {

		((BanDoubleClickWebView) findViewById(R.id.protoco_webview))
				.reload();
		super.onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebContent() {

		BanDoubleClickWebView wv = (BanDoubleClickWebView) this
				.findViewById(R.id.protoco_webview);
		String urlPage = "";
		// Category 0 appends myClassId to protocolPageUrl. Any other category fills protocolWebUrl
		// with protocolId, productId and the token, in that order.
		if (category == 0) {
			urlPage = new ReviewUrls().protocolPageUrl + myClassId;
		} else {
			// The token stays an empty string for a logged-out session, so the format call still
			// receives three arguments.
			String accessToken = "";
			if (!appSession.isLogout(hostActivity)) {
				accessToken = appSession.getUser(hostActivity).getToken();
			}
			urlPage = String.format(new ReviewUrls().protocolWebUrl, protocolId, productId, accessToken);
		}
		// The web view, host, URL and the value 3 are handed to appSession, which does the actual
		// loading.
		appSession.loadWebView(wv, hostActivity, urlPage, 3);
	}

	/**
	 * Loads the web page before filling the labels, so on the type-1 path the page only appears
	 * once the protocol data has arrived.
	 */
	void fillProtocol(Protoco protoco) {

		this.loadWebContent();

		TextView tvUsername = (TextView) this.findViewById(R.id.pr_tv_username);
		TextView tvTruename = (TextView) this.findViewById(R.id.pr_tv_truename);
		TextView tvCode = (TextView) this.findViewById(R.id.pr_tv_code);
		TextView tvPhone = (TextView) this.findViewById(R.id.pr_tv_phone);
		TextView tvClassName = (TextView) this
				.findViewById(R.id.pr_tv_class_name);
		TextView tvCard = (TextView) this.findViewById(R.id.pr_tv_card);
		TextView tvType = (TextView) this.findViewById(R.id.pr_tv_type);

		// Category 0 shows all_type, and any other value shows part_type, as in the signing
		// screen.
		if (category == 0) {
			tvType.setText(R.string.all_type);
		} else {
			tvType.setText(R.string.part_type);
		}
		tvUsername.setText(protoco.getUserName());
		tvTruename.setText(protoco.getTrueName());
		tvCode.setText(protoco.getCodeId());
		tvPhone.setText(protoco.getTel());
		tvClassName.setText(protoco.getMyClassName());
		tvCard.setText(protoco.getBank());
	}

	
	
	/**
	 * Created before onCreate runs, so it is ready for the request sent there.
	 */
	NetworkCallback callback = new ProtocolRequestCallback(this);
}
