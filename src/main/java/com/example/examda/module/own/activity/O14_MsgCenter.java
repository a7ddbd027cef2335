/*
 * Shows the message center in an XListView with pull-to-refresh and no pull-up loading. initView
 * creates msgList and the adapter and sets the refresh and item-click listeners. It then sends
 * request 1 with requestListener, a MsgCenterRequestCallback that receives the result.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Paging;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心界面 
 * 
 */
public class O14_MsgCenter extends BaseActivity {
	
	
	////ui===========================		
	
	/** 列表 */
	XListView msgListView;
	
	////数据===========================
	
	 /** 消息列表 */
	List<Paging> msgList;
	
	
	////适配器===========================
	
	/** 消息列表适配 */
	MsgCenterAdapter msgAdapter;
	
	
	////接口=========================
	
	NetworkCallback requestListener = new MsgCenterRequestCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o14_msg_center);	
		
		//标题
		showTitleRes(R.string.personal_center_msg_center, R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		//初始化界面
		initView();
	}
	
	/**
	 * 初始化界面
	 */
	public void initView(){
		msgListView = (XListView) findViewById(R.id.questTypeList);
		// msgList starts empty; the adapter is built from the activity, not from this list.
		msgList = new ArrayList<Paging>();
		
		msgAdapter = new MsgCenterAdapter(this);
		msgListView.setAdapter(msgAdapter);
		//不可以上拉加载
		msgListView.setPullLoadEnable(false);
		//下拉刷新
		msgListView.setXListViewListener(new MsgCenterRefreshListener(this));
		//点击事件
		msgListView.setOnItemClickListener(new MsgCenterItemClickListener(this));
		
		networkManager.request(1, requestListener);
		
	}

}
