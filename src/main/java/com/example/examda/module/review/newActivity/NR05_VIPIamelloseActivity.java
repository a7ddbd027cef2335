/*
 * Lists the user's classes under a title taken from the "myClassName" extra. initList binds a
 * MyClassAdapter to the list view and sends request 1 with a MyClassRequestCallback. onResume
 * closes the screen whenever the session is logged out.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;

public class NR05_VIPIamelloseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.nr05_vipiamellose_detail);

		String myClassName = this.getIntent().getStringExtra("myClassName");
		showTitle(myClassName, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);
		
		initList();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// onResume also runs right after onCreate, so a logged-out session closes the screen on
		// first display and on every return.
		if (this.appSession.isLogout(this.hostActivity)) {
			finish();
		}
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void initList() {

		adapter = new MyClassAdapter(this, this.hostActivity);
		this.listView = (ListView) this.findViewById(R.id.nr05_lstView);
		// The adapter is attached before the request is sent, so the callback has a list to fill
		// when the response arrives.
		this.listView.setAdapter(adapter);

		this.networkManager.request(1, callback);
	}

	MyClassAdapter adapter;

	private ListView listView;

	NetworkCallback callback = new MyClassRequestCallback(this);
}
