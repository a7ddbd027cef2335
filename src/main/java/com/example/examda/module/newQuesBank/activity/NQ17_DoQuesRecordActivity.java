/*
 * Shows the user's answering record as a pull-to-refresh list with two filter tabs above it.
 * onCreate builds the views, reads the current class id from the session, sends network task 1 to
 * dataListener and runs a separate HttpRequest with a cache callback. Each filter tab opens a
 * popup under the tab bar: type 0 lists examGroups with their children, type 1 lists typeItems.
 * examType, groupIndex and subIndex hold the filter state that the popup, updateFilterTip and
 * toggleErrorMode share, and showContent4, showEmpty and showError switch between the content,
 * empty and failure panels.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;
import com.example.examda.module.newQuesBank.vipdbActivity.VA06_ExamPointDetailActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名：NQ17_DoQuesRecordActivity
 * 		 
 */


public class NQ17_DoQuesRecordActivity extends BaseActivity implements View.OnClickListener {

	List<HistoryV2Dto> recordList,
						 filteredRecords;
	/**
	 * Category tree for filter popup type 0; when it is null or empty the sub-category column is
	 * hidden.
	 */
	List<ClassNode> examGroups;
	/**
	 * Rows for filter popup type 1, handed to FilterMenuAdapter.setMenuItems.
	 */
	ArrayList<HashMap<String, Object>> typeItems;
	
	PopupWindow filterPopup;
	DoQuesRecordAdapter recordAdapter;
	
	TextView filterTabView0,
		     filterTabView1;
	String classId,
		   lastQuery;
		     
	/**
	 * groupIndex picks the examGroups entry whose children fill the sub-category list, subIndex is
	 * the sub-row to scroll to, and examType is switched by toggleErrorMode.
	 */
	int examType = 0,
		groupIndex = 0,
		subIndex = 0,
		pageSize = 10,
		currentPage = 1,
		sortMode = 0;
	
	private View filterBar;
	/**
	 * Arrow state per tab, flipped on each tab tap by toggleArrow; true shows the up arrow.
	 */
	private boolean firstTabToggled = false,
					secondTabToggled = false;
	boolean vipFlag = false,
			refreshing = false;
	
	XListView recordListView;
	LoadingDialog loadingDialog;
	
	List<String> labelList = new ArrayList<>();
	HorizontalScrollView horizontalScrollView = null;
	
