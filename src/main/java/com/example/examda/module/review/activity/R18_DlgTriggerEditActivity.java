/*
 * Shows a course's chapters in an expandable list with a pinned group header, three tab buttons
 * and download actions. onCreate picks tabIndex, reads the CourseDetail from the "data" extra and
 * either shows an action dialog or loads the chapter list at once. onActivityResult handles
 * request code 12821 by loading or backing out, and onResume rebinds the adapter to the course
 * data and wires the two bottom buttons. syncDownloads reconciles the adapter's chapters with
 * download records, starts DownloadService and hands off to DownloadHandler one second later.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

import java.util.List;

@SuppressLint("HandlerLeak")
public class R18_DlgTriggerEditActivity extends BaseActivity {
	int tabIndex;
	PinnedHeaderExpandableListView listView;
	ChapterExpandableAdapter adapter;
	LoadingDialog loadingDialog;
	
	CourseDetail courseDetail;

	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r18_dlg_trigger_edit);
		showTitleRes(R.string.r18_text4, R.color.cerulean, R.color.brightCerulean);
		showIconBar(R.drawable.btn_back);

		// Falls back to tab 1 when no course details screen is open.
		if (appSession.getCourseDetailsActivity() != null) {
			tabIndex = appSession.getCourseDetailsActivity().getTabIndex();
		} else {
			tabIndex = 1;
		}
		updateTabButtons();

		listView = (PinnedHeaderExpandableListView) findViewById(R.id.activity_r18_dlg_trigger_edit_list);
		listView.setHeaderView(getLayoutInflater().inflate(
				R.layout.chapter_group_item, listView, false));
		// A null indicator removes the default group arrow.
		listView.setGroupIndicator(null);
		adapter = new ChapterExpandableAdapter(this, hostActivity);
		listView.setAdapter(adapter);

		courseDetail = (CourseDetail) getIntent().getSerializableExtra("data");
		// The "data" extra must be present, since getIsDown is read at once; only the value 1
		// loads straight away, and any other value shows the action dialog first.
		if (courseDetail.getIsDown() != 1) {
			DialogHelper.showActionDialog(hostActivity, new OpenDropDealListener(this));
		} else {
			loadData();
		}
		
		findViewById(R.id.activity_r18_dlg_trigger_edit_edit_button).setOnClickListener(new SelectTabTwoListener(this));
		findViewById(R.id.activity_r18_dlg_trigger_edit_downloaded_button).setOnClickListener(new SelectTabOneListener(this));
		findViewById(R.id.activity_r18_dlg_trigger_edit_downloading_button).setOnClickListener(new SelectTabZeroListener(this));

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 12821 is handled: success marks this screen's own result RESULT_OK and
		// reloads, and any other result code leaves through onBackPressed.
		if (requestCode == 12821) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				loadData();
			} else {
				onBackPressed();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	private void loadData() {
		networkManager.request(1, new CourseListTask(this));
	}

	final void updateTabButtons() {
		Button TabTwo = (Button) findViewById(R.id.activity_r18_dlg_trigger_edit_edit_button);
		Button TabOne = (Button) findViewById(R.id.activity_r18_dlg_trigger_edit_downloaded_button);
		Button TabZero = (Button) findViewById(R.id.activity_r18_dlg_trigger_edit_downloading_button);

		// The selected tab gets semitransparent text and the editcourse_button_1 background, the
		// other two get white text and editcourse_button_2. Index 0 selects the downloading
		// button, 1 the downloaded button and 2 the edit button; any other value changes nothing.
		switch (tabIndex) {
		case 0:
			TabTwo.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabOne.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabZero.setTextColor(getResources().getColor(R.color.white_semitransparent));
			TabTwo.setBackgroundResource(R.drawable.editcourse_button_2);
			TabOne.setBackgroundResource(R.drawable.editcourse_button_2);
			TabZero.setBackgroundResource(R.drawable.editcourse_button_1);
			break;
		case 1:
			TabTwo.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabOne.setTextColor(getResources().getColor(R.color.white_semitransparent));
			TabZero.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabTwo.setBackgroundResource(R.drawable.editcourse_button_2);
			TabOne.setBackgroundResource(R.drawable.editcourse_button_1);
			TabZero.setBackgroundResource(R.drawable.editcourse_button_2);
			break;
		case 2:
			TabTwo.setTextColor(getResources().getColor(R.color.white_semitransparent));
			TabOne.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabZero.setTextColor(getResources().getColor(R.color.title_button_text_white));
			TabTwo.setBackgroundResource(R.drawable.editcourse_button_1);
			TabOne.setBackgroundResource(R.drawable.editcourse_button_2);
			TabZero.setBackgroundResource(R.drawable.editcourse_button_2);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume including the first, which comes after onCreate, so courseDetail is
		// already set.
		refreshData();
	}
	
	private void refreshData() {
		adapter.setCourseList(courseDetail.getData());
		Button downloadAllButton = (Button) findViewById(R.id.activity_r18_dlg_trigger_edit_downloadall_button);
		Button clearButton = (Button) findViewById(R.id.activity_r18_dlg_trigger_edit_clear_button);

		// The button with the downloadall id gets the open-cache label and OpenCachePageListener,
		// while the clear button gets the download-all label and DownloadAllClickListener.
		downloadAllButton.setText(R.string.r18_open_cache);
		clearButton.setText(R.string.r18_download_all);

		findViewById(R.id.activity_r18_dlg_trigger_edit_downloadall_button).setOnClickListener(new OpenCachePageListener(this));
		findViewById(R.id.activity_r18_dlg_trigger_edit_clear_button).setOnClickListener(new DownloadAllClickListener(this));
	}
	
	
	final void syncDownloads(boolean isDowning) {
		loadingDialog = new LoadingDialog(hostActivity, R.string.textForDown,false);
		List<DownloadMovieItem> list;
		// With isDowning false none of the reconciliation runs, and only the delayed handler
		// message below is sent.
		if(isDowning){
			// Uses the in-memory download list when it has items; otherwise starts DownloadService
			// with servicetype 10 and reads the items from OfflineDbHelper instead.
			if(DownloadManager.getInstance().getDownloadList() != null && DownloadManager.getInstance().getDownloadList().size() > 0){
				list = DownloadManager.getInstance().getDownloadList();
			} else {
				Intent intent = new Intent(hostActivity,
						DownloadService.class);
				intent.putExtra(
						"servicetype",
						10);
				startService(intent);
				list = OfflineDbHelper
						.getInstance(hostActivity)
						.getDownloadItems();
			}
			// Walks each group and each CourseDetail in it. A downloading entry marks as selected
			// every item whose key equals myClassId, teacherId, the group id and dCourseId joined
			// as strings plus a fixed suffix, so ids 5, 7, 3 and 9 give "5739" followed by that
			// suffix. A finished entry has its offline record deleted by the same four ids.
			for(CourseDetail CCList: adapter.getCourseList()){
				for(CourseDetail cd: CCList.getData()){
					if(cd.isDowning()){
						for(DownloadMovieItem downLoadItem: list){
							if(downLoadItem.getString().equals(cd.getMyClassId() + "" + cd.getTeacherId() + CCList.getId() + cd.getdCourseId() + "new233")){
								downLoadItem.setSelected(true);
								
							}
						}
					}
					if(cd.isDownOk()){
						OfflineDbHelper.getInstance(hostActivity).deleteOfflineDetail(cd.getMyClassId(), cd.getTeacherId(), CCList.getId(), cd.getdCourseId());//把原下载视频从数据库删除
					}
				}
			}
			// After the loop, DownloadService is started again with servicetype 8.
			Intent i = new Intent(hostActivity,
					DownloadService.class);
			i.putExtra(
					"servicetype",
					8);
			startService(i);
		}

		// Message 1 reaches DownloadHandler after 1000 ms whatever the value of isDowning.
		new DownloadHandler(this, isDowning).sendEmptyMessageDelayed(1,
				1000);
	}

}
