/*
 * Shows the score screen after an exam or practice session. onCreate sets the theme, reads the
 * paper, mode flags, scoring rules and timing from the intent, and takes the question list from a
 * static field of NQ09_NewExamActivity. For offline data it scores locally with computeScore, then
 * groupAnswers sorts the answers and calls fillResultViews. Otherwise it starts a network load
 * with requestCallback, and fillFromResult fills the same views from a PaperScoreEntity. Both fill
 * paths end in showEvaluation, which reads the accuracy field, so accuracy must be set first;
 * onDestroy saves accuracy under objectId and empties the shared question list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.PaperScoreEntity;
import com.example.examda.module.newQuesBank.newDto.ExamdaRulesEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.example.examda.manager.AppConfig;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 做题结果页面.  */
@SuppressLint("UseSparseArrays")
public class NQ06_QuesResultActivity extends BaseActivity {
	/**
	 * Percentage from 0 to 100, set by whichever fill path runs, then read by showEvaluation and
	 * saved in onDestroy.
	 */
	double accuracy;//正确率
	
	private NewPaperDetailEntity paperDetail;//试卷详情
	/**
	 * Points to the same list object as NQ09_NewExamActivity.examDtoList, so clearing it in
	 * onDestroy also empties the list seen through that static field.
	 */
	private List<NQuestionDetailEntity.ExamDtoListBean> questions;
	/**
	 * Starts at 0, which is the default passed to getIntExtra when the intent has no pageSize.
	 */
	private int pageSize;//每页题量
	boolean isExamMode;//true表示考试模式
	private Bundle extras;
	int examFlag;//考试标志
	/**
	 * May be null when the intent has no objectId; it is passed as given to AppConfig when loading
	 * and saving accuracy.
	 */
	String objectId;//用于保存上次正确率的键
	private AnswerChecker bankHelper;//检测工具类
	/**
	 * Keyed by exam type; groupAnswers fills this map and wrongAnswersByType.
	 */
	private Map<Integer, List<NQuestionDetailEntity.ExamDtoListBean>> rightAnswersByType = new HashMap<Integer, List<NQuestionDetailEntity.ExamDtoListBean>>();//用户正确集合
	private Map<Integer, List<NQuestionDetailEntity.ExamDtoListBean>> wrongAnswersByType = new HashMap<Integer, List<NQuestionDetailEntity.ExamDtoListBean>>();//用户错误集合
	private List<ExamdaRulesEntity> rules;//考试规则集合
	private int themeMode = 0;
	private TypedValue typedValue;
	/**
	 * Accumulated by computeScore and shown only by fillResultViews, the offline path.
	 */
	private double userScore = 0.0;//用户得分
	private boolean offlineData = false;//离线数据
	LoadingDialog dialog;

	/** 请求结果数据的回调. */
	NetworkCallback requestCallback = new QuesResultLoadTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTheme runs before setContentView so the layout is inflated with the chosen style;
		// mode 2 and 1 have their own styles and any other value gets NoActionBar07.
		themeMode = AppConfig.getThemeMode(hostActivity);
		if (themeMode == 2) {
			setTheme(R.style.NoActionBar09);
		} else if (themeMode == 1) {
			setTheme(R.style.NoActionBar08);
		} else {
			setTheme(R.style.NoActionBar07);
		}

