/*
 * Lists one class's VIP mock papers in a pull-to-refresh list whose header and adapter depend on
 * the "tabType" extra. onCreate reads the extras and the pay status, clears refreshSpotList and
 * calls initView. initView builds the header, picks VipPaperSimpleAdapter for tabType 1 or
 * VipPaperListAdapter otherwise, and fires the first request through networkManager. onResume
 * reloads the list when appSession flags ask for it. The other methods are helpers: showWebContent
 * swaps the list for rich text, openExamPaper opens a paper on the detail screen, requestPaperList
 * runs a separate HttpRequest, and pageCount turns an item total into a page count.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

/**
 * 高端资源-模拟考场列表
 */
public class VA05_VipSpotQuesActivity extends BaseActivity {
	
	XListView listView;
	
    BaseAdapter adapter;
    
    String classId;
    
    /**
     * Defaults to 2 when the extra is absent. Only the value 1 switches the header image, both
     * header texts and the adapter to the simple variant.
     */
    int tabType;
    
    LoadingDialog loadingDialog;
    
    boolean loaded = false;
    int isPay;
    int buyClassStatus;
    
    /*
     * 接口回调
     */
    NetworkCallback requestCallback = new  VipSpotQuesHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.va05_vip_spot_ques_activity);
        
        classId = getIntent().getStringExtra("classId");
        isPay = appSession.getPayStatus(hostActivity, classId);
        
        tabType = getIntent().getIntExtra("tabType", 2);
        buyClassStatus = getIntent().getIntExtra("buyClassStatus", 0);
        
        // Cleared before the first load so that a flag left set earlier does not cause a second
        // load in the first onResume.
        appSession.refreshSpotList = false;
        
        initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// refreshSpotList is checked first. If both flags are set, only that one is cleared here,
		// and refreshSpotRecord causes one more refresh on the next resume. While listView is
		// null, neither flag is touched.
		if (appSession.refreshSpotList && listView!= null) {
			listView.startRefresh();
			appSession.refreshSpotList = false;
		} else if (appSession.refreshSpotRecord && listView!= null) {
			listView.startRefresh();
			appSession.refreshSpotRecord = false;
		}
	}

	private void initView(){
		
		listView = (XListView) findViewById(R.id.va05_vip_spot_ques_activity_list_view);
		
		/*
		 * 列表头部
		 */
		View headerView = View.inflate(hostActivity, R.layout.va05_vip_spot_ques_activity_header, null);
		
		((ImageView) headerView.findViewById(R.id.va05_vip_spot_ques_activity_view)).setImageResource(
				tabType == 1 ? R.drawable.vip_jdqh : R.drawable.vip_ico_kqyt);
		((TextView) headerView.findViewById(R.id.va05_vip_spot_ques_activity_view_2)).setText(
				tabType == 1 ? getString(R.string.va05_vip_spot_ques_activity_text_3) : getString(R.string.va05_vip_spot_ques_activity_text));
		((TextView) headerView.findViewById(R.id.va05_vip_spot_ques_activity_view_3)).setText(
				tabType == 1 ? getString(R.string.va05_vip_spot_ques_activity_text_4) : getString(R.string.va05_vip_spot_ques_activity_text_2));
		
		// The header is added before setAdapter, which older ListView versions require for headers
		// to appear.
		listView.addHeaderView(headerView);
		
		//列表
		if (tabType == 1) {
			adapter = new VipPaperSimpleAdapter(this);
		} else {
			adapter = new VipPaperListAdapter(this);
		}
		
		listView.setAdapter(adapter);

		// Load-more is off; VipSpotRefreshListener handles pull-to-refresh only.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new VipSpotRefreshListener(this));
		
		//请求模拟考场列表
		networkManager.request(1, requestCallback);
	}
	
	/**
	 * 显示富文本内容
	 * @param content 内容
	 */
	@SuppressLint("SetJavaScriptEnabled")
	void showWebContent(String content) {
		
		BanDoubleClickWebView webView = (BanDoubleClickWebView) findViewById(R.id.va05_vip_spot_ques_activity_web_view);
		
		// The web view and the list share the screen: showing content hides the list completely,
		// and nothing in this class makes the list visible again.
		webView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		
		appSession.loadWebContent(webView, hostActivity, content, 1);
		
	}

	/**
	 * 打开试卷详情
	 * @param md5 试卷md5
	 * @param paperId 试卷id
	 * @param isRedo 是否是重做
	 */
	void openExamPaper(final String md5, String paperId, final boolean isRedo) {
		
		// A fresh Intent is used, so none of this activity's extras are passed on; the detail
		// screen receives only the values set below.
		Intent intent = new Intent();

		intent.setClass(hostActivity, VA06_ExamPointDetailActivity.class);
		
		intent.putExtra("sourceId", paperId);
		intent.putExtra("vipType", 1);//高端试卷1:试卷ID  2:知识点ID
		
		intent.putExtra("classId", classId + "");
		intent.putExtra("isPay", isPay);
		intent.putExtra("isVipPaper", true);
		intent.putExtra("isRedo", isRedo);
		intent.putExtra("md5", md5);
		intent.putExtra("examFlag", ExamTypeEnum.VIPPAPER.TYPEVALUE);
		
		startActivity(intent);
	}

	//请求试卷列表
	final void requestPaperList(final String classId, final int orderType, final int tabType, 
			final int userType, final boolean showUserRank, final boolean showPaperRank) {
		
		// Builds a VipPaperStartHandler from the arguments and runs it as request type 1 of a new
		// HttpRequest, separate from networkManager.
		new HttpRequest().execute(1, 
				new VipPaperStartHandler(this, orderType, showPaperRank, showUserRank, classId, userType, tabType));
	}

	/**
	 * 获取总页数
	 * @param total 总数
	 */
	int pageCount(final int total) {
		
		// Ten items per page, rounding up. For example, 25 gives 25 % 10 = 5, so 2 + 1 = 3 pages;
		// 20 gives exactly 2; and 0 gives 0.
		return total % 10 == 0 ? total/10 : total/10 + 1;
	}
}
