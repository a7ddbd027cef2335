/*
 * Hosts the contents and bookmarks tabs for the reader, each an EB07_EBookDirMarkActivity run
 * embedded through the local activity manager. The reader's extras (book id, catalogue id, free
 * flag, title, share id, image, index) are copied into each tab's intent, and back into the
 * reader's intent when the user leaves. The header text view is kept in a static field so the
 * embedded tabs can reach it through getTitleView(). Back relaunches the reader and finishes this
 * group.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.module.eBook.newActivity.NEB03_EbookReadActivity;

/**
 * 目录书签组
 * 
 */
public class EB06_DirMarGroupActivity extends BaseActivityGroup {

	private ViewGroup contentContainer;

	private int typeId;

	private static TextView titleTextView;
	
	/**
	 * A value of 2 selects the base theme, 1 the dark theme, and any other value the night theme.
	 */
	protected int themeMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeMode = appSession.getThemeMode(hostActivity);
		if (themeMode == 2) {
			// The theme is set before setContentView so the layout inflates with its attributes.
			this.setTheme(R.style.BaseAppTheme);
		} else if (themeMode == 1) {
			this.setTheme(R.style.BaseAppTheme_Dark);
		} else {
			this.setTheme(R.style.BaseAppTheme_Night);
		}
		setContentView(R.layout.activity_dir_mark);
		initViews();
	}

	private void initViews() {
		// Without a "typeId" extra the contents tab opens first.
		this.typeId = getIntent().getIntExtra("typeId", R.id.tab_contents);
		titleTextView = (TextView) findViewById(R.id.title_mark_tip_text_view);
		contentContainer = (ViewGroup) findViewById(R.id.dir_mark_container);
		RadioGroup group = (RadioGroup) findViewById(R.id.dir_tab);
		// The listener is attached before selectTab, so checking the first tab below also notifies
		// TabSwitchListener if that button was not already checked.
		group.setOnCheckedChangeListener(new TabSwitchListener(this));
		selectTab(this.typeId);
		findViewById(R.id.back).setOnClickListener(new OpenReaderClickListener(this));

	}

	void selectTab(int id) {
		RadioButton radio = (RadioButton) findViewById(id);
		radio.setChecked(true);

		contentContainer.removeAllViews();

		View view = createTabWindow(id);

		contentContainer.addView(view);
	}

	private View createTabWindow(int id) {
		View result;
		// The view is fetched again if the shared field is still null before the tab that uses it
		// starts.
		if (titleTextView == null) {
			titleTextView = (TextView) findViewById(R.id.title_mark_tip_text_view);
		}
		Intent intent = new Intent(hostActivity,
				EB07_EBookDirMarkActivity.class);
		// tab_contents opens EB07 in catalogue mode (type 0) and tab_mark in bookmark mode (type
		// 1).
		switch (id) {
		case R.id.tab_contents:
			intent.putExtra("type", 0);
			break;
		case R.id.tab_mark:
			intent.putExtra("type", 1);
			break;
		}
		intent.putExtra("curCatelogId", getIntent().getStringExtra("curCatelogId"));
		// "isFree" and "index" are ints defaulting to 1 and 0; the other extras are strings passed
		// on as received, or null when absent.
		intent.putExtra("isFree", getIntent().getIntExtra("isFree", 1));
		intent.putExtra("eBookId", getIntent().getStringExtra("eBookId"));
		intent.putExtra("title", getIntent().getStringExtra("title"));
		intent.putExtra("description", getIntent().getStringExtra("description"));
		intent.putExtra("fenxangID", getIntent().getStringExtra("fenxangID"));
		intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
		intent.putExtra("index", getIntent().getIntExtra("index", 0));
		// If starting the embedded tab throws, the activity under that id is destroyed and the
		// method retries.
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			result = getLocalActivityManager()
					.startActivity(String.valueOf(id), intent).getDecorView();
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(String.valueOf(id), true);
			result = createTabWindow(id);
		}
		return result;
	}
	
	public static TextView getTitleView(){
		return titleTextView;
	}
	
	@Override
	protected void onResume() {
		// This is assigned before super.onResume() because the group's resume also resumes the
		// embedded tab, whose onResume reads this view.
		if (titleTextView == null) {
			titleTextView = (TextView) findViewById(R.id.title_mark_tip_text_view);
		}
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		openReader();
}
	/**
	 * The catalogue id arrives as "curCatelogId" but is passed to the reader as "catelogId". The
	 * back transition plays and this group finishes, so it is not left beneath the reader.
	 */
	final void openReader(){
		Intent intent = new Intent(this, NEB03_EbookReadActivity.class);
		intent.putExtra("eBookId", getIntent().getStringExtra("eBookId"));
		// "isFree" is read back here as an int.
		intent.putExtra("isFree", getIntent().getIntExtra("isFree", 1));
		intent.putExtra("title", getIntent().getStringExtra("title"));
		intent.putExtra("fenxangID", getIntent().getStringExtra("fenxangID"));
		intent.putExtra("catelogId", getIntent().getStringExtra("curCatelogId"));
		intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
		intent.putExtra("description", getIntent().getStringExtra("description"));
		intent.putExtra("index", getIntent().getIntExtra("index", 0));
		startActivity(intent);
		overridePendingTransition(R.anim.back_in, R.anim.back_out);
		finish();
	}
}
