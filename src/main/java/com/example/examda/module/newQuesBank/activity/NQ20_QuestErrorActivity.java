/*
 * Loads its data through network task 1 and shows it in a progress list and an expandable list
 * that starts hidden, then starts NQ04_NewExActivity with the chosen class, type and VIP flag.
 * onCreate builds the title bar and calls initViews, which wires both adapters, the two tab
 * headers and the VIP checkbox, then issues the first load with the shared callback. Each tab tap
 * opens a drop-down popup filled from classNodes or filterItems and flips that tab's arrow icon.
 * classId, the two selection indexes and vipFlag are shared by the popup, the callbacks and
 * openExamActivity. onActivityResult and onResume rerun network tasks, and three show*State
 * methods switch between the loader, the main content and the error layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;
import com.example.examda.module.newQuesBank.vipdbActivity.VA03_TabSubjectListActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.example.examda.view.owmDefile.ScrollListview;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NQ20_QuestErrorActivity extends BaseActivity implements
		OnClickListener {

	LoadingDialog loadingDialog;
	private View tabLayout;
	TextView tabView1, tabView2;
	/**
	 * Private, and flipped only by updateSortIcon(0) on each tap of the first tab, where it
	 * chooses the open or closed arrow icon.
	 */
	private boolean tabOneChecked = false;// 是否下拉
	private boolean tabTwoChecked = false;// 是否下拉

	ProgressListAdapter progressAdapter;// 进度列表适配器
	MyExpandListView expandListView;// 错题列表
	ScrollListview listView;// 进度列表

	ErrorQuesExpandableAdapter errorAdapter;// 错题列表适配器

	/**
	 * Read by showSortPopup for popup 0, where a null or empty list is tolerated by the index
	 * checks.
	 */
	List<ClassNode> classNodes;// 分类
	ArrayList<HashMap<String, Object>> filterItems;// 筛选
	List<ChapterEntity> chapterList;// 进度列表
	List<ExamTypeStat> statList;// 错题列表

	/**
	 * Taken from the session's current marks in onCreate and again on each RESULT_OK return;
	 * openExamActivity sends it under the classId extra.
	 */
	String classId;// 考核类目
	String pendingObjectId;
	String extraText;
	/**
	 * requestType chooses which task onResume reruns (0 gives task 2, any other value task 3); the
	 * two indexes start at 0 and pick the popup's initial class and chapter.
	 */
	int requestType, selectedClassIndex = 0, selectedChapterIndex = 0;
	/**
	 * 1 when the intent carried isVip true, otherwise 0; it selects the VIP or normal examFlag and
	 * is passed on as an int isVip extra.
	 */
	int vipFlag = 0;
	/** 选中的分类名 */
	String selectedGroupName;

	PopupWindow popupWindow;// 分类弹出窗口

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_questbank_quest_list);
		showTitleRes(R.string.exam_mode_Error, R.color.white,
				R.color.title_layout2);
		showIconBar(R.drawable.select_mark_bg);
		ImageButton backButton = (ImageButton) findViewById(R.id.backBtn);
		int padding = (int) getResources().getDimension(
				R.dimen.padding_popup_list);
		// Left padding is zero, while top, right and bottom use padding_popup_list.
		backButton.setPadding(0, padding, padding, padding);
		backButton.setOnClickListener(new BackClickListener4(this));
		setImageButton(new SelectMarksClickListener2(this),
				R.drawable.selectmark_ic);

		// Set before initViews, which issues network task 1 at its end.
		classId = appSession.getCurrentMarks(CrashApplication.getInstance())
				.getClassId();

		initViews();

		findViewById(R.id.ll_buy_vip).setOnClickListener(
				new VipQuesClickListener(this));
	}

	/**
	 * A field initializer runs when the object is constructed, so this callback exists before
	 * onCreate. Every execute call in this class reuses the same instance.
	 */
	NetworkCallback callback = new ErrorQuesCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any request code returning RESULT_OK rereads classId
		// from the session and reruns task 1.
		if (resultCode == Activity.RESULT_OK) {
			classId = appSession.getCurrentMarks(hostActivity).getClassId();
			networkManager.execute(1, callback);
		}
	}

	private void initViews() {
		tabView1 = (TextView) findViewById(R.id.tvexamtype);
		tabView2 = (TextView) findViewById(R.id.tvmorefunction);
		tabLayout = findViewById(R.id.include4);
		listView = (ScrollListview) findViewById(R.id.sListview);
		expandListView = (MyExpandListView) findViewById(R.id.mylistview);
		// The expandable list starts hidden with no group indicator, so only the progress list is
		// visible at first.
		expandListView.setGroupIndicator(null);
		expandListView.setVisibility(View.GONE);

		progressAdapter = new ProgressListAdapter(this);
		listView.setAdapter(progressAdapter);

		errorAdapter = new ErrorQuesExpandableAdapter(this);
		expandListView.setAdapter(errorAdapter);

		tabView1.setOnClickListener(this);
		tabView2.setOnClickListener(this);

		// The checkbox starts in the intent's VIP state; the box and its surrounding row each get
		// a listener holding the same box.
		boolean isVip = getIntent().getBooleanExtra("isVip", false);
		vipFlag = isVip ? 1 : 0;
		final CheckBox checkBox = (CheckBox) findViewById(R.id.chk_aleadyHav);
		checkBox.setChecked(isVip);
		checkBox.setOnClickListener(new VipCheckListener(this, checkBox));
		((LinearLayout) findViewById(R.id.ll_aleadyHav))
				.setOnClickListener(new VipToggleListener(this, checkBox));

		// Issued last, after both adapters, the tab listeners and vipFlag are in place.
		networkManager.execute(1, callback);
	}

	/**
	 * 分类加载后显示筛选栏
	 */
	final void setupTabs() {
		tabLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取错题列表
	 */
	final void requestErrorList() {
		// Each call builds a new HttpRequest with tag 1 and a fresh ErrorDetailCallback bound to
		// this activity.
		int tag = 1;
		HttpRequest mHttpRequest = new HttpRequest();
		mHttpRequest.execute(tag, new ErrorDetailCallback(this));
	}

	/**
	 * 测试题接口
	 */
	final void startErrorExam(String classId, int ctype, int examType,
			int pageType, boolean displayAnalyze, boolean isAutoDelete) {

		// Every argument is handed to the callback's constructor; nothing is stored on the
		// activity here.
		HttpRequest mHttpRequest = new HttpRequest();
		mHttpRequest.execute(
				1,
				new ErrorExamStartCallback(this, ctype, isAutoDelete,
						displayAnalyze, classId, pageType, examType));
	}

	/**
	 * 打开考试
	 */
	final void openExamActivity(String classId, int ctype, int examType,
			boolean isAutoDelete, boolean displayAnalyze) {
		// 开始考试
		Intent i = new Intent(hostActivity, NQ04_NewExActivity.class);
		// The field classId is sent as classId while the parameter of the same name is sent as
		// objectId; likewise ctype goes out as examType and examType as extractType.
		i.putExtra("classId", this.classId);
		i.putExtra("objectId", classId);
		if (vipFlag == 1) {
			i.putExtra("examFlag", ExamTypeEnum.VIPERRORQUES.TYPEVALUE);
		} else {
			i.putExtra("examFlag", ExamTypeEnum.ERRORQUESDB.TYPEVALUE);
		}
		i.putExtra("examType", ctype);
		i.putExtra("extractType", examType);
		i.putExtra("isDisplayAnalyze", displayAnalyze);
		i.putExtra("isAutoDelete", isAutoDelete);
		// isRedo is always false here, and isVip is an int extra rather than a boolean.
		i.putExtra("isRedo", false);
		i.putExtra("isVip", vipFlag);
		startActivity(i);
	}

	/**
	 * 显示加载状态
	 */
	final void showLoadingState() {
		// The three views are switched inside one try in a fixed order; if a lookup returns null,
		// the remaining steps are skipped without error and the screen is left partly switched.
		try {
			findViewById(R.id.loader).setVisibility(View.VISIBLE);
			findViewById(R.id.mainLayout).setVisibility(View.GONE);
			findViewById(R.id.error_layout).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示数据状态
	 */
	final void showContentState() {
		try {
			findViewById(R.id.loader).setVisibility(View.GONE);
			findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.error_layout).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示错误状态
	 */
	final void showErrorState(Integer imageResource, String text,
			NetworkCallback reloadRequest, boolean showReload) {
		try {
			// Set before any view work, so the task type changes even if a later view lookup
			// fails.
			networkManager.setTaskType(1);
			findViewById(R.id.loader).setVisibility(View.GONE);
			findViewById(R.id.mainLayout).setVisibility(View.GONE);
			findViewById(R.id.error_layout).setVisibility(View.VISIBLE);

			// A null image keeps whatever icon the warning view already shows; a null text
			// likewise keeps the current label.
			if (imageResource != null) {
				ImageView thumbNail = ((ImageView) findViewById(R.id.img_warning));
				thumbNail.setImageResource(imageResource.intValue());
			}

			if (text != null) {
				TextView thumbTitle = (TextView) findViewById(R.id.btn_reload);
				thumbTitle.setText(text);
			}

			// Clearing is needed because a retry listener set by an earlier call would otherwise
			// stay attached to the layout.
			if (!showReload || reloadRequest == null) {
				findViewById(R.id.error_layout).setOnClickListener(null);
			} else {
				findViewById(R.id.error_layout).setOnClickListener(
						new RetryClickListener4(this, reloadRequest));
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab opens its popup and then flips its arrow: the first tab uses popup 0, built
		// from classNodes, and the second uses popup 1, built from filterItems.
		switch (v.getId()) {
		case R.id.tvexamtype:

			showSortPopup(tabLayout, 0);
			updateSortIcon(0);

			break;
		case R.id.tvmorefunction:
			showSortPopup(tabLayout, 1);
			updateSortIcon(1);
			break;
		default:
			break;
		}

	}

	/**
	 * 
	 * 功能：进行显示popup
	 * 
	 */
	@SuppressLint("HandlerLeak")
	private void showSortPopup(View view, int which) {
		// 获取自身的长宽高
		Display display = getWindowManager().getDefaultDisplay();
		// Inflated without a parent, so its layout params are set here to the full display width
		// and a wrapped height.
		ViewGroup dropLayout = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.library_filter_dropdawn, null);
		dropLayout.setLayoutParams(new LayoutParams(display
				.getWidth(), LayoutParams.WRAP_CONTENT));
		// A new window is built on every open and stored in popupWindow, replacing any earlier
		// reference.
		popupWindow = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));
		popupWindow.setContentView(dropLayout);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);// 设置触摸到窗口之外可以隐藏
		popupWindow.setFocusable(true);// 获取焦点
		popupWindow.showAsDropDown(view);

		((LinearLayout) dropLayout.findViewById(R.id.empty_layout))
				.setOnClickListener(new PopupDismissClickListener2(this));

		// Popup 0 is a two-column picker, with classes on the left and the children of the
		// selected class on the right; popup 1 fills only the left column, from filterItems.
		if (which == 0) {

			final ListView optionList = (ListView) dropLayout
					.findViewById(R.id.left_lv);
			final ListView titleList = (ListView) dropLayout
					.findViewById(R.id.right_lv);
			final LinearLayout showTitlelayout = (LinearLayout) dropLayout
					.findViewById(R.id.ll_show_right);

			if (optionList != null) {
				SelectionAdapter clueAdapter = new SelectionAdapter(this, which);
				clueAdapter.setChapters(classNodes);
				optionList.setAdapter(clueAdapter);
				if (selectedChapterIndex >= 0)
					titleList.setSelection(selectedChapterIndex);
				clueAdapter.setViews(titleList, showTitlelayout);
				clueAdapter.notifyDataSetChanged();

				// An index of -1 or a null entry at selectedClassIndex also falls back to class 0.
				// If class 0 is null as well, subjectCatalogs stays null and the right column is
				// hidden.
				List<ClassNode> subjectCatalogs = null;
				// An index outside classNodes falls back to the first class. The fallback is
				// skipped when the list is empty.
				if (selectedClassIndex > -1 && classNodes != null
						&& selectedClassIndex < classNodes.size()
						&& classNodes.get(selectedClassIndex) != null) {
					subjectCatalogs = classNodes.get(selectedClassIndex)
							.getChildren();
				} else if (classNodes != null && !classNodes.isEmpty()
						&& classNodes.get(0) != null) {
					subjectCatalogs = classNodes.get(0).getChildren();
				}

				if (subjectCatalogs != null) {
					// 有数据
					if (showTitlelayout != null) {
						showTitlelayout.setVisibility(View.VISIBLE);
					}
					final ChapterNameAdapter titleAdapter = new ChapterNameAdapter(
							this, subjectCatalogs);
					titleList.setAdapter(titleAdapter);
					titleAdapter.notifyDataSetInvalidated();
				} else {
					if (showTitlelayout != null) {
						showTitlelayout.setVisibility(View.GONE);
					}
				}
			}
		} else if (which == 1) {
			final ListView optionList = (ListView) dropLayout
					.findViewById(R.id.left_lv);

			if (optionList != null) {
				SelectionAdapter clueAdapter = new SelectionAdapter(this, which);
				clueAdapter.setOptions(filterItems);
				optionList.setAdapter(clueAdapter);
				clueAdapter.notifyDataSetChanged();
			}
		}

		// The dismiss listener is given which, so it knows which tab opened this popup.
		popupWindow.setOnDismissListener(new PopupDismissListener6(this, which));
		// Message 1 reaches the handler at least 10 ms later, after this method has returned and
		// the popup has been shown; the handler holds the inflated layout.
		Handler mHandler = new HeaderResizeHandler(this, dropLayout);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 10);
	}

	@SuppressLint("NewApi")
	void updateSortIcon(int which) {

		switch (which) {
		case 0:
			// Each call flips the state, so a second tap on the same tab shows the closed arrow
			// again.
			tabOneChecked = !tabOneChecked;
			if (tabView1 != null) {
				Drawable drawable;
				if (tabOneChecked) {
					drawable = getResources()
							.getDrawable(R.drawable.popup_open_icon);
				} else {
					drawable = getResources().getDrawable(
							R.drawable.popup_close_icon);
				}
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tabView1.setCompoundDrawables(null, null, drawable, null);
			}
			break;
		case 1:
			tabTwoChecked = !tabTwoChecked;
			if (tabView2 != null) {
				Drawable drawable;
				if (tabTwoChecked) {
					drawable = getResources()
							.getDrawable(R.drawable.popup_open_icon);
				} else {
					drawable = getResources().getDrawable(
							R.drawable.popup_close_icon);
				}

				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tabView2.setCompoundDrawables(null, null, drawable, null);

			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {

		// Rerun once per setting of the session flag: requestType 0 gives task 2 and any other
		// value task 3. The flag is cleared before super.onResume.
		if (appSession.isPlaying) {
			if (requestType == 0) {
				networkManager.execute(2, callback);
			} else {
				networkManager.execute(3, callback);
			}
			appSession.isPlaying = false;
		}

		super.onResume();
	}

	@Override
	public void onBackPressed() {

		// If a VA03_TabSubjectListActivity instance is live, message 0 is sent to its handler
		// before this screen finishes.
		if (VA03_TabSubjectListActivity.instance != null) {
			VA03_TabSubjectListActivity.instance.handler.sendEmptyMessage(0);
		}
		finish();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
