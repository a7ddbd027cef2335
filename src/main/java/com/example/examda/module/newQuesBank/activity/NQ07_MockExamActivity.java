/*
 * Shows a paged list of mock exam papers with up to three filter tabs, and queues audio downloads
 * for a paper's questions. initData reads the launch extras, registers a receiver for the download
 * success and failure broadcasts, builds the views and starts the list and id requests. Callback
 * classes hand results back through methods such as updateList and handleQuestionDetail.
 * handleQuestionDetail queues one AudioDownload per question whose mp3 file is not on disk yet,
 * then starts DownloadAudioService; if nothing new was queued, it records the paper and sends
 * another request. onDestroy unregisters the receiver and cancels the requests made through the
 * shared httpRequest.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.downcache.DownloadAudioService;
import com.example.examda.module.newQuesBank.downcache.DownloadQueue;
import com.example.examda.module.newQuesBank.entitys.AudioDownload;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.QuestionArrBean;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.view.XListView.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * NQ07_MockExamActivity
 *
 * 模拟试卷
 *
 */
@SuppressLint("HandlerLeak")
public class NQ07_MockExamActivity extends BaseActivity {

	XListView listView;
	QuestionListAdapter adapter;
	/**
	 * Ids of papers whose detail produced no new audio download; handleQuestionDetail appends the
	 * objectId it was given.
	 */
	List<String> failedList = new ArrayList<String>();
	LinkedList<String> downloadIds = new LinkedList<String>();

	LinkedList<Integer> pendingPositions = new LinkedList<Integer>();
	/**
	 * Audio downloads queued by this screen, newest first; the contains check before adding
	 * depends on AudioDownload's equality.
	 */
	LinkedList<AudioDownload> downloadList = new LinkedList<AudioDownload>();
	/**
	 * Ids of papers that have at least one queued audio, newest first, each stored once.
	 */
	LinkedList<String> paperIds = new LinkedList<String>();

	/**
	 * Each checked flag is flipped by toggleFilterCheck for its tab and picks the up or down arrow
	 * icon.
	 */
	private boolean checked0 = false;

	private boolean checked1 = false;
	private boolean checked2 = false;

	int flag = 0;
	/**
	 * Restored as the selection of the second list when the first filter popup opens.
	 */
	int selectedClassIndex = 0;
	/**
	 * Index into classNodes whose children fill the popup's second list; an out-of-range value
	 * falls back to node 0.
	 */
	int selectedAreaIndex = 0;
	/**
	 * Compared with the adapter's count in updateList to decide whether pull-to-load stays
	 * enabled.
	 */
	int totalCount = 0;// 总数
	int pageIndex;// 页码
	int pageLimit = 10;// 每页条目数
	List<ClassNode> classNodes;
	List<Integer> idList;
	List<Areas> areas;
	String pagerId;
	String remarkText;
	String classId;
	String objectId;

	int typeCount;


	int pageNo = 1;// 当前页
	int lastPage = 0;

	/**
	 * Set to 1 when handleQuestionDetail finds no new audio to queue.
	 */
	int retryState = 0;
	String secondId = "";
	String secondName = "";
	int pageSize = 10;

	int paperType;

	/**
	 * From the "isDownload" extra; when true the batch button reads "back" instead of "batch".
	 */
	boolean isDownload = false;

	boolean loadingMore = false;

	/**
	 * From the "spe" extra; special mode reads objectId, uses the mock title and hides the filter
	 * tab row.
	 */
	boolean isSpecial = false;
	Map<String, PaperEntity> paperMap = new HashMap<String, PaperEntity>();
	/** 已下载的试卷id */
	List<String> downloadedPaperIds = new ArrayList<String>();
	/** 下载所需积分 */
	int downloadPoints;
	/** 筛选：章节、年份、地区 */
	String selectedClassId;
	String selectedClassName;
	String selectedSubClassName;
	int clickedPosition;
	int filterNumber;
	int areaCode;
	boolean showAnswer = false;


