/*
 * Activity screen where the user picks a chapter and a question count before starting to answer.
 * onCreate applies one of three styles from the saved theme mode, then initViews sets up the back
 * button, title, tab radios and listeners, and starts a load through networkManager with
 * networkCallback. populateChapterButtons and populateCountButtons build rows of radio buttons and
 * record them by index in chapterButtons and countButtons, which selectRadioInGroup later uses to
 * highlight one choice. The chosen values are held in selectedChapterId, selectedCount and
 * selectedChapterIndex, and onDestroy empties and drops both button maps.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.newDto.ChapterFilterEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 章节筛选界面
 */
@SuppressLint("UseSparseArrays")
public class NQ03_ChapterFilterActivity extends BaseActivity {

	/**
	 * 选择的试题数量
	 */
	int selectedCount;

	/**
	 * 筛选名称
	 */
	String selectedName;

	/**
	 * 加载提示对话框
	 */
	LoadingDialog loadingDialog;

	/**
	 * 章节筛选按钮集合
	 */
	private Map<Integer, RadioButton> chapterButtons = new HashMap<Integer, RadioButton>();
	/**
	 * 数量筛选按钮集合
	 */
	private Map<Integer, RadioButton> countButtons = new HashMap<Integer, RadioButton>();

	/**
	 * 当前选择的题型
	 */
	int selectedChapterId = 0;
	/**
	 * 选中项位置
	 */
	int selectedChapterIndex = 1;
	/**
	 * 是否存在待处理请求
	 */
	boolean hasPendingRequest = false;

	/**
	 * 当前主题类型
	 */
	private int themeType = 0;

	/**
	 * 初始化标记
	 */
	boolean isInitialized = false;

	/**
	 * 数据加载回调
	 */
	NetworkCallback networkCallback = new ChapterFilterCallback(this);

	/**
	 * 筛选按钮点击事件
	 */
	private View.OnClickListener filterClickListener = new FilterClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置主题
		themeType = appSession.getThemeMode(hostActivity);
		// Theme mode 2 selects the night style, 1 the eye-shield style, and any other value the
		// default; setTheme runs before setContentView so the inflated views and the later lookups
		// of normaltypefacecolor and redtypefacecolor use the chosen style.
		if (themeType == 2) {
			setTheme(R.style.chapterexfilter_nighttheme);
		} else if (themeType == 1) {
			setTheme(R.style.chapterexfilter_eyeshieldtheme);
		} else {
			setTheme(R.style.chapterexfilter_defaulttheme);
		}

		setContentView(R.layout.nq03_chapter_filter_activity);