		setContentView(R.layout.nq_activity_results);
		bankHelper = AnswerChecker.create();
		((TextView) findViewById(R.id.titleText)).setText(getString(R.string.exam_result));
		extras = this.getIntent().getExtras();
		// Without extras, paperDetail is null, isExamMode is false and examFlag is 0.
		paperDetail = extras != null ? (NewPaperDetailEntity) extras.getSerializable("paperDetail") : null;
		isExamMode = extras != null ? extras.getBoolean("isExamMode") : false;
		examFlag = extras != null ? extras.getInt("examFlag") : 0;
		pageSize = this.getIntent().getIntExtra("pageSize", pageSize);
		questions = NQ09_NewExamActivity.examDtoList;
		objectId = this.getIntent().getStringExtra("objectId");
		offlineData = this.getIntent().getBooleanExtra("isOfflineData", false);
		// Unchecked cast; a missing extra leaves rules null, which computeScore treats as no
		// rules.
		rules = (List<ExamdaRulesEntity>) getIntent().getSerializableExtra("rulesList");
		Button viewAnswerBtn = (Button) findViewById(R.id.viewanswerBtn);
		if (viewAnswerBtn != null) {
			viewAnswerBtn.setOnClickListener(clickListener);
		}
		Button recitBtn = (Button) findViewById(R.id.recitBtn);
		if (recitBtn != null) {
			if (examFlag == ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE) {
				recitBtn.setText(getString(R.string.chapter_exercise));
			} else {
				recitBtn.setText(getString(R.string.newest_exam));
			}
			recitBtn.setOnClickListener(clickListener);
		}
		findViewById(R.id.leftButton).setOnClickListener(new ResultBackListener(this));
		setImageButton(new ResultShareListener(this), R.drawable.btn_share_selector);
		ImageButton shareBtn = (ImageButton) findViewById(R.id.rightButton);
		int paddingRight = (int) getResources().getDimension(R.dimen.global_padding);
		// Left padding is 0 and the other three sides use global_padding.
		shareBtn.setPadding(0, paddingRight, paddingRight, paddingRight);
		// 动态读取主题值.
		typedValue = new TypedValue();
		// Resolves the orange text attribute of the current theme; showEvaluation later uses
		// typedValue.resourceId as the highlight colour, so this must run before either fill path.
		getTheme().resolveAttribute(R.attr.text_color_orange, typedValue, true);
		// The share button is shown only in exam mode and stays INVISIBLE, still taking space,
		// otherwise.
		findViewById(R.id.rightButton).setVisibility(!isExamMode ? View.INVISIBLE : View.VISIBLE);
		findViewById(R.id.showCorrectBtn).setVisibility(View.GONE);