	/**
	 * Cleared in onPause and set again in onRestart only, not in onResume.
	 */
	boolean isForeground = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_mock_exam_activity);

		showIconBar(R.drawable.icon_left_btn);

		initData();
	}

	/**
	 * Extras are read before initViews, which depends on isDownload, isSpecial and paperType. The
	 * receiver is registered before any request starts so no broadcast is missed.
	 */
	private void initData() {
		paperType = getIntent().getIntExtra("paperType", 0);

		needResume = false;

		loadingMore = false;

		isDownload = getIntent().getBooleanExtra("isDownload", false);

		isSpecial = getIntent().getBooleanExtra("spe", false);

		secondId = getIntent().getStringExtra("secondId");

		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		downloadReceiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.examda.download.success");
		filter.addAction("com.example.examda.download.failed");
		registerReceiver(downloadReceiver, filter);

		initViews();

		loadQuestionIds();
	}

	private void initViews() {

		Button btn_Dow = (Button) findViewById(R.id.new_act_that_down);

		setTextButtonRes(new ToggleTextClickListener(this, btn_Dow),
				R.string.batch, R.color.greyLight);

		btn_Dow.setText(isDownload ? getString(R.string.back) : getString(R.string.batch));

		int titleStrId;
		if (isSpecial) {

			objectId = getIntent().getStringExtra("objectId");
			classId = getIntent().getStringExtra("classId");
			titleStrId = R.string.mock_p;
		} else {
			classId = getIntent().getStringExtra("classId");
			flag = getIntent().getIntExtra("flag", 0);
			// paperType 2 shows the pre-test title; 3 and every other value show the chapter
			// title.
			if (paperType == 2) {
				titleStrId = R.string.pre_test_exam_p;
			} else if (paperType == 3) {
				titleStrId = R.string.chapter_exam_p;
			} else {
				titleStrId = R.string.chapter_exam_p;
			}
		}


		showTitleRes(titleStrId, R.color.greyDark, R.color.greyLight);

		listView = (XListView) findViewById(R.id.quesbank_lv_areas);
		adapter = new QuestionListAdapter(this);
		listView.setAdapter(adapter);
		// Pull-to-load stays off until updateList learns that more items exist than are shown.
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new PagingListener(this));

		TextView tv0 = (TextView) findViewById(R.id.quesbank_tv_0);

		// Each tab view is null-checked, so a layout without a given tab still works.
		if (tv0 != null) {
			tv0.setOnClickListener(tabClickListener);
		}

		TextView tv1 = (TextView) findViewById(R.id.quesbank_tv_1);

		if (tv1 != null) {
			tv1.setOnClickListener(tabClickListener);
		}
		TextView tv2 = (TextView) findViewById(R.id.quesbank_tv_2);

		if (tv2 != null) {
			tv2.setOnClickListener(tabClickListener);
		}

		if (isSpecial) {
			View tabButtons = findViewById(R.id.quesbank_bar_select_row);
			tabButtons.setVisibility(View.GONE);
		}

		// Starts the paper list request; mockExamCallback receives the result.
		networkManager.load(1, mockExamCallback);

	}

	/**
	 * 选项卡点击时的响应
	 * 
	 * @param tabIdx
	 */
	@SuppressLint("NewApi")
	void toggleFilterCheck(int tabIdx) {
		Drawable drawable;

		switch (tabIdx) {

		case 0:
			checked0 = !checked0;
			TextView tv0 = (TextView) findViewById(R.id.quesbank_tv_0);
			if (tv0 != null) {
				if (checked0) {
					drawable = getResources().getDrawable(R.drawable.icon_top);
				} else {
					drawable = getResources().getDrawable(R.drawable.icon_down);
				}
				// setCompoundDrawables draws using the drawable's own bounds, so they are set to
				// its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv0.setCompoundDrawables(null, null, drawable, null);

			}
			break;
		case 1:
			checked1 = !checked1;
			TextView tv1 = (TextView) findViewById(R.id.quesbank_tv_1);
			if (tv1 != null) {
				if (checked1) {
					drawable = getResources().getDrawable(R.drawable.icon_top);
				} else {
					drawable = getResources().getDrawable(R.drawable.icon_down);
				}
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv1.setCompoundDrawables(null, null, drawable, null);

			}
			break;
		case 2:
			checked2 = !checked2;
			TextView tv2 = (TextView) findViewById(R.id.quesbank_tv_2);
			if (tv2 != null) {
				if (checked2) {
					drawable = getResources().getDrawable(R.drawable.icon_top);
				} else {
					drawable = getResources().getDrawable(R.drawable.icon_down);
				}
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv2.setCompoundDrawables(null, null, drawable, null);

			}
			break;
		}

	}

	PopupWindow popupWindow;

	/**
	 * Drops a screen-wide popup below vi. Tab 0 gets a two-level class list, tab 1 the idList
	 * numbers, and any other index the areas list.
	 */
	void showFilterPopup(View vi, final int tabIdx) {

		WindowManager wm = getWindowManager();

		final Display display = wm.getDefaultDisplay();

		LayoutInflater inflater = LayoutInflater.from(NQ07_MockExamActivity.this);
		ViewGroup popupContent = (ViewGroup) inflater.inflate(R.layout.popup_expand_list,
				null);
		popupContent.setLayoutParams(new ViewGroup.LayoutParams(
				display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

		// A new popup is built on every call and replaces the one held in popupWindow.
		popupWindow = new PopupWindow(this);

		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A background drawable lets outside touches dismiss the popup on older platform versions.
		popupWindow
				.setBackgroundDrawable(new ColorDrawable(
						android.R.color.transparent));
		popupWindow.setContentView(popupContent);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(vi);

		LinearLayout bg = (LinearLayout) popupContent
				.findViewById(R.id.popup_screen_background);
		bg.setOnClickListener(new DismissClickListener(this));



		if (tabIdx == 0) {// 第一个筛选

			ListView lv1 = (ListView) popupContent.findViewById(R.id.popup_lv1);
			final ListView lv2 = (ListView) popupContent.findViewById(R.id.popup_lv2);

			final LinearLayout ll = (LinearLayout) popupContent.findViewById(R.id.popup_ll);

			if (lv1 != null) {

				final FilterListAdapter adapter = new FilterListAdapter(this, tabIdx);
				adapter.setPapers(classNodes);
				lv1.setAdapter(adapter);

				if (selectedClassIndex >= 0) {
					lv2.setSelection(selectedClassIndex);
				}
				adapter.bindViews(lv2, ll);
				adapter.notifyDataSetChanged();

				List<ClassNode> cl = null;
				// Chooses which node's children fill the second list. With 3 class nodes and
				// selectedAreaIndex 5, the check fails and node 0's children are used; if no
				// children exist, the second list's container is hidden.
				if (selectedAreaIndex > -1 && classNodes != null
						&& selectedAreaIndex < classNodes.size()
						&& classNodes.get(selectedAreaIndex) != null) {
					cl = classNodes.get(selectedAreaIndex).getChildren();
				} else {
					if (classNodes != null && !classNodes.isEmpty() && classNodes.get(0) != null) {
						cl = classNodes.get(0).getChildren();
					}
				}

				if (cl != null) {
					if (ll != null) {
						ll.setVisibility(View.VISIBLE);
					}

					SectionListAdapter sla = new SectionListAdapter(
							this, cl);

					lv2.setAdapter(sla);
					sla.notifyDataSetInvalidated();
				} else {
					if (ll != null) {
						ll.setVisibility(View.GONE);
					}
				}

			}
		} else if (tabIdx == 1) {// 第二个筛选

			ListView lv1 = (ListView) popupContent.findViewById(R.id.popup_lv1);
			if (lv1 != null) {

				FilterListAdapter adapter = new FilterListAdapter(this,
						tabIdx);

				adapter.setNumbers(idList);

				lv1.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		} else {
			ListView lv1 = (ListView) popupContent.findViewById(R.id.popup_lv1);
			if (lv1 != null) {

				FilterListAdapter adapter = new FilterListAdapter(this,
						tabIdx);

				adapter.setAreas(areas);

				lv1.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}

		// The dismiss listener receives tabIdx so it can act on the tab that opened the popup.
		popupWindow.setOnDismissListener(new PopupDismissListener2(this, tabIdx));

		Handler h = new ResizeHandler(this, popupContent);

		// Message 1 is posted 10 ms after showAsDropDown, so ResizeHandler runs after the popup is
		// already shown.
		Message msg = h.obtainMessage(1);
		h.sendMessageDelayed(msg, 10);
	}

	/**
	 * 选项卡点击响应
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	private DownloadReceiver downloadReceiver;

	/**
	 * When true, the next onResume clears it and starts a list refresh; initData resets it to
	 * false.
	 */
	boolean needResume = false;

	protected com.bravoza.library.methods.networking.HttpRequest httpRequest = new com.bravoza.library.methods.networking.HttpRequest();

	@Override
	protected void onResume() {
		if (needResume) {
			needResume = false;
			listView.startRefresh();
		}
		super.onResume();
	}

	@Override
	protected void onRestart() {
		isForeground = true;
		super.onRestart();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Only requests made through the httpRequest field are cancelled; the methods that create
		// their own HttpRequest are not reached here.
		httpRequest.cancelAll();
		unregisterReceiver(downloadReceiver);
		super.onDestroy();

	}

	com.bravoza.library.methods.networking.NetworkCallback mockExamCallback = new MockExamCallback(this);

	/**
	 * Sends the detail request on a fresh HttpRequest; the callback carries objectId and typeId
	 * back to handleQuestionDetail.
	 */
	void requestQuestionDetail(String objectId,
			 String typeId) {
		new com.bravoza.library.methods.networking.HttpRequest()
				.load(
						1,
						new QuestionDetailCallback(this, objectId,
								typeId));
	}

	/**
	 * For each question, looks for <paperObjectId>_<examId>.mp3 in the user's download dir. For
	 * example, paper "p1" and exam "e5" give p1_e5.mp3. Questions with no file yet and an mp3 url
	 * in their material become queued AudioDownloads.
	 */
	void handleQuestionDetail(NQuestionDetailEntity result, String objectId) {
		List<ExamDtoListBean> list = result != null ? result.getExamDtoList() : null;
		List<AudioDownload> newOnes = new ArrayList<AudioDownload>();// 尚未缓存成功的试题
		String questionMaterial = null;

		String newFileName;

		String examId;

		// A null result or list gives length 0, so the method goes straight to the no-new-items
		// path below.
		int length = list != null ? list.size() : 0;
		for (int i = 0; i < length; i++) {
			ExamDtoListBean question = list.get(i);
			QuestionArrBean bean = question.getQuestionArr();
			questionMaterial = bean != null ? bean.getReturnMaterial() : null;
			examId = question.getExamId();

			// The file name uses the result's objectId, while the objectId parameter is only used
			// for failedList.
			newFileName = result.getObjectId() + "_" + examId + ".mp3";

			File file = new File(UserSession.getInstance(this)
					.getDownloadDir(), newFileName);
			if (!file.exists()) {
				if (questionMaterial != null) {
					String url = TextDateUtil.extractEmbedMp3(questionMaterial);

					// An embedded mp3 url is tried first and the mp3 tag second.
					if (url == null || url.equals("")) {
						url = TextDateUtil.extractMp3Tag(questionMaterial);
					}

					// Only relative urls containing "/imgcache" are rewritten to the absolute
					// media host; http urls are kept as they are.
					if (url != null && url.length() > 0
							&& !url.startsWith("http")) {
						if (url.contains("/imgcache")) {
							url = TextDateUtil.replaceAll(url, "/imgcache/",
									"http://media.example/");
						}
					}

					if (url != null && url.length() != 0) {
						AudioDownload downloadAudio = new AudioDownload();
						downloadAudio.setCurrentProgress(0L);
						downloadAudio.setProgressCount(0L);
						downloadAudio.setPaperId(result.getObjectId());
						downloadAudio.setExamId(examId);
						downloadAudio.setDownlocalUrl(null);// 将来下载完成后赋值本地URI
						downloadAudio.setSelected(false);
						downloadAudio.setNetAddress(url);
						downloadAudio.setPercentage("");
						// New entries start in download state 4 with zero progress and no local
						// path.
						downloadAudio
								.setDownloadState(4);
						if (!downloadList.contains(downloadAudio)) {
							downloadList.addFirst(downloadAudio);
							DownloadQueue.getInstance().addDownload(
									downloadAudio);
						}

						if (!paperIds.contains(result.getObjectId())) {
							paperIds.addFirst(result.getObjectId());
						}
						newOnes.add(downloadAudio);

					}
				}
			}
		}

		// Nothing was queued when every file exists or no url was found. The paper then goes to
		// failedList, retryState becomes 1 and request 6 is sent through mockExamTaskCallback.
		if (newOnes.size() == 0) {
			failedList.add(objectId);
			retryState = 1;
			httpRequest.load(6,
					mockExamTaskCallback);
		} else {

			// 开启service
			Intent intent = new Intent(hostActivity,
					DownloadAudioService.class);
			// Items are already in DownloadQueue at this point; the service is started with
			// servicetype 999.
			intent.putExtra("servicetype",
					999);
			startService(intent);

		}

	}

	com.bravoza.library.methods.networking.NetworkCallback mockExamTaskCallback = new MockExamTaskCallback(this);

	/**
	 * Replaces the adapter's items and turns on pull-to-load only while fewer than totalCount
	 * items are shown. For example, 10 of 25 enables it; 25 of 25 disables it.
	 */
	void updateList(List<PaperEntity> list) {
		adapter.setItems(list);

		adapter.notifyDataSetChanged();

		if (adapter.getCount() < totalCount) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
	}

	/**
	 * Called last in initData, after the views and receiver are set up.
	 */
	private void loadQuestionIds() {
		new com.bravoza.library.methods.networking.HttpRequest()
				.load(1,
						new QuestionIdLoader(this));
	}

}
