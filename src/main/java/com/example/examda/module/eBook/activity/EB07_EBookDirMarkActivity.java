/*
 * Runs inside EB06 as either the chapter catalogue (type 0) or the bookmark page list (type 1),
 * and request 1 through the shared DirMarkCallback fills either one. In bookmark mode the group's
 * header, reached through EB06_DirMarGroupActivity.getTitleView(), becomes an edit toggle.
 * selectionMode decides whether the save bar is shown, and updateButtons enables saving and
 * relabels the select button from the adapter's checked state. Choosing a chapter reopens the
 * reader there and finishes this tab; share and showPopup open the share dialog and a bottom
 * popup.
 */
package com.example.examda.module.eBook.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.entitys.BookCatalog;
import com.example.examda.module.eBook.entitys.BookExtra;
import com.example.examda.module.eBook.newActivity.NEB03_EbookReadActivity;
import com.example.examda.module.eBook.remote.BookUrls;
import com.example.examda.util.TextDateUtil;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书目录书签
 * 
 */
@SuppressLint("InflateParams")
public class EB07_EBookDirMarkActivity extends BaseActivity {

	/**
	 * Text and background colours are resolved from the current theme in initViews, after onCreate
	 * has applied the theme chosen by themeMode.
	 */
	TypedValue themeValueA, themeValueB, themeValueC;

	ExpandableListView chapterList;

	CatalogExpandableAdapter chapterAdapter;

	DirMarkListAdapter pageAdapter;

	List<BookCatalog> catalogs = new ArrayList<BookCatalog>();
	
	/**
	 * Drives the header: in bookmark mode it is shown only when this list is non-null and
	 * non-empty.
	 */
	List<BookExtra> chapterEntries;

	int type;
	
	private Handler handler;
	
	String eBookId;
	
	String currentCatalogId;
	
	protected int themeMode = 0;

	private ListView pageList;
	
	/**
	 * Set while bookmarks are being picked for saving; onResume resets it to false in bookmark
	 * mode.
	 */
	boolean selectionMode = false;
	
