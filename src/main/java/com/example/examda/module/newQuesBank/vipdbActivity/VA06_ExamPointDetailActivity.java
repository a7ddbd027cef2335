/*
 * Shows either one exam point or one VIP paper, chosen by the "isVipPaper" extra, with progress,
 * learning status and rich-text content. readArguments decides the mode and starts request type 1
 * for a point or type 3 for a paper, through networkManager with requestCallback. initView then
 * builds the views from whatever fields are filled in by that time, including learningInfo when it
 * is set. loadWebContent and injectImageClick work as a pair: the first registers an
 * ActivityHolder under the name "imagelistner", and the second runs a script that routes each
 * image tap to that object's openImage. Saved state keeps the identifying values across
 * recreation, and onResume repeats the mode's request when refreshPointDetail is set.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ProgressInfo;
import com.example.examda.module.newQuesBank.view.StickyScrollView;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

/**
 * 高端资源-知识点详情
 */
public class VA06_ExamPointDetailActivity extends BaseActivity {

	/**
	 * Holds either the launching intent's extras or, after recreation, the saved state; sourceId,
	 * classId, title and the counts are read from it.
	 */
	private Bundle intentExtras;
	
    StickyScrollView scrollView;
	
	String sourceId;
	
	String classId;
	
	private TextView titleView;
	private TextView progressView;
	private TextView learnCountView;
	private TextView statusView;
	
	private RelativeLayout buttonLayout;
	
	/**
	 * Total number of items for the point; shown as the denominator of the progress text.
	 */
	private int vipCount;
	/**
	 * Number of items already done; shown as the numerator of the progress text.
	 */
	private int didCount;
	
	/**
	 * Stays -1 until read from the "learningStatus" extra. initView gives 0 and 2 their own icon,
	 * colour and text, and uses the default set for any other value.
	 */
	private int learningStatus = -1;
	
	String title;
	
	LoadingDialog loadingDialog;
	
	boolean isVipPaper;
	
	/**
	 * Remains null until it is set elsewhere; while it is null, initView leaves the learned-count
	 * and status views unchanged.
	 */
	ProgressInfo learningInfo;
	
	boolean hasRefreshed = false;
	
    /*
     * 是否是重做
     */
    boolean isRedo = false;
    
    /*
     * 接口回调
     */
    NetworkCallback requestCallback = new ExamPointDetailCallback(this);

