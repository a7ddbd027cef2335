/*
 * Hosts the relearn screen. On create it sets the title and share button and starts the record
 * load through ApplyRelearnedCallback. Once the load succeeds, showContentFragment chooses either
 * the form or the status view.
 */
package com.example.examda.module.relearn.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.module.relearn.model.RelearnRecord;
import com.bravoza.library.methods.networking.NetworkCallback;

public class RL01_ApplyRelearnedActivity extends BaseFragmentActivity {
	
	RelearnRecord relearnInfo;
	
	/**
	 * Also handed to the error views as their retry action.
	 */
	NetworkCallback callback = new ApplyRelearnedCallback(this);// 加载复学信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_fragment);

		// 设置标题
		showTitleRes(R.string.relearn_title, R.color.colorPrimary, R.color.colorPrimaryDark);

		// 显示Icon
		showIconBar(R.drawable.ic_icon_share);

		setImageButton(new ApplyRelearnedClickListener(this), R.drawable.bt_public_share);
		
		// 请求数据
		networkManager.start(1, callback);

	}
	
	/**
	 * A null record or state 1 shows the application form, and any other state shows
	 * RelearnFragment. Views already in the container are removed first, so only the new
	 * fragment's view is left in it.
	 */
	final void showContentFragment() {// 加载内容Fragment

		FrameLayout bannerLayout = (FrameLayout) this.findViewById(R.id.container);

		bannerLayout.removeAllViews();

		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		
		if(relearnInfo == null || relearnInfo.getState() == 1){
			transaction.add(R.id.container, new ApplyRelearnFragment(relearnInfo));
		}else{
			transaction.add(R.id.container, new RelearnFragment(relearnInfo));
		}

		transaction.commit();
	}

}
