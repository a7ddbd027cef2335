/*
 * Shows one exam paper's details and starts the exam for it. onCreate sets the theme, reads the
 * paper extras, labels the two action buttons, then loads the paper either through loadLocalPaper
 * or through networkManager with paperDetailCallback. Callback classes deliver the data to
 * showPaperDetail, which fills the text views and the rules list. startExam forwards the paper
 * data to one of two exam screens and closes this one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ExamdaRulesEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.view.animation.AnimationButton;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class NQ08_ExamPaperDetailActivity extends BaseActivity {

	String paperName;

	/**
	 * 1 opens NQ04_NewExActivity; any other value opens NQ09_NewExamActivity and also passes
	 * rulesList.
	 */
	int examType;

	private AnimationButton leftButton;
	private AnimationButton rightButton;
	int paperMode;
	NewPaperDetailEntity paperDetail;
	String paperId;
	private int examTime;

	boolean isLocal = false;

	com.example.examda.view.dialog.LoadingDialog loadingDialog;

	com.example.examda.view.dialog.LoadingDialog progressDialog;

	String pendingMd5;

	/**
	 * 试卷的MD5摘要码
	 */

	String md5;

	/** 试卷链接 */
	String paperUrl;
	int viewType;
	boolean isMyPaper;
	ClassNode classEntity;

	/**
	 * Defaults to -1 from the extra; statuses 1 and -2 keep the button labels the layout defines.
	 */
	int paperStatus = -1;

	/**
	 * Filled in showPaperDetail and passed to NQ09_NewExamActivity by startExam.
	 */
	private List<ExamdaRulesEntity> rulesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme must be applied before setContentView so the layout is inflated with it: mode
		// 2, mode 1, or any other value each get their own style.
		themeMode = appSession.getThemeMode(hostActivity);
        if (themeMode == 2) {
            setTheme(R.style.JSTHEME);
        } else if (themeMode == 1) {
            setTheme(R.style.RJTHEME);
        } else {
            setTheme(R.style.SJTHEME);
        }

		setContentView(R.layout.nq08_exam_paper_detail_activity);

		findViewById(R.id.exam_that_btn_home_left).setOnClickListener(
				new BackClickListener2(this));

		((TextView) findViewById(R.id.exam_that_tv_firm))
				.setText(getString(R.string.paper_detail_tb_title));

		paperId = getIntent().getStringExtra("paperId");

		paperMode = getIntent().getIntExtra("paperMode", 0);

		paperStatus = getIntent().getIntExtra("paperStatus", -1);
		
		md5 = getIntent().getStringExtra("md5");

		leftButton = (AnimationButton) findViewById(R.id.exam_detail_that_btn_repeat_practice);
		rightButton = (AnimationButton) findViewById(R.id.exam_detail_that_btn_examrepare);

		// paperMode 2 labels the buttons report and continue exam; other modes label them continue
		// practice and exam.
		if (paperStatus != 1 && paperStatus != -2) {
			if (paperMode == 2) {
				leftButton.setText(getString(R.string.exam_detail_report));
				rightButton.setText("继续考试");
			} else {
				leftButton.setText("继续练习");
				rightButton.setText(getString(R.string.exam_detail_tv_exam));
			}
		}

		leftButton.setRectAdius(0);
		leftButton.setOnClickListener(clickListener);

		rightButton.setRectAdius(0);
		rightButton.setOnClickListener(clickListener);

		isLocal = getIntent().getBooleanExtra("isloc", false);

		// The "isloc" extra chooses the local load path; otherwise the network request runs.
		if (isLocal) {
			loadLocalPaper();
		} else {

			isLocal = false;

			networkManager.load(1, paperDetailCallback);
		}
	}

	void loadLocalPaper() {
		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new PaperDetailFetchCallback(this));
	}

	final void loadClassList() {

		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new PaperClassListCallback(this));

	}

	void submitAnswers(String paperId) {

		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new SubmitAnswersTask(this, paperId));

	}

	void submitExam(String paperId, String k, String ids) {
		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new SubmitExamTask(this, paperId, k, ids));
	}

	private int themeMode = 0;

	final void loadCachedPaper(String paperId) {
		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new LoadCachedPaperTask(this, paperId));
	}

	/**
	 * Stores the exam time for startExam, then fills each view that exists in the current layout.
	 */
	void showPaperDetail(NewPaperDetailEntity data) {
		examTime = data.getMakeTime();
		TextView name = (TextView) findViewById(R.id.exam_detail_that_papername);
		if (name != null) {
			name.setText(data.getPaperName());
		}
		TextView year = (TextView) findViewById(R.id.exam_detail_that_givetime);
		if (year != null) {
			year.setText(data.getYear() + getString(R.string.year));
		}

		TextView type = (TextView) findViewById(R.id.exam_detail_that_papersim);
		if (type != null) {
			type.setText(QuesTypeNames.getQuesTypeDescription(hostActivity,
					data.getPaperType()));
		}

		TextView score0 = (TextView) findViewById(R.id.exam_detail_that_papersumScore);
		if (score0 != null) {

			// Shows 60% of the score with two decimals. For example, 150 gives 90.00; because the
			// pattern has no required integer digit, 0 gives ".00".
			DecimalFormat df = new DecimalFormat("#.00");
			double passScore = data.getScore() * 0.6D;
			score0.setText(df.format(passScore) + getString(R.string.mark));
		}
		TextView score1 = (TextView) findViewById(R.id.exam_detail_that_passScore);
		if (score1 != null) {
			// The full score is shown without formatting.
			score1.setText(data.getScore() + getString(R.string.mark));
		}
		TextView time = (TextView) findViewById(R.id.exam_detail_that_allexam_time);
		if (time != null) {
			time.setText(examTime + getString(R.string.exam_mimute));
		}

		TextView peopleCount = (TextView) findViewById(R.id.exam_detail_that_mocer_num);
		if (peopleCount != null) {
			peopleCount.setText(data.getMakePeopleCount() + "");
		}

		TextView commentCount = (TextView) findViewById(R.id.exam_detail_that_leave_message_num);
		if (commentCount != null) {
			commentCount.setText(data.getCommentCount() + "");
		}

		LinearLayout vipImfoContent = (LinearLayout) findViewById(R.id.vipImfoContent);
		if (vipImfoContent != null) {

			rulesList = data.getExamdaRulesList();
			if (rulesList != null && rulesList.size() > 0) {

				View vipInfo = null;
				int i = 0;
				for (ExamdaRulesEntity info : rulesList) {

					vipInfo = View.inflate(hostActivity,
							R.layout.item_examda_rules, null);

					String tempTitle = info.getTitle();
					// 标题格式为“标题|||内容”
					String title = "", content = "";
					// A rule title reads "title|||content", split at the first '|' with 3
					// characters skipped. For example, "VIP|||<b>x</b>" gives "VIP" and
					// "<b>x</b>"; a title without "|||" leaves both empty.
					if (tempTitle != null && tempTitle.contains("|||")) {
						title = tempTitle.substring(0, tempTitle.indexOf("|"));
						content = tempTitle.substring(tempTitle.indexOf("|") + 3);
					}

					TextView vipTips = (TextView) vipInfo
							.findViewById(R.id.item_examda_rules_tips);
					if (vipTips != null) {
						vipTips.setText(title);
					}

					TextView vipContent = (TextView) vipInfo
							.findViewById(R.id.item_examda_rules_content);

					if (vipContent != null) {

						// The content part is rendered as HTML.
						Spanned value = Html.fromHtml(content);

						vipContent.setText(value);
					}
					View underline = vipInfo
							.findViewById(R.id.item_examda_rules_underline);

					// Every rule but the last shows the divider line.
					int visibility = i == rulesList.size() - 1 ? View.GONE
							: View.VISIBLE;
					underline.setVisibility(visibility);

					vipImfoContent.addView(vipInfo);
					i++;
				}

			}
		}
	}

	void loadExamPaper(int paperMode, int pageNo) {
		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new LoadExamPaperTask(this, pageNo, paperMode));
	}

	/**
	 * Starts a detail fetch on a fresh HttpRequest with PaperDetailNetTask for paperId.
	 */
	void loadPaperNet(String paperId, String md, int paperMode) {

		new com.bravoza.library.methods.networking.HttpRequest().load(1,
				new PaperDetailNetTask(this, paperId));
	}

	/**
	 * 界面按钮的点击事件
	 */
	private View.OnClickListener clickListener = new PaperModeClickListener(this);

	com.bravoza.library.methods.networking.NetworkCallback paperDetailCallback = new PaperDetailRequestCallback(
			this);

	boolean isLoaded = false;

	/**
	 * 开始考试
	 */
	protected void startExam(String paperMd5, boolean redo) {

		Intent intent = new Intent();

		if (examType == 1) {
			intent.setClass(hostActivity, NQ04_NewExActivity.class);
		} else {
			intent.setClass(hostActivity, NQ09_NewExamActivity.class);
			intent.putExtra("rulesList", (Serializable)rulesList);
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bundle.putInt("examTime", examTime);

			bundle.putString("objectId", paperId);

			bundle.putString("md5", paperMd5);

			if (paperDetail != null) {
				bundle.putSerializable("paperDetail", paperDetail);
			}

			bundle.putInt("examFlag", ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);

			// 保留其他入口传进来的参数
			bundle.putBoolean("isloc", isLocal);
			bundle.putBoolean("isRedo", redo);
		} else {
			bundle = new Bundle();

			bundle.putBoolean("isRedo", redo);
			bundle.putString("objectId", paperId);

			bundle.putInt("examFlag", ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);
			bundle.putString("md5", paperMd5);
			bundle.putString("typeId", paperId);
			bundle.putString("paperId", paperId);

			bundle.putInt("examTime", examTime);

			if (paperDetail != null) {
				bundle.putSerializable("paperDetail", paperDetail);
			}

			bundle.putBoolean("isloc", isLocal);

		}
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishes this screen after starting the exam, so back does not return to the detail
		// page.
		finish();
	}

	@Override
	public void onBackPressed() {
		if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)
				&& getIntent() != null && getIntent().getExtras() != null) {
			int getRepeat = getIntent().getExtras().getInt("pushType");
			if (getRepeat == 1) {
				Intent in = new Intent(hostActivity, E01_AccessActivity.class);
				startActivity(in);
			}
		}

		super.onBackPressed();

	}
}
