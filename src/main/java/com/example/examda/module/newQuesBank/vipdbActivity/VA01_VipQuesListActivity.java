/*
 * Task 1 (the class list) runs on networkManager with the one requestCallback, in onCreate and
 * again in onRestart. The header (task 3), protocol status (task 2) and order (task 4) run on
 * sideRequest, each with a new task object. The fields are package-visible so that the callbacks
 * and click listeners built here, which receive this activity, can reach them.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.ClassInfoEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * <pre>
 *      VA01_VipQuesListActivity.java
 *      描述：VIP题库首页。按高端/普通分组列出子分类，点击进入子分类的页签页；
 *      介绍图和可购买的产品（购买或申请重学）；未开通时显示开通入口，已开通时显示我的VIP题库和大数据入口；
 *      协议状态：未登录提示登录，一份未签协议直接去签，多份去协议列表。
 * </pre>
 */
public class VA01_VipQuesListActivity extends BaseActivity {
	String classId;
	/** 有一个子分类已付费 */
	boolean isOpenedVip = false;
	/** -1 未登录，0 协议都已签，1 一份协议未签，2 多份协议中有未签 */
	int protocolState = 0;
	/** 只有一份协议时它的产品和协议 id */
	String productId;
	String protocolId;
	LoadingDialog loadingDialog;
	/**
	 * One instance is kept and passed to both task 1 calls.
	 */
	NetworkCallback requestCallback = new VipQuesListHandler(this);
	/** 介绍、协议和下单之外的请求各自用一个请求器，不改动分类列表请求的类型 */
	private final HttpRequest sideRequest = new HttpRequest();

	TextView tipView;
	View buyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va01_vip_ques_list);
		showIconBar(R.drawable.actionbar_back);
		// The class comes from the session, not from the intent.
		classId = appSession.getUserClass(hostActivity).getClassId();

		tipView = (TextView) findViewById(R.id.va01_tip);
		tipView.setOnClickListener(new VipQuesListClickListener(this));
		buyLayout = findViewById(R.id.va01_buy_layout);
		findViewById(R.id.va01_open_vip).setOnClickListener(new OpenVipClickListener(this));
		findViewById(R.id.va01_my_ques_db).setOnClickListener(new MyQuesDbClickListener(this));
		findViewById(R.id.va01_big_data).setOnClickListener(new BigDataDetailClickListener(this));

		networkManager.execute(1, requestCallback);
		sideRequest.execute(3, new VipHeaderTask(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 登录、签协议或付款回来后重新取分类和协议状态
		networkManager.execute(1, requestCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 申请重学之后产品按钮的状态会变
		if (requestCode == 5768)
			sideRequest.execute(3, new VipHeaderTask(this));
	}

	@Override
	protected void onDestroy() {
		// Only sideRequest is cancelled here.
		sideRequest.cancel();
		super.onDestroy();
	}

	/** 一个子分类：名称和题数，点击进入它的页签页 */
	View buildClassView(ClassInfoEntity entity) {
		View view = View.inflate(hostActivity, R.layout.va01_class_item, null);
		((TextView) view.findViewById(R.id.va01_class_name)).setText(entity.getClassChildName());
		((TextView) view.findViewById(R.id.va01_class_count)).setText(entity.getProgramCount() + "");
		view.setOnClickListener(new TabSubjectClickListener(this, entity));
		return view;
	}

	/** 已开通：隐藏开通入口，显示我的VIP题库和大数据入口 */
	void showStartStudy() {
		buyLayout.setVisibility(View.GONE);
		findViewById(R.id.va01_start_study).setVisibility(View.VISIBLE);
	}

	/** 已登录时取协议签署状态 */
	void checkClassStatus() {
		// Until task 2 replies, protocolState reads as 0 (all signed).
		protocolState = 0;
		sideRequest.execute(2, new VipQuesListTask(this));
	}

	/** 购买一个产品：先登录，再下单去付款 */
	void buyProduct(String productId) {
		// A user who is not logged in only reaches the login screen; the order is not placed
		// afterwards, so buying needs another tap.
		if (appSession.isNotLogin(hostActivity)) {
			startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
			return;
		}
		// This uses the parameter, not the productId field.
		sideRequest.execute(4, new OrderPaymentTask(this, productId));
	}
}