	NetworkCallback dataListener = new DoQuesRecordRequestCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_activity_do_questions_record);
		showTitleRes(R.string.bp09_title_question_answering_record,
				Integer.valueOf(R.color.red_dark),
				Integer.valueOf(R.color.red));
		showIconBar(Integer.valueOf(R.drawable.shape_btm_line_gray));
		setImageButton(new DoQuesRecordSelectMarksListener(this), R.drawable.ic_title_btn2);
		// initViews runs first so the list view and adapter exist before the requests below are
		// sent.
		initViews();
		// Read before sending task 1, and read again in onActivityResult on RESULT_OK.
		classId = appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		networkManager.request(1, dataListener);
		loadRecords();
	}
	
	/**
	 * Runs task 1 through a fresh HttpRequest with DoQuesRecordCacheCallback, separate from the
	 * networkManager request in onCreate.
	 */
	private void loadRecords() {
		HttpRequest fetch = new HttpRequest();
		fetch.execute(1, new DoQuesRecordCacheCallback(this));
	}
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result re-reads the class and reloads.
		if(resultCode == RESULT_OK) {
			classId = appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
			networkManager.request(1, dataListener);
		}
	}

	private void initViews() {
		filterTabView0 = (TextView) findViewById(R.id.tabView0);
		filterTabView1 = (TextView) findViewById(R.id.tabView1);
		filterBar  = findViewById(R.id.tabBar);
		
		recordListView = (XListView) findViewById(R.id.quesAnswerLV);
		recordAdapter = new DoQuesRecordAdapter(this, hostActivity);
		recordListView.setAdapter(recordAdapter);
		// Pull-up loading starts enabled; toggleErrorMode turns it off before starting a refresh.
		recordListView.setPullLoadEnable(true);
		recordListView.setXListViewListener(new DoQuesRecordPullListener(this));
		
		filterTabView0.setOnClickListener(this);
		filterTabView1.setOnClickListener(this);
	}

	/**
	 * Opens VA06_ExamPointDetailActivity as a VIP paper with vipType 1; classId + "" turns a null
	 * classId into the text "null".
	 */
	void openExamPoint(String md5, String sourceId, boolean isRedo, int isPay){	
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(hostActivity, VA06_ExamPointDetailActivity.class);
		bundle.putString("sourceId", sourceId);
		bundle.putInt("vipType", 1);
		bundle.putString("classId", classId + "");
		bundle.putInt("isPay", isPay);
		bundle.putBoolean("isVipPaper", true);
		bundle.putBoolean("isRedo", isRedo);
		bundle.putString("md5", md5);
		bundle.putInt("examFlag", ExamTypeEnum.VIPPAPER.TYPEVALUE);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Runs task 1 with an ExamOpenCallback that carries type, sourceId and lastQuery; this
	 * parameter shadows the lastQuery field.
	 */
	void requestHistory(String lastQuery, int type,String sourceId) {
		HttpRequest fetch = new HttpRequest();
		ExamOpenCallback openCacheCallback = new ExamOpenCallback(this, type,sourceId, lastQuery); 
		fetch.execute(1, openCacheCallback);
	}
	
	/**
	 * Leaves only the content panel visible; any exception, such as from a missing view, is
	 * swallowed.
	 */
	final void showContent4() {
		try {
			findViewById(R.id.vipcontentHost).setVisibility(View.VISIBLE);
			findViewById(R.id.vipemptyIndicator).setVisibility(View.GONE);
			findViewById(R.id.vipbg_loadfailHost).setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Leaves only the empty indicator visible, with exceptions swallowed the same way.
	 */
	final void showEmpty() {
		try {
			findViewById(R.id.vipcontentHost).setVisibility(View.GONE);
			findViewById(R.id.vipemptyIndicator).setVisibility(View.VISIBLE);
			findViewById(R.id.vipbg_loadfailHost).setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}

	
	/**
	 * Shows the load-failure panel; the panel acts as a retry button only when retryable is true
	 * and retryCallback is non-null, otherwise any old retry listener is removed.
	 */
	final void showError(Integer iconRes, String message, NetworkCallback retryCallback, boolean retryable) {
		try {
			networkManager.setTaskType(1);
			findViewById(R.id.vipcontentHost).setVisibility(View.GONE);
			findViewById(R.id.vipemptyIndicator).setVisibility(View.GONE);
			findViewById(R.id.vipbg_loadfailHost).setVisibility(View.VISIBLE);
			
			// A null icon or null message keeps whatever the panel showed before.
			if(iconRes != null) {
				((ImageView) findViewById(R.id.vipbg_loadfail_imageView)).setImageResource(iconRes.intValue());
			}
			
			if(message != null) {
				((TextView) findViewById(R.id.vipbg_loadfail_textView)).setText(message);
			}
			
			// Clearing the listener keeps a retry set by an earlier call from firing on a later
			// error that is not retryable.
			if(retryable && retryCallback != null) {
				findViewById(R.id.vipbg_loadfailHost).setOnClickListener(new RetryClickListener3(this, retryCallback));
			} else {
				findViewById(R.id.vipbg_loadfailHost).setOnClickListener(null);
			}
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each tab opens its own popup type and flips its own arrow; other ids are ignored.
		switch(v.getId()) {
		case R.id.tabView0:
			showFilterPopup(filterBar, 0);
			toggleArrow(0);
			break;
		case R.id.tabView1:
			showFilterPopup(filterBar, 1);
			toggleArrow(1);
			break;
		}
	}
	
	@SuppressLint("HandlerLeak")
	private void showFilterPopup(View anchorView, final int windowType) {
		Display display = this.getWindowManager().getDefaultDisplay();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Content and popup both take the full display width, and the height wraps the content.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.popup_filter_menu, null);
		v.setLayoutParams(params);

		filterPopup = new PopupWindow(this);
		filterPopup.setWidth(display.getWidth());
		filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		filterPopup.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));

		filterPopup.setContentView(v);
		filterPopup.setTouchable(true);
		filterPopup.setOutsideTouchable(true);
		// With a background set, touches outside and the Back key dismiss the popup, which runs
		// the dismiss listener set below.
		filterPopup.setFocusable(true);
		
		filterPopup.showAsDropDown(anchorView);
		LinearLayout closeButton = (LinearLayout) v
				.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new PopupCloseListener(this));

		if (windowType == 0) {
			final ListView categoryListView = (ListView) v
					.findViewById(R.id.listView1);
			final ListView subCategoryListView = (ListView) v
					.findViewById(R.id.listView2);
			final LinearLayout subCat = (LinearLayout) v
					.findViewById(R.id.subCatLayout);

			if (categoryListView != null) {

				FilterMenuAdapter adapter = new FilterMenuAdapter(this, windowType);
				adapter.setCategories(examGroups);

				categoryListView.setAdapter(adapter);
				if (subIndex >= 0) {
					subCategoryListView.setSelection(subIndex);
				}

				// bindViews hands the adapter the sub-category list and its column.
				adapter.bindViews(subCategoryListView, subCat);
				adapter.notifyDataSetChanged();

				List<ClassNode> subRows = null;

				// fall back to the first group when the selected one is unusable
				if (groupIndex > -1 && this.examGroups != null && groupIndex < this.examGroups.size()
						&& this.examGroups.get(groupIndex) != null) {
					subRows = this.examGroups.get(groupIndex).getChildren();
				} else if (this.examGroups != null && !this.examGroups.isEmpty() && this.examGroups.get(0) != null) {
					subRows = this.examGroups.get(0).getChildren();
				}

				// Example: groupIndex 5 with three groups falls back to group 0's children; a null
				// or empty examGroups leaves subRows null and hides the sub-category column.
				if (subRows != null) {
					if (subCat != null) {
						subCat.setVisibility(View.VISIBLE);
					}

					QuestionItemAdapter adapter2 = new QuestionItemAdapter(this, subRows);
					subCategoryListView.setAdapter(adapter2);
					adapter2.notifyDataSetInvalidated();
				} else {
					if (subCat != null) {
						subCat.setVisibility(View.GONE);
					}
				}
			}
		} else if (windowType == 1) {

			final ListView categoryListView = (ListView) v
					.findViewById(R.id.listView1);

			if (categoryListView != null) {

				FilterMenuAdapter adapter = new FilterMenuAdapter(this, windowType);
				adapter.setMenuItems(this.typeItems);

				categoryListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

			}
		}

		filterPopup.setOnDismissListener(new PopupDismissListener5(this,windowType));
		// Sends message 1 with the inflated content view to LayoutHeightHandler 10 ms later, after
		// showAsDropDown has already shown the popup.
		Handler h = new LayoutHeightHandler(this,v);
		Message timeoutMessage = h.obtainMessage(1);
		h.sendMessageDelayed(timeoutMessage, 10);
	}
	
	/**
	 * Titles the second filter row from examType: error types get the errors-only title, favourite
	 * types the favourites-only title, and any other type an empty title while the row stays
	 * hidden.
	 */
	final void updateFilterTip() {
		// The second filter row shows only for error and favourite types.
		int visibility = View.GONE;
		if(examType == ExamTypeEnum.ERRORQUESDB.TYPEVALUE || examType == ExamTypeEnum.VIPFAVQUES.TYPEVALUE
									  || examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE || examType == ExamTypeEnum.VIPERRORQUES.TYPEVALUE) {
			visibility = View.VISIBLE;
		}
		
		int titleRes = 0;
		String title = "";
		if(examType == ExamTypeEnum.ERRORQUESDB.TYPEVALUE || examType == ExamTypeEnum.VIPERRORQUES.TYPEVALUE) {
			titleRes = R.string.bp09_filter_errors_only_title;
			title = getString(titleRes);
		} else if(examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE || examType == ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
			titleRes = R.string.bp09_filter_favorites_only_title;
			title = getString(titleRes);
		}
		
		((TextView) findViewById(R.id.secondCategoryTextView)).setText(title);
		
		LinearLayout vv = (LinearLayout) findViewById(R.id.seconLayout);
		vv.setVisibility(visibility);
		
		CheckBox cv = (CheckBox) findViewById(R.id.categoryCheckBox);
		// Both listeners are set again on every call, so repeated calls replace them rather than
		// add more.
		cv.setOnClickListener(new DoQuesRecordCheckBoxListener(this,cv));
		vv.setOnClickListener(new DoQuesRecordCheckToggleListener(this, cv));
	}
	
	/**
	 * Switches between the plain and VIP form of the error or favourite type: when checked,
	 * ERRORQUESDB becomes VIPERRORQUES and FAVEXAMTYPE becomes VIPFAVQUES, when unchecked both go
	 * back, and any other type is left as is. filterPopup must already exist, since it is
	 * dismissed at the end.
	 */
	final void toggleErrorMode(boolean onChecked) {
		if(onChecked && examType == ExamTypeEnum.ERRORQUESDB.TYPEVALUE) {
			examType = ExamTypeEnum.VIPERRORQUES.TYPEVALUE;
		} else if(!onChecked && examType == ExamTypeEnum.VIPERRORQUES.TYPEVALUE) {
			examType = ExamTypeEnum.ERRORQUESDB.TYPEVALUE;
		} else if(!onChecked && examType == ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
			examType = ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE;
		} else if(onChecked && examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
			examType = ExamTypeEnum.VIPFAVQUES.TYPEVALUE;
		}
		
		// Pull-up loading is turned off before the refresh restarts the list under the new type.
		recordListView.setPullLoadEnable(false);
		recordListView.startRefresh();
		filterPopup.dismiss();
	}
	
	/**
	 * Index 0 and 1 each flip their own tab's state and arrow; any other index does nothing.
	 */
	@SuppressLint("NewApi")
	void toggleArrow(int index) {
		Drawable arrow;
		switch(index) {
		case 0:
			firstTabToggled = firstTabToggled?false:true;
			if(filterTabView0 != null) {
				if(firstTabToggled) {
					arrow = getResources().getDrawable(R.drawable.ic_action_arrow_upward);
				} else {
					arrow = getResources().getDrawable(R.drawable.ic_action_arrow_downward);
				}
				// setCompoundDrawables draws with the drawable's bounds, so they are set to its
				// minimum size first.
				arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
				filterTabView0.setCompoundDrawables(null, null, arrow, null);
			}
			break;
		case 1:
			secondTabToggled = secondTabToggled?false:true;
			if(filterTabView1 != null) {
				if(secondTabToggled) {
					arrow = getResources().getDrawable(R.drawable.ic_action_arrow_upward);
				} else {
					arrow = getResources().getDrawable(R.drawable.ic_action_arrow_downward);
				}
				arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
				filterTabView1.setCompoundDrawables(null, null, arrow, null);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes only when the adapter already has rows, so a list still waiting for its first
		// load is not refreshed here.
		if(recordListView != null && recordAdapter != null && recordAdapter.getCount() > 0) {
			recordListView.startRefresh();
		}
	}
}