		initViews();
	}

	/**
	 * 初始化所有视图
	 */
	private void initViews() {
		// 返回按钮
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));

		// 标题
		TextView tvTitle = (TextView) findViewById(R.id.title_text);
		if (tvTitle != null) {
			tvTitle.setText(getString(R.string.nq03_chapter_filter_activity_text));
		}

		// 请求数据
		networkManager.load(1, networkCallback);

		// 开始答题按钮
		Button btnStartAnswer = (Button) findViewById(R.id.button_chapter_startanswer);
		if (btnStartAnswer != null) {
			btnStartAnswer.setOnClickListener(filterClickListener);
		}

		// apply theme color
		RadioButton chapter = (RadioButton) findViewById(R.id.chapter_choice);
		RadioButton count = (RadioButton) findViewById(R.id.count_choice);
		// updateRadioStates runs with selectedChapterIndex still at its initial value 1, so the
		// chapter tab starts checked and red.
		if (chapter != null) {
			updateRadioStates(chapter, count);
			chapter.setOnClickListener(new ChapterRadioClickListener(this, chapter, count));
		}
		if (count != null) {
			count.setOnClickListener(new CountRadioClickListener(this, chapter, count));
		}
		// 显示答案选项
		((CheckBox) findViewById(R.id.nquestion_showanswer)).setOnCheckedChangeListener(new ShowAnswerCheckedListener(this));
	}

	/**
	 * Update radio button visual states based on current state
	 */
	void updateRadioStates(RadioButton chapter, RadioButton count) {
		// Both tabs are reset to unchecked and the normal colour first, so only the tab matching
		// selectedChapterIndex ends up checked; a value other than 1 or 2 leaves both unchecked.
		chapter.setChecked(false);
		count.setChecked(false);

		TypedValue cs = new TypedValue();
		getTheme().resolveAttribute(R.attr.normaltypefacecolor, cs, true);
		TypedValue cs2 = new TypedValue();
		getTheme().resolveAttribute(R.attr.redtypefacecolor, cs2, true);

		chapter.setTextColor(cs.data);
		count.setTextColor(cs.data);

		if (selectedChapterIndex == 1) {
			chapter.setTextColor(cs2.data);
			chapter.setChecked(true);
		} else if (selectedChapterIndex == 2) {
			count.setTextColor(cs2.data);
			count.setChecked(true);
		}
	}

	/**
	 * 更新单选选中状态
	 * 
	 * @param position
	 *            选中位置
	 * @param radioType
	 *            0=章节,2=数量
	 */
	public void selectRadioInGroup(int position, int radioType) {

		// radioType 0 picks the chapter map and 2 the count map, each only when it holds at least
		// one button; any other case leaves tgroup null.
		Map<Integer, RadioButton> tgroup = null;
		if (radioType == 0 && chapterButtons != null && chapterButtons.size() > 0) {
			tgroup = chapterButtons;
		} else if (radioType == 2 && countButtons != null && countButtons.size() > 0) {
			tgroup = countButtons;
		}
		TypedValue cs = new TypedValue();
		getTheme().resolveAttribute(R.attr.normaltypefacecolor, cs, true);
		TypedValue cs2 = new TypedValue();
		getTheme().resolveAttribute(R.attr.redtypefacecolor, cs2, true);

		// Every button is reset, then the one whose key equals position is made red and checked;
		// for keys 0 to 4 and position 2, only the third button stays checked, and a position
		// outside the keys leaves none checked.
		for (Map.Entry<Integer, RadioButton> entry : tgroup.entrySet()) {
			int key = entry.getKey();

			RadioButton rb = entry.getValue();

			if (rb != null) {
				rb.setTextColor(cs.data);
				rb.setChecked(false);

				if (key == position) {
					rb.setTextColor(cs2.data);
					rb.setChecked(true);
				}
			}
		}
	}

	/**
	 * 填充章节按钮
	 */
	void populateChapterButtons(List<String> chapterList, ViewGroup.LayoutParams lp, List<ChapterFilterEntity.TypesName> dataList) {
		// A null or empty list leaves chapterCount at 0, so the loop adds no rows and the map
		// stays empty.
		int chapterCount = 0;
		if (chapterList != null && chapterList.size() > 0) {
			chapterCount = chapterList.size();
		}

		// The map is cleared so its keys match the indexes of this list only.
		chapterButtons.clear();
		TypedValue cs = new TypedValue();
		getTheme().resolveAttribute(R.attr.normaltypefacecolor, cs, true);
		TypedValue cs2 = new TypedValue();
		getTheme().resolveAttribute(R.attr.redtypefacecolor, cs2, true);

		LinearLayout layout_chapterContainer = (LinearLayout) findViewById(R.id.chapter_container);
		LinearLayout child_layout = new LinearLayout(hostActivity);

		for (int i = 0; i < chapterCount; i++) {

			// 加入布局容器
			View c = View.inflate(hostActivity, R.layout.nq03_chapter_filter_activity_c, null);
			RadioButton rb_chapter = (RadioButton) c.findViewById(R.id.radio_chapter);
			String val = chapterList.get(i);

			// The first chapter starts checked, and selectedChapterId is reset to 0 rather than to
			// that chapter's type id.
			if (i == 0) {
				rb_chapter.setTextColor(cs2.data);
				rb_chapter.setChecked(true);
				selectedChapterId = 0;
			} else {
				rb_chapter.setTextColor(cs.data);
				rb_chapter.setChecked(false);
			}

			// 初始化 章节 集合
			if (!chapterButtons.containsKey(i)) {
				chapterButtons.put(i, rb_chapter);
			}
			rb_chapter.setText(val);
			rb_chapter.setOnClickListener(new ChapterItemClickListener(this, i, val, dataList));
			c.setLayoutParams(lp);
			child_layout.setOrientation(LinearLayout.HORIZONTAL);
			// Buttons go three to a row: the fourth button adds the full row to the container and
			// starts a new one. With 7 chapters, row 0–2 is added at i=3, row 3–5 at i=6, and row
			// 6 by the last-item check below.
			if (child_layout.getChildCount() < 3) {
				child_layout.addView(c);

			} else if (child_layout.getChildCount() == 3) {

				layout_chapterContainer.addView(child_layout);
				child_layout = new LinearLayout(hostActivity);
				child_layout.addView(c);

			}

			// The last button adds the current row, which may be partly filled; without this the
			// final row would never reach the container.
			if (i == (chapterCount - 1)) {
				layout_chapterContainer.addView(child_layout);
			}

		}

	}

	/**
	 * Every entry is checked, so when names repeat the last match sets selectedChapterId; with no
	 * match the id keeps its previous value, and a non-numeric type id makes parseInt throw
	 * NumberFormatException.
	 */
	void findChapterIdByName(String chapterName, List<ChapterFilterEntity.TypesName> dataList) {
		for (ChapterFilterEntity.TypesName typeEntity : dataList) {
			String type = typeEntity.getTypeName();
			if (chapterName.equals(type)) {
				selectedChapterId = Integer.parseInt(typeEntity.getTypeId());
			}
		}
	}

	/**
	 * 填充数量按钮
	 */
	void populateCountButtons(List<Integer> countList, ViewGroup.LayoutParams lp) {

		int countNum = 0;
		if (countList != null && countList.size() > 0) {
			countNum = countList.size();
		}

		// Counts use the same index keys, row-of-three layout and item layout as the chapter
		// buttons.
		countButtons.clear();
		LinearLayout layout_countContainer = (LinearLayout) findViewById(R.id.count_container);
		LinearLayout type_child_layout = new LinearLayout(hostActivity);
		TypedValue cs2 = new TypedValue();
		getTheme().resolveAttribute(R.attr.normaltypefacecolor, cs2, true);
		TypedValue cs = new TypedValue();
		getTheme().resolveAttribute(R.attr.redtypefacecolor, cs, true);
		for (int i = 0; i < countNum; i++) {

			// 加入布局容器
			View c = View.inflate(hostActivity, R.layout.nq03_chapter_filter_activity_c, null);
			RadioButton rb_type = (RadioButton) c.findViewById(R.id.radio_chapter);
			// 初始化 数量 集合
			if (!countButtons.containsKey(i)) {
				countButtons.put(i, rb_type);
			}

			// The Integer element is unboxed here, and the same value is both shown as the button
			// text and passed to the item listener.
			int count = countList.get(i);

			// The first count starts out checked, and selectedCount takes its value. The names cs
			// and cs2 are swapped here compared with the other methods, but the checked button
			// still gets the colour from attribute R.attr.redtypefacecolor.
			if (i == 0) {
				rb_type.setTextColor(cs.data);
				rb_type.setChecked(true);

				selectedCount = count;

			} else {
				rb_type.setTextColor(cs2.data);
				rb_type.setChecked(false);
			}

			rb_type.setText(count + "");
			rb_type.setOnClickListener(new CountItemClickListener(this, i, count));
			c.setLayoutParams(lp);

			type_child_layout.setOrientation(LinearLayout.HORIZONTAL);
			if (type_child_layout.getChildCount() < 3) {
				type_child_layout.addView(c);
			} else if (type_child_layout.getChildCount() == 3) {
				// As with chapters, a fourth button adds the filled row and starts a new one; for
				// 4 counts, row 0–2 is added at i=3 and row 3 at the last index.
				layout_countContainer.addView(type_child_layout);
				type_child_layout = new LinearLayout(hostActivity);

				type_child_layout.addView(c);
			}

			if (i == (countNum - 1)) {
				layout_countContainer.addView(type_child_layout);
			}
		}

	}

	/**
	 * 请求数据
	 */
	void loadQuestions(int mPage) {
		// A new HttpRequest is created on each call, sent with request code 1, and the callback
		// receives mPage to know which page was requested.
		HttpRequest httpHelper = new HttpRequest();
		httpHelper.send(1, new QuestionLoadCallback(this, mPage));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Setting the maps to null after clearing makes the null checks in selectRadioInGroup skip
		// both groups once the activity is destroyed.
		if (chapterButtons != null) {
			chapterButtons.clear();
			chapterButtons = null;
		}
		if (countButtons != null) {
			countButtons.clear();
			countButtons = null;
		}
	}
}
