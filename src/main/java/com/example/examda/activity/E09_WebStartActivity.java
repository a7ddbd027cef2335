/*
 * Entry point for launches from a web link. When the intent carries a non-empty data string, it
 * starts E01_AccessActivity, adding fromType 9 and the classId query parameter if that parameter
 * is non-empty. It then finishes itself.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 网页端启动APP Activity
 */
public class E09_WebStartActivity extends Activity {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null && intent.getDataString() != null && !intent.getDataString().equals("")) {
			Intent launch = new Intent(this, E01_AccessActivity.class);
			Uri uri = getIntent().getData();
			if(uri !=null){
				String data = uri.getQueryParameter("classId");
				if (data != null && !data.equals("")) {
					launch.putExtra("fromType", 9);
					launch.putExtra("classId", data);
				}
			}
			startActivity(launch);
		}

		// Finish is reached on every path, including when no data arrived, so this screen only
		// forwards and never stays open.
		finish();
	}
}
