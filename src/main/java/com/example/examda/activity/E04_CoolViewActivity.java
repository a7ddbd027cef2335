/*
 * Shows image URLs, passed as one string joined with "&&", in a full-screen pager. The static
 * launch helpers build the intent and start it for result with request code 100. When type is 1,
 * selection controls are shown: selectedUrls holds the chosen URLs, the touch and page listeners
 * update the select marker and the count against maxNum, and a text button submits. Otherwise the
 * header and bottom box are hidden and the pager only displays the images.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片查看界面，使用静态方法启动
 */
@SuppressLint("ClickableViewAccessibility")
public class E04_CoolViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e04_coolviewlayout);
		showTitle(getIntent().getStringExtra("title"), R.color.linen, R.color.title_text_white);
		showIconBar(R.drawable.btn_photo_back);
		setTouchEnabled(false);
		setupViews();
	}

	/** onCreate中启动，可处理大部分的内容初始化 */
	private void setupViews() {

		// urls and selectedUrls are set before the adapter and listeners below are created.
		urls = getIntent().getStringExtra("urls").split("&&");
		// A missing "data" extra gives null, which is replaced by an empty list only in selection
		// mode.
		selectedUrls = (List<String>) getIntent().getSerializableExtra("data");
		this.type = getIntent().getExtras().getInt("type");
		maxNum = getIntent().getExtras().getInt("maxNum");
		ViewPager pager = (ViewPager) findViewById(R.id.bigImgPager);
		footer = findViewById(R.id.footer);
		ImageView gifImg = (ImageView) findViewById(R.id.gif);
		((AnimationDrawable) gifImg.getDrawable()).start();

		pager.setAdapter(new PhotoPagerAdapter(this));

		if (this.type == 1) {
			if (selectedUrls == null) {
				selectedUrls = new ArrayList<String>();
			}

			findViewById(R.id.headLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.bottomBox).setVisibility(View.VISIBLE);
			setTextButton(new SubmitSelectionClickListener(this),
					getString(R.string.coolview_request), R.color.uedred);
			View selectState = findViewById(R.id.selectState);
			TextView selectNum = (TextView) findViewById(R.id.selectNumText);
			// The initial marker shows whether the current page's URL is already in selectedUrls.
			if (indexOfUrl(urls[pager.getCurrentItem()]) != -1) {
				selectState.setBackgroundResource(R.drawable.o07_select);
			} else {
				selectState.setBackgroundResource(R.drawable.o07_normal);
			}
			// For example, 2 chosen with a maximum of 9 shows the select label followed by "2/9".
			selectNum.setText(getString(R.string.coolview_select) + ""
					+ selectedUrls.size() + "/" + maxNum);
			findViewById(R.id.bozSelectImage).setOnTouchListener(
					new SelectionTouchListener(this, pager, selectState,
							selectNum));
			pager.setOnPageChangeListener(new PageSelectListener(this,
					selectState));

		} else {
			findViewById(R.id.headLayout).setVisibility(View.GONE);
			findViewById(R.id.bottomBox).setVisibility(View.GONE);
		}
		int index = getIntent().getExtras().getInt("how");
		if (urls.length != 0) {
			// The start page "how" is clamped to the last page, so how 5 with 3 URLs opens page 2.
			pager.setCurrentItem(index < urls.length ? index : urls.length-1);
		}
	}

	View footer;
	List<String> selectedUrls = new ArrayList<String>();
	private int type;
	int maxNum;

	/** 点击选择时候在集合中的位置 */
	int indexOfUrl(String s) {
		if (selectedUrls != null) {
			for (int i = 0; i < selectedUrls.size(); i++) {
				if (selectedUrls.get(i).equals(s)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	public static void launchWithUrls(Activity hostActivity,
			String title, int how, String... urls) {

		// Each URL gets a trailing "&&" and the last two characters are cut, so ("a","b") gives
		// "a&&b" and no URLs give "". The viewer opens in view-only mode with type 0, maxNum 0 and
		// an empty selection.
		StringBuffer temp = new StringBuffer();
		for (String url : urls) {
			temp.append(url).append("&&");
		}
		String url = temp.length() > 2 ? temp.toString().substring(0,
				temp.length() - 2) : "";
		launch(hostActivity, title, how, url, new ArrayList<String>(), 0, 0);
	}

	public static void launchWithList(Activity hostActivity,
			String title, int how, List<String> urls) {

		// Same joining as launchWithUrls, but for a list.
		StringBuffer temp = new StringBuffer();
		for (String url : urls) {
			temp.append(url).append("&&");
		}

		String url = temp.length() > 2 ? temp.toString().substring(0,
				temp.length() - 2) : "";

		launch(hostActivity, title, how, url, new ArrayList<String>(), 0, 0);
	}

	/**
	 * @param list
	 *            处于选中状态的图片，用于返回已存在的，注意遍历顺序
	 * @param maxNum
	 *            最大选择数量
	 */
	public static void launch(Activity hostActivity, String title,
			int how, String urls, List<String> list, int isGroupEnable,
			int maxNum) {
		// The caller's onActivityResult sees request code 100.
		Intent i = new Intent(hostActivity, E04_CoolViewActivity.class);
		i.putExtra("title", title);
		i.putExtra("how", how);
		i.putExtra("urls", urls);
		i.putExtra("data", (Serializable) list);
		i.putExtra("type", isGroupEnable);
		i.putExtra("maxNum", maxNum);
		hostActivity.startActivityForResult(i, 100);
	}

	/** call super 2 finish */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	String[] urls;
}
