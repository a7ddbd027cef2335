/*
 * Hosts a two-tab order screen inside an ActivityGroup. A RadioGroup picks the tab, and each tab's
 * content is the decor view of an embedded R23_MyOrdersListActivity started through the
 * LocalActivityManager with an "isPay" extra. onContextReady closes the screen with a toast when
 * operate is 2 and no user is logged in, and the title bar's share button gets
 * MyOrdersShareListener.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.view.ToastUtil;

@SuppressWarnings("deprecation")
public class R14_MyOrdersActivity extends BaseActivityGroup {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r14_my_orders);
		
		showTitle(getString(R.string.review_order), R.color.cerulean, R.color.brightCerulean);
		showIconBar(Integer.valueOf(R.drawable.btn_back));
		setImageButton(new MyOrdersShareListener(this), R.drawable.btn_share);
		initView();
	}
	
	@Override
	protected void onContextReady(Context context,
			int operate) {
		switch(operate){
		case 2:
			if(appSession.isNotLoggedIn(hostActivity)){
				ToastUtil.showToastById(hostActivity, R.string.notLogin_hit);
				finish();
			}
			break;
		}
	}

	private ViewGroup contentContainer;

	public void initView() {
		contentContainer = (ViewGroup) findViewById(R.id.activity_r14_my_orders_container);
		RadioGroup rg = (RadioGroup) findViewById(R.id.activity_r14_my_orders_rg);
		rg.setOnCheckedChangeListener(new MyOrdersCheckedListener(this));
		// The first tab is shown at start, which checks its radio button and fills the container.
		showTab(R.id.activity_r14_my_orders_rb1);
	}

	/**
	 * Set by createTabView: rb1 sets 1 with isPay 0, rb2 sets 0 with isPay 1, so currentTab never
	 * equals the isPay sent.
	 */
	int currentTab;

	void showTab(int id) {
		((RadioButton) findViewById(id)).setChecked(true);
		// The container holds one tab view at a time; the old one is removed before the new one is
		// added.
		contentContainer.removeAllViews();
		contentContainer.addView(this.createTabView(id));
	}

	private View createTabView(int id) {
		// An id other than the two radio buttons adds no "isPay" extra and leaves currentTab
		// unchanged.
		Intent i = new Intent(this.hostActivity, R23_MyOrdersListActivity.class);
		switch (id) {
		case R.id.activity_r14_my_orders_rb1:
			currentTab = 1;
			i.putExtra("isPay", 0);
			break;
		case R.id.activity_r14_my_orders_rb2:
			currentTab = 0;
			i.putExtra("isPay", 1);
			break;
		}

		try {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The view id as a string is the LocalActivityManager key, so each tab's embedded
			// activity is tracked under its own name.
			Window w = this.getLocalActivityManager().startActivity(id + "", i);
			return w.getDecorView();
		} catch (RuntimeException re) {
			// When starting fails, the embedded activity under that key is destroyed and the whole
			// tab view is created again.
			this.getLocalActivityManager().destroyActivity(id + "", true);
			return createTabView(id);
		}
	}
}
