/*
 * Shows the assistant item list in an XListView with pull-to-refresh, no pull-up loading, and a
 * title-bar button that runs AssistantDeleteClickListener. initView sets up the list and sends
 * request 1 with AssistantRequestCallback. getPageCount treats pageIndex as an item count, at ten
 * items per page.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.entity.ListItem;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小助手
 */
public class O15_Assistant extends BaseActivity {
	
	
	
	
	
//===========================================成员变量===========================================	
	
	
	
	
	////ui===========================
	
	/** 列表 */
	XListView listView;
	
	/** 数据 */
	List<ListItem> itemList;
		
	/** 适配器 */
	AssistantAdapter listAdapter;
	
	
	////数据===========================
	
	int pageIndex = 0;
	int pageSize = 1;
	String keyword = "";
	
	
	////接口===========================
	
	NetworkCallback requestListener = new  AssistantRequestCallback(this);
	
	
	
	
	
//===========================================事件===========================================	
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o15_assistant);	
		
		//标题
		showTitleRes(R.string.assistant_title, R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		//清空
		setTextButton(new AssistantDeleteClickListener(this), "清空", R.color.safe_setting_ready);
		
		//初始化界面
		initView();
	}
	
	/**
	 * 初始化界面
	 */
	public void initView(){
		listView = (XListView) findViewById(R.id.assistantListView);
		itemList = new ArrayList<ListItem>();		
		listAdapter = new AssistantAdapter(this);
		listView.setAdapter(listAdapter);
		//设置可以下拉刷新但不可以上拉加载
		listView.setPullLoadEnable(false);
		//下拉刷新
		listView.setXListViewListener(new AssistantRefreshListener(this));
		//网络请求
		networkManager.request(1, requestListener);
		
	}
	

	/**
	 * 获取总页数（每页10条）
	 * 
	 * @return
	 */
	final int getPageCount() {
		// Rounds up the division by 10: pageIndex 25 gives 2 + 1 = 3, 30 gives 3, and 0 gives 0.
		return pageIndex % 10 == 0 ? pageIndex / 10
				: pageIndex / 10 + 1;
	}
}
