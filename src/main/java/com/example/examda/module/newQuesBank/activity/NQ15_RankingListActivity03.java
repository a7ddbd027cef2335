/*
 * Shows a ranking list with a header that depends on login state. onCreate takes rankType and
 * areaId from the extras, then initHeader picks the logged-in or logged-out header and initList
 * builds the adapter and sends network task 1 to dataListener. onContextReady repeats both steps
 * when it gets position 2 and the user is logged in, so the header and list are rebuilt for that
 * page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.RankEntity;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：NQ15_RankingListActivity03
 * 
 */


public class NQ15_RankingListActivity03 extends BaseActivity {

	/**
	 * These defaults hold only when the intent has no extras; if extras exist but lack a key,
	 * Bundle.getString returns null and replaces the default.
	 */
	String rankType = "1";
	String areaId = "32";
	
	int pageNo = 1;
	int pageSize = 50;
	
	/**
	 * Created empty in onCreate before initList sends its request.
	 */
	List<RankEntity> rankList;
	RelativeLayout headerLayout;
	
	Animation enterAnimation;
	private ListView listView;
	RankListAdapter rankAdapter;
	NetworkCallback dataListener = new RankCallback(this);
	private Bundle intentExtras;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bp07_activity_ranking);
		intentExtras = getIntent().getExtras();
		if(intentExtras != null){
			rankType = intentExtras.getString("rankType");
			areaId = intentExtras.getString("areaId");
		}
		rankList = new ArrayList<RankEntity>();
		initHeader();
		initList();
	}
	
	@Override
	protected void onContextReady(Context context,int position) {
		super.onContextReady(context,position);
		// Only position 2 triggers a rebuild; other positions just run the base handling.
		int m = 2;
		if(m == position) {
			if(!this.appSession.isLoggedOut(hostActivity)) {
				initHeader();
				initList();
			}
		}
	}
	
	public View.OnClickListener clickListener = new ShareClickListener(this);
	
	/**
	 * Initialize The HeaderLayout
	 */
	private void initHeader(){
		headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.bp07_headerLayout01);
		RelativeLayout l2 = (RelativeLayout) findViewById(R.id.bp07_headerLayout02);
		
		boolean b1 = appSession.isLoggedOut(hostActivity);
		// Logged-in users see the avatar and nickname block; logged-out users see the hint block,
		// whose click goes to LoginClickListener3.
		if(!b1) {
			l1.setVisibility(View.GONE);
			l2.setVisibility(View.VISIBLE);
			
			ImageLoader.displayImage(appSession.getUserInfo(hostActivity).getAvatarUrl(),
					 (ImageView) findViewById(R.id.bp07_avatarIV), ImageLoader.STYLE_AVATAR,
					 Integer.valueOf(0));
	
			((TextView) findViewById(R.id.bp07_uname))
					 .setText(appSession.getUserInfo(hostActivity).getNickName());		
		} else {
			l1.setVisibility(View.VISIBLE);
			l2.setVisibility(View.GONE);
			findViewById(R.id.bp07_hint).setOnClickListener(new LoginClickListener3(this));
		}
		View.OnClickListener onConfirmClickListener2 = new HidePopupClickListener2(this);
		findViewById(R.id.headerLayout).setOnClickListener(onConfirmClickListener2);
		
		View.OnClickListener confirmClickListener22 = new HidePopupClickListener22(this);
		findViewById(R.id.bp07_openquesbank).setOnClickListener(confirmClickListener22);
	}
	
	/**
	 * Initialize The ListView
	 */
	private void initList() {	
		enterAnimation = AnimationUtils.loadAnimation(this.hostActivity,R.anim.md_anim_zoomin_var_rotation);
		listView = (ListView) findViewById(R.id.listView);
		rankAdapter = new RankListAdapter(this);
		listView.setAdapter(rankAdapter);
		// Each call, including the rebuild from onContextReady, creates a new adapter and sends a
		// fresh request.
		networkManager.request(1, dataListener);
		
		// rightButton is a static field of NQ15_RankingListActivity01, so the null check covers
		// times it is unset; each initList call points it at this instance's share listener.
		if(NQ15_RankingListActivity01.rightButton != null)
			NQ15_RankingListActivity01.rightButton.setOnClickListener(clickListener);
	}
}
