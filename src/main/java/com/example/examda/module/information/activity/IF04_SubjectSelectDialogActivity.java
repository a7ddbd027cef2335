/*
 * Lets the user pick news columns, showing the chosen set in subjectFlow and the remaining options
 * in groupContainer. Options appear either as groups of child columns (renderGroups) or as one
 * flat group (renderSingleGroup), depending on isMultiSelect. The selection is read from and
 * written to appSession under classKey, "<user class id>_<navId>", so it persists between visits.
 * initViews shows any cached selection first, then starts the column request with code 1.
 * updateSelection and updateList move a column between the lists and the cache, and onBackPressed
 * returns the cached list as "cacheNavlist".
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.information.entitys.ColumnNewsNav;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IF04_SubjectSelectDialogActivity extends BaseActivity {

	/**
	 * Holds the chosen columns drawn by renderSelected; updateSelection adds each new one here and
	 * to the appSession cache together.
	 */
	List<ColumnNewsNav> selectedNavs;
	/**
	 * Holds the option columns. Top-level items may carry child lists, which the methods below
	 * edit in place.
	 */
	List<ColumnNewsNav> navList;

	private FlowLayout subjectFlow;
	private FlowLayout optionFlow;
	private LinearLayout groupContainer;
	private View emptyView;
	private Button confirmButton;

	String navId;
	String classKey;
	private String userClassId;
	/**
	 * Maps each parent id to its child ids, as built by buildChildMap; updateSelection uses it to
	 * find where a returned column belongs. The map is never cleared, so a later build overwrites
	 * matching ids and keeps all others.
	 */
	private Map<String, List<String>> childMap = new HashMap<String, List<String>>();
	/**
	 * Sets how many items fit per row in applyItemLayout: 3, or 2 when several groups are shown.
	 */
	private float columnWeight = 3.0f;
	boolean isMultiSelect = false;

	NetworkCallback requestCallback;

	public IF04_SubjectSelectDialogActivity() {
		requestCallback = new SubjectSelectTask(
				IF04_SubjectSelectDialogActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.if04_subject_select_dialog);
		initViews();
	}

	private void initViews() {
		showTitle(getIntent().getStringExtra("navTitle"),
				R.color.common_title_text_color_blue,
				R.color.common_title_text_color_white);
		ImageButton backButton = (ImageButton) findViewById(R.id.base_iconbar_back_btn);
		int px = (int) getResources().getDimension(R.dimen.dimen15);
		backButton.setPadding(0, px, px, px);
		setImageButton(new SubjectSelectBackListener(
				IF04_SubjectSelectDialogActivity.this), R.drawable.btn_base_icon_bar_back);

		selectedNavs = new ArrayList<ColumnNewsNav>();
		navList = new ArrayList<ColumnNewsNav>();
		subjectFlow = (FlowLayout) findViewById(R.id.flow_subject);
		optionFlow = (FlowLayout) findViewById(R.id.flow_options);
		confirmButton = (Button) findViewById(R.id.if04_icon_bar_sub_btn);
		subjectFlow.setVisibility(View.GONE);

		emptyView = findViewById(R.id.empty_view);
		groupContainer = (LinearLayout) findViewById(R.id.group_parent);
		groupContainer.setVisibility(View.GONE);

		confirmButton.setOnClickListener(new SubjectSelectConfirmListener(
				IF04_SubjectSelectDialogActivity.this));

		navId = getIntent().getStringExtra("navId");
		userClassId = !appSession.isExamClassEmpty(hostActivity) ? appSession
				.getExamClass(hostActivity).getClassId() : "";
		classKey = userClassId + "_" + navId;
		// The cached selection is drawn immediately, before the request returns.
		ArrayList<ColumnNewsNav> cacheData = appSession.loadNewsNavs(classKey);
		if (cacheData != null && cacheData.size() > 0) {
			selectedNavs.addAll(cacheData);
			renderSelected();
		}
		networkManager.execute(1, requestCallback);
	}

	// Map each column id to the ids of its child columns
	void buildChildMap(List<ColumnNewsNav> navList) {
		for (ColumnNewsNav nav : navList) {
			List<String> childIDs = new ArrayList<String>();
			if (nav.getChildList() != null && nav.getChildList().size() > 0) {
				for (ColumnNewsNav childNav : nav.getChildList()) {
					childIDs.add(childNav.getClassId());
				}
			}
			childMap.put(nav.getClassId(), childIDs);
		}
	}

	// Get the list of remaining column data
	final List<ColumnNewsNav> getRemainingNavs() {
		if (selectedNavs.size() > 0) {
			for (int i = 0; i < selectedNavs.size(); i++) {
				ColumnNewsNav selectedNav = selectedNavs.get(i);
				for (int j = 0; j < navList.size(); j++) {
					ColumnNewsNav nav = navList.get(j);
					if (selectedNav.getClassId().equals(nav.getClassId())) {
						navList.remove(j);// 移除
						continue;
					}
					List<ColumnNewsNav> childList = nav.getChildList();
					if (childList == null || childList.size() == 0) {
						continue;
					}
					for (int k = 0; k < childList.size(); k++) {
						if (childList.get(k).getClassId()
								.equals(selectedNav.getClassId())) {
							childList.remove(k);
							nav.setChildList(childList);
						}
					}
				}
			}
		}
		return navList;
	}

	// Determine whether there are subcolumns
	final boolean hasChildNavs() {
		boolean result = false;
		for (int i = 0; i < navList.size(); i++) {
			if (navList.get(i).getChildList() != null
					&& navList.get(i).getChildList().size() > 0) {
				result = true;
				break;
			}
		}
		return result;
	}

	// Multi-level rendering columns
	final void renderGroups() {
		groupContainer.removeAllViews();
		optionFlow.removeAllViews();
		columnWeight = navList.size() == 1 ? 3.0f : 2.0f;
		for (final ColumnNewsNav nav : navList) {
			final List<ColumnNewsNav> childList = nav.getChildList();
			View view = View.inflate(hostActivity,
					R.layout.if04_subject_select_dialog_group, null);
			final TextView tvGroupTitle = (TextView) view
					.findViewById(R.id.if04_sub_text_group_title);
			tvGroupTitle.setText(nav.getClassCName());
			FlowLayout flowLayout = (FlowLayout) view
					.findViewById(R.id.flow_options);
			if (childList != null && childList.size() > 0) {
				flowLayout.removeAllViews();
				for (final ColumnNewsNav childNav : nav.getChildList()) {
					View vItem = LayoutInflater.from(hostActivity).inflate(
							R.layout.if04_subject_select_dialog_activity_v_item,
							flowLayout, false);
					final TextView tvTitle = (TextView) vItem
							.findViewById(R.id.ff10_home_myfav_list_tag_title);
					vItem.findViewById(R.id.ff10_home_myfav_list_tag_delete)
							.setVisibility(View.INVISIBLE);
					// This must run after columnWeight is set above, because applyItemLayout
					// divides by it.
					applyItemLayout(tvTitle);
					tvTitle.setText(childNav.getClassCName());
					tvTitle.setOnClickListener(new NavTabClickListener(
							IF04_SubjectSelectDialogActivity.this, childNav));
					flowLayout.addView(vItem);
				}
			}
			groupContainer.setVisibility(View.VISIBLE);
			groupContainer.addView(view);
			emptyView.setVisibility(View.GONE);
		}
	}

	// Render a single-level column list
	final void renderSingleGroup() {
		groupContainer.removeAllViews();
		optionFlow.removeAllViews();
		columnWeight = 3.0f;
		View view = View.inflate(hostActivity,
				R.layout.if04_subject_select_dialog_group, null);
		final TextView tvGroupTitle = (TextView) view
				.findViewById(R.id.if04_sub_text_group_title);
		tvGroupTitle.setText(getIntent().getStringExtra("navTitle"));
		FlowLayout flowLayout = (FlowLayout) view
				.findViewById(R.id.flow_options);
		for (final ColumnNewsNav nav : navList) {
			View vItem = LayoutInflater.from(hostActivity).inflate(
					R.layout.if04_subject_select_dialog_activity_v_item, flowLayout, false);
			TextView tvTitle = (TextView) vItem
					.findViewById(R.id.ff10_home_myfav_list_tag_title);
			vItem.findViewById(R.id.ff10_home_myfav_list_tag_delete)
					.setVisibility(View.INVISIBLE);
			applyItemLayout(tvTitle);
			tvTitle.setText(nav.getClassCName());
			tvTitle.setOnClickListener(new NavSubTabClickListener(
					IF04_SubjectSelectDialogActivity.this, nav));
			flowLayout.addView(vItem);
		}
		groupContainer.setVisibility(View.VISIBLE);
		groupContainer.addView(view);
		emptyView.setVisibility(View.GONE);
	}

	// Render the selected column
	private void renderSelected() {
		findViewById(R.id.empty_subject_text).setVisibility(
				selectedNavs.size() > 0 ? View.GONE : View.VISIBLE);
		subjectFlow
				.setVisibility(selectedNavs.size() > 0 ? View.VISIBLE : View.GONE);
		subjectFlow.removeAllViews();
		for (final ColumnNewsNav nav : selectedNavs) {
			View vItem = LayoutInflater.from(hostActivity).inflate(
					R.layout.ff10_home_myfav_list_tag, subjectFlow,
					false);
			vItem.findViewById(R.id.ff10_home_myfav_list_tag_delete)
					.setVisibility(View.INVISIBLE);
			TextView tvTitle = (TextView) vItem
					.findViewById(R.id.ff10_home_myfav_list_tag_title);
			applyItemLayout(tvTitle);
			tvTitle.setText(nav.getClassCName());
			tvTitle.setOnClickListener(new NavSubTabIfMultiClickListener(
					IF04_SubjectSelectDialogActivity.this, nav));
			subjectFlow.addView(vItem);
		}
	}

	/**
	 * Update column list
	 */
	void updateList(List<ColumnNewsNav> navList, ColumnNewsNav targetNav,
			int type) {
		for (int i = 0; i < navList.size(); i++) {
			ColumnNewsNav nav = navList.get(i);
			if (nav.getClassId().equals(targetNav.getClassId())) {
				if ((type == 1 && navList.size() > 1) || type == 0) {
					navList.remove(i);
					if (type == 1) {
						appSession.removeNewsNav(classKey, targetNav);
					}
				}
				// A top-level match ends the whole search, while a child match ends only the inner
				// loop.
				break;
			}
			List<ColumnNewsNav> childList = nav.getChildList();
			if (childList == null || childList.size() <= 0) {
				continue;
			}
			for (int j = 0; j < childList.size(); j++) {
				ColumnNewsNav childNav = childList.get(j);
				if (childNav.getClassId().equals(targetNav.getClassId())) {
					if ((type == 1 && childList.size() > 1)
							|| type == 0) {
						childList.remove(j);
						if (type == 1) {
							appSession.removeNewsNav(classKey, childNav);
						}
					}
					break;
				}
			}
		}

		if (type == 0) {
			if (isMultiSelect) {
				renderGroups();
			} else {
				renderSingleGroup();
			}
		} else if (type == 1) {
			renderSelected();
		}
	}

	// Add a column to the selection (type 0) or back to the options (otherwise)
	void updateSelection(ColumnNewsNav nav, int type) {
		if (type == 0) {
			boolean exist = false;
			for (int i = 0; i < selectedNavs.size(); i++) {
				if (selectedNavs.get(i).getClassId()
						.equals(nav.getClassId())) {
					exist = true;
					break;
				}
			}
			if (!exist) {
				selectedNavs.add(nav);
				appSession.addNewsNav(classKey, nav);
			}
		} else {
			for (Map.Entry<String, List<String>> entry : childMap.entrySet()) {
				String key = entry.getKey();
				if (key.equals(nav.getClassId())) {
					navList.add(nav);
					break;
				}
				List<String> childIDs = entry.getValue();
				if (childIDs == null || childIDs.size() <= 0) {
					continue;
				}
				for (int k = 0; k < childIDs.size(); k++) {
					if (childIDs.get(k).equals(nav.getClassId())) {
						String childID = childIDs.get(k);
						addChildToGroup(key, childID, nav);
						break;
					}
				}
			}
		}

		if (type == 0) {
			renderSelected();
		} else if (isMultiSelect) {
			renderGroups();
		} else {
			renderSingleGroup();
		}
	}

	/**
	 * Appends nav to the child list of each column whose id equals key, giving that column a new
	 * list when its list is null or empty.
	 */
	private void addChildToGroup(String key, String childID, ColumnNewsNav nav) {
		for (int i = 0; i < navList.size(); i++) {
			if (navList.get(i).getClassId().equals(key)) {
				List<ColumnNewsNav> childList = navList.get(i).getChildList();
				if (childList != null && childList.size() > 0) {
					childList.add(nav);
					navList.get(i).setChildList(childList);
				} else {
					List<ColumnNewsNav> reList = new ArrayList<ColumnNewsNav>();
					reList.add(nav);
					navList.get(i).setChildList(reList);
				}
			}
		}
	}

	// Size an item to a share of the screen width
	private void applyItemLayout(View view) {
		int eachMgWidth = new ScreenUtils().getScreenWidth(hostActivity) - Math
				.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						20 * 2, getResources().getDisplayMetrics()));
		int eachWCWidth = (int) (eachMgWidth / columnWeight);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(eachWCWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		int px = (int) getResources().getDimension(R.dimen.dimen5);
		params.setMargins(px, px * 2, px, px * 2);
		view.setLayoutParams(params);
	}

	@Override
	public void onBackPressed() {
		if (appSession != null && !TextUtils.isEmpty(classKey)) {
			ArrayList<ColumnNewsNav> resultList = appSession.loadNewsNavs(classKey);
			Intent intent = new Intent();
			intent.putExtra("cacheNavlist", resultList);
			setResult(RESULT_OK, intent);
			finish();
		}
		super.onBackPressed();
	}

}
