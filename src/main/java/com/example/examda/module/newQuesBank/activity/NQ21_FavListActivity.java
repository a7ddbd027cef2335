/*
 * Loads its data through network task 1 with ChapterDataHandler, fills a plain list and an
 * expandable list, and opens NQ04_NewExActivity with the VIPFAVQUES or FAVEXAMTYPE flag. onCreate
 * wires the title bar, the two tab headers, both adapters and the VIP checkbox, and requestFavList
 * issues a separate load with a VIP filter flag. Each tab tap opens a drop-down popup built from
 * classNodes or filterItems and flips that tab's arrow. classId, the selection indexes and vipFlag
 * are fields shared by the popup, the handlers and openExamActivity. updateEmptyView swaps the
 * loader for an empty state, and onResume reloads when either of two session flags is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NQ21_FavListActivity extends BaseActivity implements OnClickListener {

	private View tabLayout;
	TextView tabView1, tabView2;
	ExpandableListView expandListView;
	ListView listView;

	PopupWindow popupWindow;// 分类弹出窗口
	/**
	 * Private, and flipped only by updateSortIcon, where each flag chooses the open or closed
	 * arrow for its tab.
	 */
	private boolean tabOneChecked = false;
	private boolean tabTwoChecked = false;

	List<ClassNode> classNodes;
	ArrayList<HashMap<String, Object>> filterItems;
	List<ChapterEntity> chapterList;
	List<ExamTypeStat> statList;
	GroupListAdapter groupAdapter;
	FavExpandableAdapter favAdapter;
	String extraText, extraLabel;

	String classId;
	/**
	 * onResume reruns task 2 when requestType is 1 and task 3 otherwise; the two indexes start at
	 * 0 and pick the popup's initial class and chapter.
	 */
	int requestType, selectedClassIndex = 0, selectedChapterIndex = 0;
	int vipFlag = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_fav_examtype:
			showSortPopup(tabLayout, 0);
			updateSortIcon(0);
			break;
		case R.id.tv_fav_morefunction:
			showSortPopup(tabLayout, 1);
			updateSortIcon(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_questbank_fav_list);
		showTitleRes(R.string.exam_mode_collect_quest, R.color.white, R.color.title_layout2);
		showIconBar(R.drawable.select_mark_bg);
		setImageButton(new OpenMarksSelectListener(this), R.drawable.selectmark_ic);

		// Read through AppManager's singleton rather than appSession, using the application
		// instance as context.
		classId = AppManager.getInstance().getCurrentMarks(CrashApplication.getInstance()).getClassId();

		tabLayout = findViewById(R.id.include4);
		tabView1 = (TextView) findViewById(R.id.tv_fav_examtype);
		tabView2 = (TextView) findViewById(R.id.tv_fav_morefunction);

		tabView1.setOnClickListener(this);
		tabView2.setOnClickListener(this);

		expandListView = (ExpandableListView) findViewById(R.id.fav_expand_listview);
		listView = (ListView) findViewById(R.id.lvLevel2);
		// With the group indicator removed, expand and collapse state is shown only by whatever
		// the adapter's rows draw.
		expandListView.setGroupIndicator(null);

		// 二级列表适配器
		groupAdapter = new GroupListAdapter(this);
		listView.setAdapter(groupAdapter);
		favAdapter = new FavExpandableAdapter(this);
		expandListView.setAdapter(favAdapter);

		// Issued before vipFlag is read from the intent, so vipFlag still holds its initial 0 at
		// this point.
		networkManager.execute(1, callback);

		boolean isVip = getIntent().getBooleanExtra("isVip", false);
		vipFlag = isVip ? 1 : 0;
		final CheckBox checkBox = (CheckBox) findViewById(R.id.chk_aleadyHav);
		checkBox.setChecked(isVip);
		checkBox.setOnClickListener(new CheckBoxToggleListener(this, checkBox));
		((LinearLayout) findViewById(R.id.ll_fav_aleadyHav)).setOnClickListener(new CheckBoxClickListener3(this, checkBox));
		findViewById(R.id.tv_buy_vip).setOnClickListener(new VipListNavigateListener(this));
	}

	/**
	 * Built by a field initializer when the object is constructed, so it is non-null by the time
	 * onCreate calls execute.
	 */
	NetworkCallback callback = new ChapterDataHandler(this);

	/**
	 * 获取收藏列表
	 */
	void requestFavList(boolean isVipFilter) {
		// Each call uses a new HttpRequest with tag 1, and the filter flag goes only to the
		// FavLoadHandler constructor.
		HttpRequest mHttpRequest = new HttpRequest();
		mHttpRequest.execute(1, new FavLoadHandler(this, isVipFilter));
	}

	/**
	 * 
	 * 功能：进行显示popup
	 * 
	 */
	@SuppressLint("HandlerLeak")
	void showSortPopup(View view, int which) {
		// 获取自身的长宽高
		Display display = getWindowManager().getDefaultDisplay();
		ViewGroup dropLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.library_filter_dropdawn, null);
		dropLayout.setLayoutParams(new LayoutParams(display.getWidth(), LayoutParams.WRAP_CONTENT));
		popupWindow = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		popupWindow.setContentView(dropLayout);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);// 设置触摸到窗口之外可以隐藏
		popupWindow.setFocusable(true);// 获取焦点
		popupWindow.showAsDropDown(view);

		((LinearLayout) dropLayout.findViewById(R.id.empty_layout))
				.setOnClickListener(new DismissPopupListener2(this));

		// Popup 0 lists classes on the left and the children of the selected class on the right;
		// popup 1 fills only the left column, from filterItems.
		if (which == 0) {
			final ListView optionList = (ListView) dropLayout.findViewById(R.id.left_lv);
			final ListView titleList = (ListView) dropLayout.findViewById(R.id.right_lv);
			final LinearLayout showTitlelayout = (LinearLayout) dropLayout.findViewById(R.id.ll_show_right);

			if (optionList != null) {
				FilterListAdapter2 clueAdapter = new FilterListAdapter2(this, which);
				clueAdapter.setItems(classNodes);
				optionList.setAdapter(clueAdapter);
				if (selectedChapterIndex >= 0)
					titleList.setSelection(selectedChapterIndex);
				clueAdapter.setViews(titleList, showTitlelayout);
				clueAdapter.notifyDataSetChanged();

				// An index of -1 or a null entry at selectedClassIndex also takes class 0's
				// children. When class 0 is null too, the right column is hidden.
				List<ClassNode> subjectCatalogs = null;
				// A selectedClassIndex at or beyond classNodes.size() falls back to the first
				// class, and an empty class list leaves no catalogs.
				if (selectedClassIndex > -1 && classNodes != null && selectedClassIndex < classNodes.size()
						&& classNodes.get(selectedClassIndex) != null) {
					subjectCatalogs = classNodes.get(selectedClassIndex).getChildren();
				} else if (classNodes != null && !classNodes.isEmpty() && classNodes.get(0) != null) {
					subjectCatalogs = classNodes.get(0).getChildren();
				}

				if (subjectCatalogs != null) {
					// 有数据
					if (showTitlelayout != null) {
						showTitlelayout.setVisibility(View.VISIBLE);
					}
					final ChapterListAdapter2 titleAdapter = new ChapterListAdapter2(this, subjectCatalogs);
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
				FilterListAdapter2 clueAdapter = new FilterListAdapter2(this, which);
				clueAdapter.setTitleItems(filterItems);
				optionList.setAdapter(clueAdapter);
				clueAdapter.notifyDataSetChanged();
			}
		}

		// The dismiss listener receives which, so it is tied to the tab that opened this popup.
		popupWindow.setOnDismissListener(new PopupDismissListener7(this, which));
		// Message 1 arrives at least 10 ms later on this thread, after the popup is shown, with
		// the inflated layout held by the handler.
		Handler mHandler = new LayoutAdjustHandler(this, dropLayout);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 10);
	}

	@SuppressLint("NewApi")
	void updateSortIcon(int which) {
		switch (which) {
		case 0:
			tabOneChecked = !tabOneChecked;
			if (tabView1 != null) {
				Drawable drawable;
				if (tabOneChecked) {
					drawable = getResources().getDrawable(
							R.drawable.popup_open_icon);
				} else {
					drawable = getResources().getDrawable(
							R.drawable.popup_close_icon);
				}
				// setCompoundDrawables draws using the drawable's own bounds, so they are set to
				// its minimum size first.
				drawable.setBounds(
						0,
						0,
						drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tabView1.setCompoundDrawables(null, null, drawable, null);
			}
			break;
		case 1:
			tabTwoChecked = !tabTwoChecked;
			if (tabView2 != null) {
				Drawable drawable;
				if (tabTwoChecked) {
					drawable = getResources().getDrawable(
							R.drawable.popup_open_icon);
				} else {
					drawable = getResources().getDrawable(
							R.drawable.popup_close_icon);
				}

				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tabView2.setCompoundDrawables(null, null, drawable, null);

			}
			break;

		default:
			break;
		}

	}

	/**
	 * The parameter classId is sent as objectId while the field is sent as classId; uid becomes
	 * examType, type becomes extractType, and the isAutoDelete argument is sent under
	 * isDisplayAnalyze.
	 */
	void openExamActivity(String classId, int uid, int type, boolean isAutoDelete) {
		// 开始考试
		Intent i = new Intent(hostActivity, NQ04_NewExActivity.class);
		i.putExtra("classId", this.classId);
		i.putExtra("objectId", classId);
		if (vipFlag == 1) {
			i.putExtra("examFlag", ExamTypeEnum.VIPFAVQUES.TYPEVALUE);
		} else {
			i.putExtra("examFlag", ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE);
		}
		i.putExtra("examType", uid);
		i.putExtra("extractType", type);
		i.putExtra("isDisplayAnalyze", isAutoDelete);
		i.putExtra("isVip", vipFlag);
		startActivity(i);
	}

	/**
	 * Hides the loader and, in both branches, shows fav_error_layout. With vipFlag 1 only
	 * ll_video_no_vip is shown and layout_empty keeps its state; otherwise layout_empty gets the
	 * empty-favorites image, its text, and a click listener carrying type.
	 */
	void updateEmptyView(int type) {
		findViewById(R.id.fav_loader).setVisibility(View.GONE);

		if (vipFlag == 1) {
			findViewById(R.id.ll_video_no_vip).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_video_no_vip).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.img_empty))
					.setImageResource(R.drawable.empty_favorites_garybg);

			((TextView) findViewById(R.id.tv_empty)).setText(getString(R.string.empty_favorites_text));
			findViewById(R.id.layout_empty).setOnClickListener(new ModeSwitchListener2(this, type));
		}

		findViewById(R.id.fav_error_layout).setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		// Either session flag triggers a reload, but only one is cleared per resume, isSoundOn
		// first. With both set, isVibrate stays true and the next resume reloads again.
		if (appSession.isSoundOn || appSession.isVibrate) {
			if (requestType == 1) {
				networkManager.execute(2, callback);
			} else {
				networkManager.execute(3, callback);
			}
			if (appSession.isSoundOn) {
				appSession.isSoundOn = false;
			} else if (appSession.isVibrate) {
				appSession.isVibrate = false;
			}
		}
		super.onResume();
	}

}
