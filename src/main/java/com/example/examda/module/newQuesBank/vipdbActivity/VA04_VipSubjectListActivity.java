/*
 * Shows a pull-to-refresh list of one class's VIP topics. When tabId is 3 the expandable list uses
 * a ChapterAdapter, and otherwise a KnowledgeStatAdapter; the XListView itself is driven by an
 * AnswerClickListener4 adapter. initView reads the intent extras, resets the matching appSession
 * refresh flag, builds the views and starts the first request through networkManager with
 * requestCallback. onResume later restarts the list refresh only when another screen has set that
 * same flag. openPointDetail sends a tapped entry either to the point-detail screen or to the
 * learning-point screen, depending on the current class's VIP type.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

/**
 * 高端资源-知识点专题列表
 */
public class VA04_VipSubjectListActivity extends BaseActivity {

	XListView listView;
	
	/**
	 * Inflated from its own layout rather than found in this activity's layout; it receives
	 * expandAdapter.
	 */
	MyExpandListView expandListView;
	
	BaseExpandableListAdapter expandAdapter;
	
	AnswerClickListener4 listAdapter;
	
	String classId;
	
	/**
	 * Read from the "tabid" extra, default 1. The value 3 selects the chapter variant and the
	 * refreshKnowledgeList flag; any other value selects the knowledge-stat variant and
	 * refreshSubjectList.
	 */
	int tabId;
	
	LoadingDialog loadingDialog;
	
	boolean loaded = false;
	
	int isPay;
	int buyClassStatus;
	int vipType;//判断子类classId是否是高端 1：高端 0：非高端
	
	NetworkCallback requestCallback = new SubjectListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va04_vip_subject_list_activity);
		
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//是否需要刷新列表
		boolean refresh = tabId != 3 ? appSession.refreshSubjectList : appSession.refreshKnowledgeList;
		
		// The flag is cleared only after the refresh has started, so one request from another
		// screen causes one reload; while listView is null the flag stays set for a later resume.
		if (refresh && listView != null) {
			listView.startRefresh();
			
			if (tabId != 3) {
				appSession.refreshSubjectList = false;
			} else {
				appSession.refreshKnowledgeList = false;
			}
		}
	}
	
	//初始化页面
	private void initView(){
	
		// Reduces the current class's VIP type to 1 or 0: a type of 1 stays 1, and any other
		// value, such as 2, becomes 0.
		vipType = (appSession.getCurrentClass(CrashApplication.getInstance()).getVipTypes() == 1) ? 1 : 0;
		
		classId = getIntent().getStringExtra("classId");
		tabId = getIntent().getIntExtra("tabid", 1);
		buyClassStatus = getIntent().getIntExtra("buyClassStatus", 0);
		
		// Clears any flag left set earlier, since the request at the end of this method already
		// loads fresh data and the first onResume would otherwise start a second load.
		if (tabId != 3) {
			appSession.refreshSubjectList = false;
		} else {
			appSession.refreshKnowledgeList = false;
		}
		
		// isPay is looked up once here by classId and passed unchanged to both detail screens.
		isPay = appSession.getPayStatus(hostActivity, classId);
		
		listView = (XListView) findViewById(R.id.neb03_ebook_read_activity_content_container);
		
		//可扩展列表
		expandListView = (MyExpandListView) View
				.inflate(hostActivity, R.layout.va04_vip_subject_list_activity_expand_list, null);
		expandListView.setGroupIndicator(null);
		
		//知识点专题/章节专题差别
		if (tabId == 3) {
			
			expandAdapter = new ChapterAdapter(this);
			
		} else {
			
			expandAdapter = new KnowledgeStatAdapter(this);
			
			// The header and its click target are added only for the non-chapter variant, and only
			// when the "isYati" extra equals 1; the default 0 leaves the list without a header.
			int isYati = getIntent().getIntExtra("isYati", 0);
			
			if (isYati == 1) {
				//添加头部视图
				View headerView = View.inflate(hostActivity, R.layout.va04_vip_subject_list_activity_header, null);

				headerView.findViewById(R.id.va04_vip_subject_list_activity_view).setOnClickListener(new LoadClickListener(this));
				
				listView.addHeaderView(headerView);
			}
		}
		
		expandListView.setAdapter(expandAdapter);
		
		//列表适配器
		listAdapter = new AnswerClickListener4(this);

		listView.setAdapter(listAdapter);

		// Loading more pages is turned off, so only pull-to-refresh, handled by
		// XListRefreshListener, reloads the list.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new XListRefreshListener(this));
		
		//请求列表
		networkManager.request(1, requestCallback);
	}
	
	//打开考点详情
	void openPointDetail(KnowledgeStatEntity entity) {
		
		// Branches on the live VIP type rather than the cached vipType field: 0 opens the point
		// detail, and any other value opens the learning-point list.
		if (appSession.getCurrentClass(CrashApplication.getInstance()).getVipTypes() == 0) {//非高端
			
			// Reusing this activity's own intent carries all its incoming extras, such as tabid
			// and buyClassStatus, into the next screen along with the ones added below.
			Intent intent = getIntent();

			if (intent == null) {
				intent = new Intent();
			}

			intent.setClass(hostActivity, VA06_ExamPointDetailActivity.class);
			
			intent.putExtra("sourceId", entity.getChapterId() + "");
			
			// A knowledgeId of "0" sends vipType 1 and any other id sends 2; this line needs
			// getKnowledgeId to return a non-null value.
			if (entity.getKnowledgeId().equals("0")) {
				intent.putExtra("vipType", 1);
			} else {
				intent.putExtra("vipType", 2);
			}
			
			intent.putExtra("isPay", isPay);
			intent.putExtra("classId", classId + "");
			intent.putExtra("title", entity.getChapterName());
			intent.putExtra("examType", QuesTypeNames.getQuesTypeByName(hostActivity, entity.getExamType()));
			intent.putExtra("didCount", entity.getFinishedCount());
			intent.putExtra("learningStatus", entity.getStatus());
			intent.putExtra("vipCount", entity.getProblemCount());
			intent.putExtra("knowledgeId", entity.getKnowledgeId());
			intent.putExtra("isDisplayAnalyze", false);
			intent.putExtra("isVipPaper", false);
			
			startActivity(intent);
			
			
		} else {
			
			Intent intent = getIntent();
			
			if (intent == null) {
				intent = new Intent();
			}

			intent.setClass(hostActivity, VA08_LearningPointActivity.class);
			
			intent.putExtra("chapterId", entity.getChapterId());
			intent.putExtra("classId", classId + "");
			intent.putExtra("className", entity.getChapterName());
			intent.putExtra("isPay", isPay);
			intent.putExtra("isForecast", entity.getForecast());
			intent.putExtra("isDisplayAnalyze", false);
			
			startActivity(intent);
		}
		
	}

	/**
	 * 请求知识点专题列表
	 */
	final void requestSubjectList(final String objectId, final int examType, final int examMode, final int pageSize,
			final boolean autoDelete, final boolean showAnalyze, final boolean useNewExam) {
		
		// All seven arguments go into an ExamOpenCallback bound to this activity, which runs as
		// request type 1 of a new HttpRequest rather than through networkManager.
		new HttpRequest().execute(1, new ExamOpenCallback(this, useNewExam, examType, showAnalyze, autoDelete, objectId,pageSize, examMode));
	}
}
