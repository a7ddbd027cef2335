/*
 * Shows the question list in an XListView with pull-to-refresh, no pull-up loading, and no item
 * clicks. initView sets up the list and sends request 1 with QuesHomeRequestCallback. getPageCount
 * treats pageIndex as an item count, at ten items per page.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.entity.ListItem;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题列表
 */
public class O16_QuesHome extends BaseActivity {

	
	////ui===========================
	
	/** 列表 */
	XListView listView;
	
	/** 数据 */
	List<ListItem> itemList;
		
	/** 适配器 */
	QuesHomeAdapter listAdapter;
	
	/** 滑动动画 */
	SlideView slideView;
	
	
	////数据===========================
	
	int pageIndex = 0;
	int pageSize = 1;
	String keyword = "";
	
	int totalCount = 0;
	
	
	////接口===========================
	
	NetworkCallback requestListener = new  QuesHomeRequestCallback(this);
	
	
	
	
	
//===========================================事件===========================================	
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o16_type_options_list);	
		
		//标题
		showTitleRes(R.string.ques_home_title, R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		
		//初始化界面
		initView();
	}
	
	/**
	 * 初始化界面
	 */
	public void initView(){
		listView = (XListView) findViewById(R.id.questTypeList);
		itemList = new ArrayList<ListItem>();		
		listAdapter = new QuesHomeAdapter(this);
		listView.setAdapter(listAdapter);
		//设置可以下拉刷新但不可以上拉加载
		listView.setPullLoadEnable(false);
		//下拉刷新
		listView.setXListViewListener(new QuesHomeRefreshListener(this));
		// A null listener leaves the list items with no click handling.
		listView.setOnItemClickListener(null);
	
		
		networkManager.request(1, requestListener);
		
	}
	

	/**
	 * 获取总页数（每页10条）
	 * 
	 * @return
	 */
	final int getPageCount() {
		// Rounds up the division by 10: pageIndex 11 gives 1 + 1 = 2, 20 gives 2, and 0 gives 0.
		return pageIndex % 10 == 0 ? pageIndex / 10
				: pageIndex / 10 + 1;
	}
}
