/*
 * Shows a lesson introduction page in a web view. Its address is built from five ids passed in the
 * intent. The address is rebuilt and the page refreshed when the session's area changes after the
 * screen has been paused, or when request 6544 returns a different class or city. The web client
 * receives this activity and is reset on creation and destroyed with it.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Areas;
import com.example.examda.module.newlesson.myclass.ApiUrls;
import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

public class NL07_LessonIntroActivity extends BaseActivity {

	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_common_web);
		myClassId = getIntent().getStringExtra("myClassId");
		bzNum = getIntent().getStringExtra("bznum");
		fsClassId = getIntent().getStringExtra("fsclassid");
		childCid = getIntent().getStringExtra("childcid");
		cityId = getIntent().getStringExtra("cityId");
		// The url must be built before the web client is created and reset below.
		url = buildUrl();
		setTouchEnabled(false);
		webHelper = new LessonIntroWebClient(this, hostActivity,
				(ProgressWebView) findViewById(R.id.common_webview));
		webHelper.reset();
	}

	/**
	 * Formats the study page template with fsclassid, bznum, childcid, class id and city. A
	 * missing or literal "null" class id, or an empty, missing or "null" city, is sent as "0".
	 */
	private String buildUrl() {
		String myCid = myClassId;
		if (myClassId == null || myClassId.equals("null")) {
			myCid = "0";
		}

		String area = cityId;
		if (TextUtils.isEmpty(cityId) || cityId.equals("null")) {
			area = "0";
		}

		return String.format(new ApiUrls().studyPageUrl, fsClassId, bzNum,
				childCid, myCid, area);
	}

	/**
	 * Starts true and turns false at the first pause, so the onResume right after creation never
	 * triggers a reload.
	 */
	private boolean isResumed = true;

	private WebViewLoader webHelper;

	private String cityId;

	private String myClassId, childCid, bzNum, fsClassId;

	@Override
	protected void onPause() {
		isResumed = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Areas area = appSession.hasNoArea(hostActivity) ? null : appSession
				.getArea(hostActivity);
		// Reloads only when an area is set, its id differs from the current city and the screen
		// has been paused at least once.
		if (area != null && !area.getId().equals(cityId) && !isResumed) {
			cityId = area.getId();
			url = buildUrl();
			webHelper.refresh();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 6544
				&& data != null) {

			if (resultCode == RESULT_OK) {
				String myClassIdNew = data.getStringExtra("myClassId");
				String cityIdNew = data.getStringExtra("cityId");
				boolean isReload = false;

				// The class id is replaced only when one is already held and the returned one
				// differs.
				if (!TextUtils.isEmpty(myClassId)) {
					if (!myClassId.equals(myClassIdNew)) {
						myClassId = myClassIdNew;
						isReload = true;
					}
				}

				// The city is taken when the current one is set and differs from the returned one,
				// or whenever the returned one is non-empty.
				if (!TextUtils.isEmpty(cityId) && !cityId.equals(cityIdNew)
						|| !TextUtils.isEmpty(cityIdNew)) {
					cityId = cityIdNew;
					isReload = true;
				}

				if (isReload) {
					url = buildUrl();
					webHelper.refresh();
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		webHelper.destroy();
		super.onDestroy();
	}
}
