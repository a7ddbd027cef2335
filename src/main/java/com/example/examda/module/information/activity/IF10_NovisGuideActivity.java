/*
 * Shows a guide page in a ProgressWebView. The title comes from the intent's "title" extra, or a
 * string resource when that extra is absent. Page handling is delegated to GuideWebViewClient,
 * which is reset once in onCreate and destroyed in onDestroy.
 */
package com.example.examda.module.information.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

public class IF10_NovisGuideActivity extends BaseActivity {
	private WebViewLoader webController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novis_guide);

		if (getIntent().getStringExtra("title") != null) {
			showTitle(getIntent().getStringExtra("title"),
					R.color.title_button_bg, R.color.message_font);
		} else {
			showTitleRes(R.string.novis_download_title,
					R.color.title_button_bg, R.color.message_font);
		}
		ImageButton backButton = (ImageButton) findViewById(R.id.img_title_share);
		int padding = (int) getResources().getDimension(R.dimen.padding_5dp);
		backButton.setPadding(0, padding, padding, padding);
		setIconButton(new GuideBackClickListener(this), R.drawable.icon_back);
		// The view with id article_listview is a ProgressWebView in this layout.
		webController = new GuideWebViewClient(this, hostActivity, (ProgressWebView) findViewById(R.id.article_listview));
		webController.reset();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web controller is released after the base teardown; it is always assigned in
		// onCreate, so it is set here whenever onCreate completed.
		webController.destroy();
	}
}