    @SuppressLint("HandlerLeak")
    Handler handler = new ScrollTopHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.va06_exam_point_detail_activity);
        
        readArguments(savedInstanceState);
	}
	
	//读取传递参数
	private void readArguments(final Bundle savedInstanceState){
		
		// After recreation the saved state replaces the intent extras; it holds classId,
		// sourceId, title, vipCount and didCount.
		intentExtras = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
		
		// These two values are always read from the intent, never from the saved state, so after
		// recreation they depend on the activity keeping its intent.
		learningStatus = getIntent().getIntExtra("learningStatus", -1);
		isVipPaper = getIntent().getBooleanExtra("isVipPaper", false);
		
		//1:试卷id 2:知识点id
		sourceId = intentExtras.getString("sourceId");
		classId = intentExtras.getString("classId");

		// A point with extras reads its title and counts and uses request type 1. Otherwise, as
		// for a VIP paper, the "isRedo" extra is read and request type 3 is used.
		if (intentExtras!= null && !isVipPaper) {
			//考点标题
			title = intentExtras.getString("title");
			//高端资源数量
			vipCount = intentExtras.getInt("vipCount", 0);
			didCount = intentExtras.getInt("didCount", 0);
			
			networkManager.request(1, requestCallback);
			
		} else {
			isRedo = getIntent().getBooleanExtra("isRedo", false);
			
			networkManager.request(3, requestCallback);
		}
	}
	
	//初始化页面
	final void initView(){
		
		// Nothing in this class calls initView. It reads title, the counts, isVipPaper and
		// learningInfo, so these must be set before it runs.
		showTitle(title, R.color.title_bg_white, R.color.title_text_dark);
		showIconBar(R.drawable.btn_arrow_left);
		
		scrollView = (StickyScrollView) findViewById(R.id.neb03_ebook_read_activity_content_container);
		
        buttonLayout = (RelativeLayout) findViewById(R.id.va06_exam_point_detail_activity_button_layout);
        
        titleView = (TextView) findViewById(R.id.va06_exam_point_detail_activity_title_view);

        if (intentExtras != null) {
            titleView.setText(title);
        }

        progressView = (TextView) findViewById(R.id.va06_exam_point_detail_activity_progress_view);
        learnCountView = (TextView) findViewById(R.id.va06_exam_point_detail_activity_learn_count_view);
        statusView = (TextView) findViewById(R.id.va06_exam_point_detail_activity_status_view);
        
        // The web view starts hidden; loadWebContent fills it later.
        findViewById(R.id.va05_vip_spot_ques_activity_web_view).setVisibility(View.GONE);
        
        ImageView arrowView = (ImageView) findViewById(R.id.va06_exam_point_detail_activity_arrow_view);
        arrowView.setImageDrawable(getResources().getDrawable(R.drawable.ico_arrow_down_red));
        
        //高端会员且有知识点时显示
        int visibility = (appSession.getCurrentClass(CrashApplication.getInstance()).getVipTypes() != 0 
        		&& getIntent().getIntExtra("knowledgeId", 0) != 0) ? View.VISIBLE : View.GONE;
        
        ((FrameLayout) findViewById(R.id.va06_exam_point_detail_activity_view_5)).setVisibility(visibility);
        // One visibility value drives all three views. For example, a VIP type of 1 with a
        // knowledgeId extra of 5 shows them, while a VIP type of 0, or a missing knowledgeId read
        // as 0, hides all three.
        findViewById(R.id.va06_exam_point_detail_activity_view_6).setVisibility(visibility);
        findViewById(R.id.va06_exam_point_detail_activity_view_4).setVisibility(visibility);
        
        findViewById(R.id.va06_exam_point_detail_activity_view_7).setOnClickListener(new VipStartFirstClickListener(this));

        findViewById(R.id.va06_exam_point_detail_activity_view_8).setOnClickListener(new VipStartSecondClickListener(this));
        
        buttonLayout.setOnClickListener(new ToggleVisibilityClickListener(this));
        
        // view and view_2 appear only for a VIP paper and view_3 only for a point, so exactly one
        // of the two groups is visible.
        findViewById(R.id.va06_exam_point_detail_activity_view).setVisibility(isVipPaper ? View.VISIBLE : View.GONE);
        findViewById(R.id.va06_exam_point_detail_activity_view_2).setVisibility(isVipPaper ? View.VISIBLE : View.GONE);
        findViewById(R.id.va06_exam_point_detail_activity_view_3).setVisibility(isVipPaper ? View.GONE : View.VISIBLE);
        
        // With didCount 3 and vipCount 10 this reads "3/10题"; for a VIP paper both counts stay 0
        // unless they are set elsewhere.
        progressView.setText(didCount + "/" + vipCount + "题");

        if (learningInfo != null) {
        	
            learnCountView.setText("已学" + learningInfo.getScore() + "次");

            Drawable drawable = getResources().getDrawable(R.drawable.vip_kd_ico_cry);

            // The remark only decides whether learningStatus is consulted: with a null remark, the
            // default icon, colour and text set above are used whatever the status is.
            String status = learningInfo.getRemark();

            int textColor = getResources().getColor(R.color.va06_exam_point_detail_activity_color_2);

            String statusText = getString(R.string.va06_exam_point_detail_activity_text_2);

            if (status != null) {

                if (learningStatus == 0) {

                    drawable = getResources().getDrawable(R.drawable.vip_kd_ico_zzx);

                    textColor = getResources().getColor(R.color.va06_exam_point_detail_activity_color);

                    statusText = getString(R.string.va06_exam_point_detail_activity_text);

                } else if (learningStatus == 2) {

                    drawable = getResources().getDrawable(R.drawable.vip_kd_ico_yzw);

                    textColor = getResources().getColor(R.color.common_color_2);

                    statusText = getString(R.string.va06_exam_point_detail_activity_text_3);

                } else {

                    drawable = getResources().getDrawable(R.drawable.vip_kd_ico_cry);

                    textColor = getResources().getColor(R.color.va06_exam_point_detail_activity_color_2);

                    statusText = getString(R.string.va06_exam_point_detail_activity_text_2);
                }
            }

            statusView.setTextColor(textColor);

            statusView.setText(statusText);

            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            statusView.setCompoundDrawables(drawable, null, null, null);
        }
        
	}
	
    // 请求考点练习状态
    void requestPointStatus(final int requestType, final int vipCount, final int examMode) {

        // Runs a VipExamRequestCallback built from the three arguments as request type 1 of a new
        // HttpRequest; networkManager and requestCallback are not involved.
        new HttpRequest().execute(1,
                new VipExamRequestCallback(this, examMode, vipCount, requestType));
    }
    
	/**
	 * 请求试题列表
	 * @param md5 试卷md5
	 */
	void requestExamList(final String md5, final String paperJson, final int examMode){
		
		// Only md5 and examMode are passed to the ExamCodeRequestCallback, which runs as request
		// type 1 of a new HttpRequest.
		new HttpRequest().execute(1, new ExamCodeRequestCallback(this, examMode, md5));
	}
	
	/**
	 * 显示富文本内容
	 * @param content 内容
	 */
	@SuppressLint("SetJavaScriptEnabled")
	void loadWebContent(final String content) {
		
		BanDoubleClickWebView webView = (BanDoubleClickWebView) findViewById(R.id.va05_vip_spot_ques_activity_web_view);
		
		// The interface is registered before the content loads, so the script from
		// injectImageClick can find window.imagelistner.
		webView.addJavascriptInterface(new ActivityHolder(this), "imagelistner");
		
		webView.setWebViewClient(new ExamPointWebViewClient(this));
		
		appSession.loadWebContent(webView, hostActivity, content, 2);
	}
	
	/**
	 * 添加图片点击事件
	 * @param webView
	 */
	void injectImageClick(WebView webView) {
		
		// The script attaches an onclick handler to every img element present when it runs, and
		// each handler passes its own src to openImage. Images added to the page later get no
		// handler.
		webView.loadUrl("javascript:(function(){" + 
				"var objs = document.getElementsByTagName(\"img\"); " + 
				"for(var i=0;i<objs.length;i++)  " + 
				"{" + 
				"    objs[i].onclick=function()  " + 
				"    {  " + 
				"        window.imagelistner.openImage(this.src);  " + 
				"    }" + 
				"  }" + 
				"})()");
	}
	
    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);
        
    	// These five values are exactly what readArguments reads back from the saved bundle.
    	// isVipPaper, learningStatus and isRedo are not saved, because they are re-read from the
    	// intent.
    	outState.putString("classId", classId);

        outState.putString("sourceId", sourceId);
        
        outState.putString("title", title);
        
        outState.putInt("vipCount", vipCount);
        
        outState.putInt("didCount", didCount);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	if (appSession.refreshPointDetail) {
    		
    		// The flag is cleared before the request, so one flag causes one reload. The request
    		// type matches readArguments: 1 for a point and 3 for a VIP paper.
    		appSession.refreshPointDetail = false;
    		
	    	if (!isVipPaper) {
	    		
	    		networkManager.request(1, requestCallback);
	    		
			} else {
				
				networkManager.request(3, requestCallback);
			}
    	}
    }
}
