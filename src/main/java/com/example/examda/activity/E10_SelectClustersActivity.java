/*
 * Lets the user pick a class category from session data and applies the choice according to the
 * "type" extra. Each resume, initViews resets the flags, re-binds the view fields and wires the
 * search box. It then draws the cached marks list through renderClusters (which first calls
 * renderSelectedClasses), or requests it through requestCallback. The view fields and deleteMode
 * are shared state. filterClasses toggles the same four views that initViews sets up, and only
 * renderFilteredClasses fills flowLayout. Clicks on class tiles end in listener classes that hold
 * this activity.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.custom.ClearEditText;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale") public class E10_SelectClustersActivity extends BaseActivity {

	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long								lastBackPressTime;

	/**
	 * These fields are re-bound in initViews on each resume, and filterClasses always sets all
	 * four visibilities together.
	 */
	View										emptyView,										// 无匹配结果显示
	        placeholderView;								// 列表展示默认分类
	ScrollView									scrollView;										// 默认展示分类
	FlowLayout									flowLayout;										// 匹配结果显示

	/**
	 * deleteMode controls the cancel buttons and the title-button label in renderSelectedClasses.
	 * initViews resets both flags to false.
	 */
	boolean										deleteMode,										// 触发删除显示
	        dataLoading									= false;

	/**
	 * 分类列表请求回调
	 */
	com.bravoza.library.methods.networking.NetworkCallback	requestCallback	= new ClusterLoadTask(this);

	/**
	 * 接受参数 type：为 0 时选择后进入首页或区域选择，为 3 时将所选分类作为结果返回
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a10_select_clus);
		showTitleRes(R.string.title_select_clus, Integer.valueOf(R.color.title_bg_dark), Integer.valueOf(R.color.title_text_light));
		// The icon bar is shown only for non-zero types, for example type 3.
		if (getIntent().getExtras().getInt("type") != 0) {
			showIconBar(Integer.valueOf(R.drawable.icon_delete));
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Running initViews on every resume redraws the lists, so they reflect changes made on
		// screens opened from here.
		initViews();
	}

	/**
	 * 初始化 默认：展示已选分组与历史分组模块
	 */
	@SuppressLint({ "NewApi", "InlinedApi" }) private void initViews() {
		deleteMode = false;
		dataLoading = false;

		emptyView = findViewById(R.id.empty_view);
		placeholderView = findViewById(R.id.placeholder_view);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		flowLayout = (FlowLayout) findViewById(R.id.flow_layout);

		ClearEditText searchInput = (ClearEditText) findViewById(R.id.search_input);

		// Bounds are set explicitly to an input_clean_size square, so the clear icon has a fixed
		// size.
		Drawable icon = getResources().getDrawable(R.drawable.icon_clean);
		icon.setBounds(0, 0, (int) getResources().getDimension(R.dimen.input_clean_size),
		        (int) getResources().getDimension(R.dimen.input_clean_size));
		searchInput.setClearDrawable(icon);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		// With a cached list, the screen renders at once in its default state. Otherwise request 1
		// is sent, and its callback object handles the reply.
		if (appSession.getMarksList() != null) {
			showContent();

			emptyView.setVisibility(View.GONE); // 无结果状态
			placeholderView.setVisibility(View.VISIBLE); // 默认状态
			scrollView.setVisibility(View.VISIBLE); // 分组列表
			flowLayout.setVisibility(View.GONE); // 匹配结果
			renderClusters();// 展示分类
		} else {
			networkManager.request(1, requestCallback);
		}
	}

	/**
	 * Applies a chosen class. Type 3 only returns the choice. Other types update the session and
	 * then navigate.
	 */
	void selectClass(GetMarks marks) {
		// Type 3 hands the GetMarks back to the caller as the result and leaves the session
		// unchanged.
		if (getIntent().getExtras().getInt("type") == 3) {
			Intent intent = new Intent();
			intent.putExtra("data", marks);
			setResult(RESULT_OK, intent);
			finish();
			return;
		}

		// The choice is accepted if AppManager already holds the class id or fewer than 10 classes
		// are saved. Example: 10 saved and a new id gives the clus_upper toast and no change.
		if (AppManager.getInstance().hasClassId(hostActivity, marks.getClassId()) || appSession.loadClassMarks(hostActivity).size() < 10) {
			// Nothing changes when the chosen class is already current.
			if (appSession.isCurrentMarksEmpty(hostActivity) || !marks.getClassId().equals(appSession.getCurrentMarks(hostActivity).getClassId())) {
				// ClassRemoveThread starts only for an id AppManager does not hold.
				// ClassDeleteThread starts in both cases, before the current marks are switched
				// and broadcast code 3 is sent.
				if (!AppManager.getInstance().hasClassId(hostActivity, marks.getClassId())) {
					new ClassRemoveThread(this, marks).start();
				}
				new ClassDeleteThread(this, marks).start();
				appSession.setCurrentMarks(hostActivity, marks);

				appSession.sendMessageBroadcast(hostActivity, 3);
			}
		} else {
			ToastUtil.showToastById(hostActivity, R.string.clus_upper);
			return;
		}

		// For type 0 with no area set, the city screen opens with type 4 and this screen stays
		// below it. With an area set, home opens and this screen finishes. Other types just
		// finish.
		if (getIntent().getExtras().getInt("type") == 0) {
			if (appSession.isAreaEmpty(hostActivity)) {
				// 前往区域选择
				Intent intent = new Intent(hostActivity, E11_SelectCityActivity.class);
				intent.putExtra("type", 4);
				startActivity(intent);
			} else {
				startActivity(new Intent(hostActivity, E03_HomeActivity.class));
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Only type 0 uses the double-press rule; other types close normally.
	 */
	@Override public void onBackPressed() {
		if (getIntent().getExtras().getInt("type") != 0) {
			super.onBackPressed();
		} else {
			// Example: a press at 0 ms shows the toast, a press at 1500 ms logs out, and a press
			// at 2500 ms would show the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtil.showToastById(hostActivity, R.string.click_to_exit);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				appSession.logout((Context) hostActivity);
			}
		}
	}

	/**
	 * 将选择分类标签设置成相同大小的长方形
	 * @param view 视图
	 */
	private void setItemWidth(View view) {
		com.bravoza.library.methods.screen.ScreenUtils screen = new com.bravoza.library.methods.screen.ScreenUtils();
		int screenWidth = screen.getScreenWidth(hostActivity);

		// Three tiles share the screen width minus 40dp. Example: 1080 px wide at density 3 gives
		// (1080 − 120) / 3 = 320 px.
		int itemWidth = (int) (((float) screenWidth - Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
		        .getDisplayMetrics()))) / 3.0);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		int margin = (int) getResources().getDimension(R.dimen.margin_2);
		// Vertical margins are twice the horizontal ones.
		params.setMargins(margin, (margin * 2), margin, (margin * 2));
		view.setLayoutParams(params);
	}

	/**
	 * 渲染默认分类列表
	 * @see E10_SelectClustersActivity#setItemWidth
	 */
	final void renderClusters() {
		// Without data, this re-requests the list instead of drawing.
		if (appSession.getMarksList() == null) {
			networkManager.request(1, requestCallback);
			return;
		}
		renderSelectedClasses();// 渲染已选分类

		LinearLayout classesContainer = (LinearLayout) findViewById(R.id.classes_container);
		// Clearing first keeps repeated renders from duplicating groups.
		classesContainer.removeAllViews();

		// Each top-level mark becomes a titled group, and its children become equal-width tiles.
		for (GetMarks i : appSession.getMarksList()) {
			View groupView = LayoutInflater.from(hostActivity).inflate(R.layout.a10_clus_row, classesContainer, false);

			TextView groupName = (TextView) groupView.findViewById(R.id.group_name);
			groupName.setText(i.getClassCname());

			FlowLayout groupClassesContainer = (FlowLayout) groupView.findViewById(R.id.group_classes_container);
			groupClassesContainer.removeAllViews();

			for (GetMarks j : i.getChildList()) {
				View classView = LayoutInflater.from(hostActivity).inflate(R.layout.a10_clus_row2, groupClassesContainer, false);

				TextView className = (TextView) classView.findViewById(R.id.class_name);
				View cancelButton = classView.findViewById(R.id.cancel_button);
				// INVISIBLE, unlike GONE, keeps the cancel button's space, so tiles line up with
				// the selected panel.
				cancelButton.setVisibility(View.INVISIBLE);

				setItemWidth(className);
				className.setText(j.getClassCname());

				// Color rule: the current class uses text_accent. A class AppManager holds uses
				// font_h2. Any other class uses font_h3. Each color has its own touch listener.
				if (appSession.isCurrentMarksEmpty(hostActivity) || !appSession.getCurrentMarks(hostActivity).getClassId().equals(j.getClassId())) {
					if (AppManager.getInstance().hasClassId(hostActivity, j.getClassId())) {
						className.setTextColor(getResources().getColor(R.color.font_h2));
						className.setOnTouchListener(new TextTouchAccentAltListener(this, className));
					} else {
						className.setTextColor(getResources().getColor(R.color.font_h3));
						className.setOnTouchListener(new ShopClassClickListener(this, className));
					}
				} else {
					className.setTextColor(getResources().getColor(R.color.text_accent));
					className.setOnTouchListener(new TextTouchDefaultListener(this, className));
				}
				// One listener serves both the cancel button and the name, so either tap reaches
				// the same handler.
				ShopSubClassClickListener listener = new ShopSubClassClickListener(this, j, className);
				cancelButton.setOnClickListener(listener);
				className.setOnClickListener(listener);

				groupClassesContainer.addView(classView);
			}

			classesContainer.addView(groupView);
		}
	}

	/**
	 * 渲染已选分类
	 * @see E10_SelectClustersActivity#setItemWidth
	 */
	final void renderSelectedClasses() {
		View selectedPanel = findViewById(R.id.selected_panel);
		Button titleButton = (Button) findViewById(R.id.title_button);
		FlowLayout selectedClasses = (FlowLayout) findViewById(R.id.selected_classes);

		selectedClasses.removeAllViews();
		List<GetMarks> marksList = appSession.loadClassMarks(hostActivity);
		if (marksList.size() > 0) {
			selectedPanel.setVisibility(View.VISIBLE);// 展示已选分类

			// Type 3 (return-result mode) forces delete mode off and hides its toggle button.
			if (getIntent().getExtras().getInt("type") != 3) {
				titleButton.setVisibility(View.VISIBLE);// 开启删除模式
				if (deleteMode) {
					titleButton.setText(R.string.finish_select); // 点击完成删除模式
				} else {
					titleButton.setText(R.string.delete_select_clus);// 触发删除模式
				}
				titleButton.setOnClickListener(new ImageClickListener(this));
			} else {
				deleteMode = false;
				titleButton.setVisibility(View.GONE);
			}

			TextView title = (TextView) findViewById(R.id.group_name);
			// The header shows the count, for example "(3)" for three saved classes.
			title.setText(getString(R.string.selected_clus) + "\t(" + marksList.size() + ")");

			for (GetMarks i : marksList) {
				View classView = LayoutInflater.from(hostActivity).inflate(R.layout.a10_clus_row2, selectedClasses, false);

				TextView className = (TextView) classView.findViewById(R.id.class_name);
				View cancelButton = classView.findViewById(R.id.cancel_button);
				// Cancel buttons appear only when more than one class is saved. With one saved, it
				// cannot be removed here.
				if (deleteMode && marksList.size() > 1) {
					cancelButton.setVisibility(View.VISIBLE);
				} else {
					cancelButton.setVisibility(View.INVISIBLE);
				}

				setItemWidth(className);
				className.setText(i.getClassCname());

				if (appSession.isCurrentMarksEmpty(hostActivity) || !appSession.getCurrentMarks(hostActivity).getClassId().equals(i.getClassId())) {
					className.setTextColor(getResources().getColor(R.color.font_h3));
					className.setOnTouchListener(new TextTouchAltColorListener(this, className));
				} else {
					className.setTextColor(getResources().getColor(R.color.text_accent));
					className.setOnTouchListener(new TextTouchColorListener(this, className));
				}

				// The listener receives the whole list and this tile's views along with its mark.
				ClusterMarkClickListener listener = new ClusterMarkClickListener(this, marksList, cancelButton, className, selectedClasses, classView, i);
				cancelButton.setOnClickListener(listener);
				className.setOnClickListener(listener);

				selectedClasses.addView(classView);
			}
		} else {
			selectedPanel.setVisibility(View.GONE);// 隐藏已选分类
		}
	}

	/**
	 * 匹配输入框搜索分类
	 * @param key 输入框文本值
	 */
	@SuppressLint("DefaultLocale") protected void filterClasses(String key) {
		// Before data loads, typing has no effect.
		if (appSession.getMarksList() == null) {
			return;
		}
		if (!TextUtils.isEmpty(key)) {
			List<GetMarks> classesMatched = new ArrayList<GetMarks>();
			for (GetMarks i : appSession.getMarksList()) { // 取得目标分类实体
				for (GetMarks j : i.getChildList()) {
					String className = j.getClassCname();
					// Matches are deduplicated by name. The first child with a given name is kept,
					// even when a later one has a different id.
					if (className != null && !containsClassName(classesMatched, className)) {
						// A child matches when the key occurs in its name as typed, or when the
						// lowercased key occurs in the name's pinyin.
						if (className.indexOf(key.toString()) != -1 || com.bravoza.library.methods.util.PinyinConverter.getInstance().toPinyin(className).contains(key.toString().toLowerCase())) {
							classesMatched.add(j);
						}
					}
				}
			}
			// With matches, the placeholder is hidden and flowLayout is shown inside the scroll
			// view. With none, only the empty view is visible.
			if (classesMatched.size() > 0) {
				emptyView.setVisibility(View.GONE);
				placeholderView.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				flowLayout.setVisibility(View.VISIBLE);
				renderFilteredClasses(classesMatched);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				placeholderView.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				flowLayout.setVisibility(View.GONE);
			}
		} else { // 默认状态
			// An empty key restores the default layout. The group list is still drawn, so nothing
			// is re-rendered.
			emptyView.setVisibility(View.GONE);
			placeholderView.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			flowLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Linear scan per candidate, so filtering cost grows with matches times children.
	 */
	private boolean containsClassName(List<GetMarks> classesMatched, String className) {
		for (GetMarks i : classesMatched) {
			if (className.equals(i.getClassCname())) {
				return true;
			}
		}
		return false;
	}

	private void renderFilteredClasses(List<GetMarks> classesMatched) {
		flowLayout.removeAllViews();
		for (final GetMarks j : classesMatched) {
			View classView = LayoutInflater.from(hostActivity).inflate(R.layout.a10_clus_row2, flowLayout, false);

			TextView className = (TextView) classView.findViewById(R.id.class_name);
			View cancelButton = classView.findViewById(R.id.cancel_button);
			cancelButton.setVisibility(View.INVISIBLE);

			setItemWidth(className);
			className.setText(j.getClassCname());

			// Same color rule as renderClusters, but with a separate set of touch listeners.
			// Tapping calls ClusterAddClickListener with the matched mark.
			if (appSession.isCurrentMarksEmpty(hostActivity) || !appSession.getCurrentMarks(hostActivity).getClassId().equals(j.getClassId())) {
				if (AppManager.getInstance().hasClassId(hostActivity, j.getClassId())) {
					className.setTextColor(getResources().getColor(R.color.font_h2));
					className.setOnTouchListener(new TextTouchAccentListener(this, className));
				} else {
					className.setTextColor(getResources().getColor(R.color.font_h3));
					className.setOnTouchListener(new TextTouchAltFadeListener(this, className));
				}
			} else {
				className.setTextColor(getResources().getColor(R.color.text_accent));
				className.setOnTouchListener(new TextTouchFadeListener(this, className));
			}

			ClusterAddClickListener listener = new ClusterAddClickListener(this, j);
			cancelButton.setOnClickListener(listener);
			className.setOnClickListener(listener);

			flowLayout.addView(classView);
		}
	}
}