	NetworkCallback callback = new DirMarkCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeMode = appSession.getThemeMode(hostActivity);
		// Uses the group's theme mapping (2 base, 1 dark, otherwise night), applied before the
		// layout is inflated.
		if (themeMode == 2) {
			this.setTheme(R.style.BaseAppTheme);
		} else if (themeMode == 1) {
			this.setTheme(R.style.BaseAppTheme_Dark);
		} else {
			this.setTheme(R.style.BaseAppTheme_Night);
		}
		setContentView(R.layout.book_dir_mark_list);
		initViews();
	}

	private void initViews() {
		eBookId = getIntent().getStringExtra("eBookId");
		themeValueA = new TypedValue();
		getTheme().resolveAttribute(R.attr.title_one_text_color, themeValueA,
				true);
		themeValueB = new TypedValue();
		getTheme().resolveAttribute(R.attr.title_two_text_color, themeValueB, true);
		themeValueC = new TypedValue();
		getTheme().resolveAttribute(R.attr.reader_bg_color, themeValueC, true);

		type = getIntent().getIntExtra("type", 0);
		chapterList = (ExpandableListView) findViewById(R.id.chapter_list);
		chapterList.setGroupIndicator(null);
		currentCatalogId = getIntent().getStringExtra("curCatelogId");
		pageList = (ListView) findViewById(R.id.page_list);
		// Only the adapter for the current mode is created; the other stays null.
		if (type == 0) {
			chapterAdapter = new CatalogExpandableAdapter(this);
			chapterList.setAdapter(chapterAdapter);
			networkManager.load(1, callback);
		} else {
			pageAdapter = new DirMarkListAdapter(this);
			pageList.setAdapter(pageAdapter);
			networkManager.load(1, callback);
		}
		// For type 0 only the chapter list is visible, and for type 1 only the page list.
		chapterList.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
		pageList.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
		findViewById(R.id.btn_select).setOnClickListener(
				new SelectAllClickListener(this));
		findViewById(R.id.btn_save).setOnClickListener(
				new SaveMarkClickListener(this));
	}
	
	void displayText(final TextView v, String text) {
		if (text == null) {
			return;
		}
		// Only the first match in this order is removed: "{Page}", then "<br />", then "<br>"
		// followed by a newline. Text containing both "{Page}" and "<br />" keeps its "<br />".
		if (text != null && text.contains("{Page}")) {
			text = TextDateUtil.replaceAll(text, "{Page}", "");
		} else if (text != null && text.contains("<br />")) {
			text = TextDateUtil.replaceAll(text, "<br />", "");
		} else if(text != null && text.contains("<br>\n")){
			text = TextDateUtil.replaceAll(text, "<br>\n", "");
		}
		// Each call replaces the handler field; message 1 hands the cleaned text and the target
		// view to HtmlTextHandler.
		handler = new HtmlTextHandler(this, text, v);
		handler.sendEmptyMessage(1);
	}


	final void showPopup() {
		DirMarkDialogListener listener = new DirMarkDialogListener(this,
				hostActivity);
		listener.showAtLocation((View) findViewById(R.id.ll_read_dir_mark),
				Gravity.BOTTOM, 0, 0);
	}

	final void share() {
		// The session name and image URL are overwritten before the dialog opens; the share link
		// is bookInfoUrl followed by the "fenxangID" extra.
		appSession.name = "0";
		appSession.imageUrl = "";
		ShareHelper helper = new ShareHelper();
		helper.showShareDialogDefault(hostActivity, getIntent()
				.getStringExtra("title"), getIntent().getStringExtra(
				"description"), new BookUrls().bookInfoUrl
				+ getIntent().getStringExtra("fenxangID"), getIntent()
				.getStringExtra("imageUrl"));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Any exception in this block is caught and ignored, so resuming does not fail on the
		// header or layout update.
		try {
			if (type == 0) {
				EB06_DirMarGroupActivity.getTitleView().setVisibility(View.GONE);
			} else {
				if (chapterEntries == null || chapterEntries.size() == 0) {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(
							View.GONE);
				} else {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(
							View.VISIBLE);
				}
				EB06_DirMarGroupActivity.getTitleView().setOnClickListener(
						new EditModeClickListener(this));
				// In bookmark mode each resume leaves edit mode and restores the header's default
				// text.
				selectionMode = false;
				EB06_DirMarGroupActivity.getTitleView().setText(getString(R.string.title_mark_tip));
			}
			updateLayout();
		} catch (Exception e) {
		}
	}

	final void updateLayout() {
		LinearLayout saveLayout = (LinearLayout) findViewById(R.id.save_layout);
		// In bookmark mode the save bar follows selectionMode, and leaving selection unchecks
		// every page; in chapter mode the bar is left unchanged.
		if (selectionMode && type == 1) {
			saveLayout.setVisibility(View.VISIBLE);
		} else if (type == 1 && !selectionMode) {
			saveLayout.setVisibility(View.GONE);
			pageAdapter.setAllChecked(false);
		}
		pageAdapter.notifyDataSetChanged();
	}

	final void updateButtons() {
		Button saveButton = (Button) findViewById(R.id.btn_save);
		// Saving is enabled only while at least one page is checked; otherwise the button is made
		// unclickable and given a fixed literal colour.
		if (pageAdapter.hasCheckedItem()) {
			saveButton.setClickable(true);
			saveButton.setBackgroundColor(getResources().getColor(R.color.btn_save_bg));
		} else {
			saveButton.setClickable(false);
			saveButton.setBackgroundColor(Color.parseColor("#b0e13b29"));
		}
		Button selectButton = (Button) findViewById(R.id.btn_select);
		// The select button shows save_select while any item is unchecked, and save_unselect once
		// all are checked.
		if (pageAdapter.hasUncheckedItem()) {
			selectButton.setText(R.string.save_select);
		} else {
			selectButton.setText(R.string.save_unselect);
		}
	}

	/**
	 * The chapter's id, its free flag and its list position go to the reader. The back transition
	 * is set on the parent because this activity runs embedded in the group.
	 */
	void openChapter(BookCatalog catalog, int position) {
		Intent intent = new Intent(hostActivity, NEB03_EbookReadActivity.class);
		intent.putExtra("eBookId", eBookId);
		intent.putExtra("isFree", catalog.getIsFree());
		intent.putExtra("title", catalog.getName());
		intent.putExtra("fenxangID", eBookId);
		intent.putExtra("catelogId", catalog.getId());
		intent.putExtra("index", position);
		startActivity(intent);
		getParent().overridePendingTransition(R.anim.back_in, R.anim.back_out);
		finish();
	}
	
	
}