		// Returning here leaves every result view unfilled and sends no request.
		if (questions == null || questions.size() == 0) {// 没拿到题目数据就会显示空白页.
			return;
		}
		// 获取试卷相关数据.
		if (offlineData) {
			// Scoring must come first, because groupAnswers ends by calling fillResultViews, which
			// displays userScore.
			computeScore(rules);
			groupAnswers(questions);
		} else {
			// 从服务器加载成绩.
			networkManager.load(1, requestCallback);
		}
	}

	/** 对答案进行分组.<p> {@linkplain #rightAnswersByType} 答对的题目集合<br> {@linkplain #wrongAnswersByType} 答错的题目集合 */
	private void groupAnswers(List<NQuestionDetailEntity.ExamDtoListBean> matches) {
		// Each item goes into the list for its exam type, and a list is created on the first item
		// of a type; items whose rightOrWrong is neither 1 nor 0 land in neither map.
		for (int i = 0, len = matches.size(); i < len; i++) {
			NQuestionDetailEntity.ExamDtoListBean item = matches.get(i);
			int type = item.getExamType();
			int tag = item.getRightOrWrong();
			if (tag == 1) {// 1为答对，0为答错
				if (rightAnswersByType.containsKey(type)) {
					rightAnswersByType.get(type).add(item);
				} else {
					List<NQuestionDetailEntity.ExamDtoListBean> rightList = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
					rightList.add(item);
					rightAnswersByType.put(type, rightList);
				}
			} else if (tag == 0) {// 1为答对，0为答错
				if (wrongAnswersByType.containsKey(type)) {
					wrongAnswersByType.get(type).add(item);
				} else {
					List<NQuestionDetailEntity.ExamDtoListBean> wrongList = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
					wrongList.add(item);
					wrongAnswersByType.put(type, wrongList);
				}
			}
		}
		fillResultViews();

	}

	/** 将离线计算的各种数据填写到视图. */
	private void fillResultViews() {
		// Offline path: every figure comes from the local question list and intent extras, not
		// from a server result.
		LinearLayout errorQuestionsLayout = (LinearLayout) findViewById(R.id.errorQuestionsLayout);
		if (errorQuestionsLayout != null) {// 用户错误题
			errorQuestionsLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
		}
		LinearLayout rightQuestionsLayout = (LinearLayout) findViewById(R.id.rightQuestionLayout);
		if (rightQuestionsLayout != null) {// 用户正确题
			rightQuestionsLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
		}
		TextView examNameTxv = (TextView) findViewById(R.id.exam_nameTextview);
		if (examNameTxv != null) {// 名称
			examNameTxv.setText(paperDetail.getPaperName());
		}

		double totalScore = paperDetail.getScore();
		// totalScore + "" prints the double as it stands, so a score of 100 shows as "100.0".
		String totalScoreText = String.format(getString(R.string.exam_allscore), totalScore + "");
		TextView totalScoreViewer = (TextView) findViewById(R.id.exam_all_score);
		totalScoreViewer.setText(totalScoreText);// 总分.

		// 用分数规则计算出的得分.
		((TextView) findViewById(R.id.exam_cy_score)).setText(userScore + "");// 得分
		// 答题总数.
		int total = bankHelper.countAnswered(hostActivity, questions);
		// 正确数量.
		int correct = bankHelper.countCorrect(hostActivity, questions);
		// 错误数量.
		int wrong = bankHelper.countIncorrect(hostActivity, questions);

		DecimalFormat format = new DecimalFormat("#0.00");
		// ratio is a fraction from 0 to 1 and accuracy is the same value as a percentage. For
		// example, 7 correct out of 10 answered gives 0.70 as the ratio and shows and stores 70.0 as
		// accuracy. With nothing answered both are 0, so there is no division by zero.
		double ratio = total > 0 ? ((double) correct / total) : 0;
		accuracy = 100 * ratio;// 正确率(%)
		// The accuracy saved in onDestroy for the same objectId on an earlier visit; values not
		// above 0 count as 0.
		double lastAccuracy = AppConfig.getLastAccuracy(hostActivity, objectId);
		double userAccuracyValue = lastAccuracy > 0 ? lastAccuracy : 0.0;
		// Example: 70 now against 85 last time gives -15, so grid_title2 is chosen and "15.00" is
		// shown; a difference of exactly 0 also picks grid_title2.
		double spreadValue = accuracy - userAccuracyValue;// 本次正确率 - 上次正确率
		TextView spreadHintText = (TextView) findViewById(R.id.spreadText);
		spreadHintText.setText(spreadValue > 0 ? getString(R.string.grid_title) : getString(R.string.grid_title2));

		((TextView) findViewById(R.id.exam_read_zzl)).setText("" + format.format(accuracy));// 正确率
		((TextView) findViewById(R.id.exam_read_zzlcy)).setText("" + format.format(Math.abs(spreadValue)));// 与上次成绩的差值

		// makeTime is only passed as the format argument of exam_fivelit_time.
		int examIndex = paperDetail.getMakeTime();
		// 已用时长.
		String[] timeStr = getElapsedTime();
		String labelText = String.format(getString(R.string.exam_fivelit_time), examIndex);
		((TextView) findViewById(R.id.exam_time)).setText(labelText);// 时间
		TextView minutesText = (TextView) findViewById(R.id.exam_timettv);
		if (timeStr != null && timeStr.length > 0) {
			minutesText.setText(timeStr[0]);
		}
		TextView secondsText = (TextView) findViewById(R.id.exam_time_sec);
		if (timeStr != null && timeStr.length > 1) {
			secondsText.setText(timeStr[1]);
		}

		TextView answeredCountText = (TextView) findViewById(R.id.exam_replyNum);// 已回答题数
		// The answered count shown here is the intent's totalCount extra, not the total computed
		// above, and defaults to 0.
		String replyTotal = this.getIntent().getIntExtra("totalCount", 0) + "";
		answeredCountText.setText(getString(R.string.exam_replyNum, replyTotal));
		((TextView) findViewById(R.id.exam_truenum)).setText(getString(R.string.comm_num, correct + ""));// 答对题数
		((TextView) findViewById(R.id.exam_falsenum)).setText(getString(R.string.comm_num, wrong + ""));// 答错题数
		// The ranking button is hidden offline; only fillFromResult shows it.
		findViewById(R.id.over_rate).setVisibility(View.GONE);

		// 考试分数的评语.
		showEvaluation();

		// 查看解析.
		View textLoadingIcon = findViewById(R.id.tvLoadingImg);
		WebView analysisTextViewer = (WebView) findViewById(R.id.tvShowAnalysis);
		// The analysis request is only sent when a network is available.
		if (analysisTextViewer != null && new InputValidator().isNetworkAvailable(hostActivity)) {
			new HttpRequest().send(1, new ResultWebLoadTask(this, analysisTextViewer, textLoadingIcon));
		}
	}

	/**
	 * Online path: the same views are filled from server values, and accuracy is set from the
	 * result's ratio before showEvaluation, which runs last.
	 */
	void fillFromResult(PaperScoreEntity scoreEntity) {
		LinearLayout errorQuestionsLayout = (LinearLayout) findViewById(R.id.errorQuestionsLayout);
		if (errorQuestionsLayout != null) {// 用户错误题
			errorQuestionsLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
		}
		LinearLayout rightQuestionsLayout = (LinearLayout) findViewById(R.id.rightQuestionLayout);
		if (rightQuestionsLayout != null) {// 用户正确题
			rightQuestionsLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
		}
		TextView examNameTxv = (TextView) findViewById(R.id.exam_nameTextview);
		if (examNameTxv != null) {// 名称
			examNameTxv.setText(scoreEntity.getPaperName());
		}
		// 总分.
		String totalScoreText = String.format(getString(R.string.exam_allscore), scoreEntity.getPaperScore() + "");
		TextView totalScoreViewer = (TextView) findViewById(R.id.exam_all_score);
		totalScoreViewer.setText(totalScoreText);

		((TextView) findViewById(R.id.exam_cy_score)).setText(scoreEntity.getUserScore() + "");// 得分

		// String.format on the resource string gives the same text as getString with arguments
		// used in the offline path.
		String answeredCountText = String.format(getString(R.string.exam_replyNum), scoreEntity.getExamCount() + "");
		TextView answeredCountView = (TextView) findViewById(R.id.exam_replyNum);// 已回答题数
		answeredCountView.setText(answeredCountText);

		String trueAnswersText = String.format(getString(R.string.comm_num), scoreEntity.getRightExamCount() + "");
		TextView trueAnswersCountView = (TextView) findViewById(R.id.exam_truenum);//答对题数
		trueAnswersCountView.setText(trueAnswersText);

		DecimalFormat format = new DecimalFormat("#0.00");

		String falseAnswersText = String.format(getString(R.string.comm_num), scoreEntity.getErrorExamCount() + "");
		TextView falseAnswersCountView = (TextView) findViewById(R.id.exam_falsenum);// 答错题数
		falseAnswersCountView.setText(falseAnswersText);

		// Also the value onDestroy saves as the last accuracy for objectId.
		accuracy = scoreEntity.getRightRatio();//设置正确率
		// 已用时长.
		String[] timeStr = getElapsedTime();
		String labelText = String.format(getString(R.string.exam_fivelit_time), scoreEntity.getPaperExamTime());
		((TextView) findViewById(R.id.exam_time)).setText(labelText);// 时间
		TextView minutesText = (TextView) findViewById(R.id.exam_timettv);
		if (timeStr != null && timeStr.length > 0) {
			minutesText.setText(timeStr[0]);
		}
		TextView secondsText = (TextView) findViewById(R.id.exam_time_sec);
		if (timeStr != null && timeStr.length > 1) {
			secondsText.setText(timeStr[1]);
		}

		// The previous ratio comes from the server result here, not from the value AppConfig
		// stored locally.
		double lastAccuracy = scoreEntity.getLastRatio();// 获取上次正确率
		double userAccuracyValue = lastAccuracy > 0 ? lastAccuracy : 0.0;
		double spreadValue = accuracy - userAccuracyValue;// 本次正确率 - 上次正确率
		TextView spreadHintText = (TextView) findViewById(R.id.spreadText);
		spreadHintText.setText(spreadValue > 0 ? getString(R.string.grid_title) : getString(R.string.grid_title2));

		((TextView) findViewById(R.id.exam_read_zzl)).setText("" + format.format(scoreEntity.getRightRatio()));// 正确率
		((TextView) findViewById(R.id.exam_read_zzlcy)).setText("" + format.format(Math.abs(spreadValue)));// 与上次成绩的差值

		// moreThan gets a "%" appended before it is put into the over_rate text.
		String overRate = String.format(getString(R.string.over_rate), scoreEntity.getMoreThan() + "%");
		Button overRateView = (Button) findViewById(R.id.over_rate);
		overRateView.setVisibility(View.VISIBLE);
		overRateView.setText(overRate);

		// 查看解析.
		View textLoadingIcon = findViewById(R.id.tvLoadingImg);
		WebView analysisTextViewer = (WebView) findViewById(R.id.tvShowAnalysis);
		// Unlike the offline path, this request is sent without a network check.
		if (analysisTextViewer != null) {
			new HttpRequest().send(1, new ResultAnalysisLoadTask(this, analysisTextViewer, textLoadingIcon));
		}
		showEvaluation();
	}

	/** 显示分数评价. */
	private void showEvaluation() {
		TextView evaluateTitleText = (TextView)findViewById(R.id.evaluateTitle);
		TextView evaluateBodyText = (TextView)findViewById(R.id.evaluateBody);
		// 依次为: 标题, 评语, 标题中高亮的文字.
		String[] array = null;
		// Bands: 0 up to but not including 66 is lowest, 66 to 79 inclusive is middle, and
		// anything else falls to the top band, so 79.5 gets eval_title_01.
		if (accuracy < 66 && accuracy >= 0) {
			array = new String[] {getString(R.string.nq06_ques_result_activity_text), getString(R.string.eval_body_03), getString(R.string.nq06_ques_result_activity_text_4)};
		} else if (accuracy >= 66 && accuracy <= 79) {
			String title = getString(R.string.eval_title_02);
			// tikuFlag stays 0 when needsTikuFlag returns true; only a flag of 1 or 2 from the
			// user info selects text_2 as the body.
			int tikuFlag = 0;
			if(!AppConfig.needsTikuFlag(hostActivity)) {
				tikuFlag = AppConfig.getUserInfo(CrashApplication.getInstance()).getTikuFlag();
			}
			String body = tikuFlag == 1 || tikuFlag == 2 ? getString(R.string.nq06_ques_result_activity_text_2) : getString(R.string.nq06_ques_result_activity_text_3);
			array = new String[] {title, body, getString(R.string.nq06_ques_result_activity_text_5)};
		} else {
			array = new String[] {getString(R.string.eval_title_01), getString(R.string.eval_body_01), getString(R.string.nq06_ques_result_activity_text_6)};
		}
		int color = typedValue.resourceId;

		// array[2] is the phrase to colour inside the title array[0], using the theme colour
		// resolved in onCreate.
		evaluateTitleText.setText(new TextDateUtil().highlightMatches(hostActivity, array[0], array[2], color));
		evaluateBodyText.setText(array[1]);
	}

	/** 返回做题的时间花费. */
	private String[] getElapsedTime() {
		String[] array = new String[2];
		// Elapsed time in milliseconds is totalTime minus remainExamTime, cast to int; 600000
		// minus 150000 gives 450000, so minutes is 7 and seconds is 30.
		int elapsedTime = (int) (this.getIntent().getLongExtra("totalTime", 0L) - this.getIntent().getLongExtra("remainExamTime", 0L));
		long minutes = elapsedTime / 60000;
		long seconds = (elapsedTime - minutes * 60 * 1000) / 1000;
		// "00" pads to two digits at least, giving "07" and "30"; 100 minutes or more still prints
		// every digit.
		DecimalFormat format = new DecimalFormat("00");
		String minutesStr = format.format(minutes);
		String secondsStr = format.format(seconds);
		array[0] = minutesStr;
		array[1] = secondsStr;
		return array;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The share callbacks run only while appSession.needRefresh is set, and clearing it stops
		// a later result from triggering them again.
		if (appSession.needRefresh) {
			new ShareHelper().onShareCallback(hostActivity);
			AppConfig.getShareHandler(hostActivity).onActivityResult(requestCode, resultCode, data);
			appSession.needRefresh = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 根据分数规则计算用户得分. */
	private void computeScore(List<ExamdaRulesEntity> rulesList) {
		// With null or empty rules userScore stays 0.0 and unanswered questions add nothing.
		if (rulesList != null && rulesList.size() != 0) {
			for (NQuestionDetailEntity.ExamDtoListBean item : questions) {
				String userAnswer = item.getUserAnswer();
				String answer = item.getAnswer();
				if (bankHelper.isAnswered(hostActivity, userAnswer)) {
					boolean answerCorrect = bankHelper.isSameAnswer(hostActivity, answer, userAnswer);
					int examType = item.getExamType();
					for (ExamdaRulesEntity rule : rulesList) {
						int ruleExamType = rule.getExam_Type();
						String scoreSet = rule.getScoreSet();
						// scoreSet 中分隔符前为全对得分, 分隔符后为每个选项的部分得分.
						double fullScore = scoreSet != null && scoreSet.contains("|")
								? Double.parseDouble(scoreSet.substring(0, scoreSet.indexOf("|"))) : rule.getScore();
						double partScore = scoreSet != null && scoreSet.contains("|")
								? Double.parseDouble(scoreSet.substring(scoreSet.indexOf("|") + 1)) : 0.0;
						// Every rule whose type matches adds to the score, so two rules for one
						// type both count.
						if (examType == ruleExamType) {
							if (answerCorrect) {
								userScore += fullScore;
								continue;
							}
							// Any non-empty list from getMissingAnswers means the wrong answer
							// scores nothing.
							List<String> wrongOptions = bankHelper.getMissingAnswers(hostActivity, answer, userAnswer);
							if (wrongOptions != null && wrongOptions.size() != 0) {
								continue;
							}
							// Otherwise the part score is paid per option in userAnswer: "A,C"
							// with part score 0.5 adds 1.0.
							List<String> selectedOptions = Arrays.asList(userAnswer != null && userAnswer.contains(",")
									? userAnswer.split(",") : new String[] {userAnswer});
							userScore = selectedOptions.size() * partScore + userScore;
						}
					}
				}
			}
		}
	}

	/** 通过网络请求加载数据. */
	final void requestResultData() {
		// Sends request 1 with an ExamRedoTask bound to this activity.
		new HttpRequest().send(1, new ExamRedoTask(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key resets AppConfig state and calls onBackPressed, and the event is still
		// passed on to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppConfig.resetState();
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Saving before the list is cleared lets the next visit with the same objectId compare
		// against this accuracy; a screen that returned early in onCreate saves 0.
		AppConfig.saveLastAccuracy(hostActivity, objectId, accuracy);
		if (questions != null) {
			questions.clear();
			questions = null;
		}
		super.onDestroy();
	}

	/** 点击重复继续刷题或者考试. */
	private View.OnClickListener clickListener = new ResultButtonListener(this);
}
