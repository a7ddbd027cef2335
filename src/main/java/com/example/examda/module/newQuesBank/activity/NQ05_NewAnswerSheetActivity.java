/*
 * Builds the answer-sheet screen for a practice or exam session. onCreate applies one of three
 * themes, reads the launch extras, and either fetches card data over the network or turns the
 * static question list of the launching exercise or exam screen into status cards shown in grids.
 * Cards are grouped under paper rules when the paper detail extra has usable rules; otherwise they
 * go in one flat grid. Button taps go to a shared listener, and background task objects receive
 * this activity to submit, save or load results. A result screen is chosen by exam type, and its
 * RESULT_OK reply is forwarded to the caller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ExamCardDtoEntity;
import com.example.examda.module.newQuesBank.newDto.ExamdaRulesEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.manager.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** 解析界面答题卡的种类：
 * 1. 判断解析：获取当前试题信息和题目id
 * 2. 考试：根据传入的信息生成答题卡界面**/

public class NQ05_NewAnswerSheetActivity extends BaseActivity {
	/**
	 * Set from the analysis flag; when true the submit button is hidden and, even in exam mode,
	 * the result bar shows the continue text and entry icon.
	 */
	boolean displayAnalyze;
	/**
	 * When true and a static question list exists, the list is turned into cards here, grouped by
	 * rule when possible, instead of being padded to totalCount.
	 */
	boolean offlineData;
	LinearLayout cardContainer;
	/**
	 * Theme choice: 2 selects the green style, 1 the blue style, and any other value the default
	 * style.
	 */
	private int themeType = 0;

	int currentPosition = 0;
	/**
	 * Compared against ExamTypeEnum values to pick button labels, button visibility and the result
	 * screen; it defaults to 0 when the extra is absent.
	 */
	int examFlag;
	boolean examMode = false;
	String md5, objectId;
	List<String> rightErrorQues;
	NQuestionDetailEntity questionDetail;

	/**
	 * Keyed by question id; each value is a JSON string whose userAnswer field is what
	 * submitAnswers and collectAnswers encode for upload.
	 */
	Map<String, String> answerJudgeMap;
	LoadingDialog loadingDialog;

	/**
	 * Computed from examFlag by AnswerChecker.isVipExamType; when true, openResultActivity routes
	 * to VA07_QuesResultActivity unless the battle flag wins first.
	 */
	private boolean isAltResult;
	AnswerChecker answerChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme has to run before setContentView so the inflated layout and the attributes
		// resolved later in setupViews use the chosen style.
		super.onCreate(savedInstanceState);
		themeType = AppConfig.getThemeType(this.hostActivity);
		if (themeType == 2) {
			setTheme(R.style.AnswerSheetTheme_Green);
		} else if (themeType == 1) {
			setTheme(R.style.AnswerSheetTheme_Blue);
		} else {
			setTheme(R.style.AnswerSheetTheme);
		}
		setContentView(R.layout.activity_exercise_result);

		// Must come before setupViews, which reads examFlag, displayAnalyze and examMode set here.
		readIntentExtras();
		setupViews();
	}

	/**
	 * Filled by resolving theme attributes in setupViews, so their resource ids follow whichever
	 * style onCreate applied.
	 */
	TypedValue themeValueFirst, themeValueSecond, themeValueThird,
			themeValueFourth, themeValueFifth, themeValueSixth,
			themeValueSeventh;

	/**
	 * Sets title, back button and the two action buttons, then fills the result bar with text and
	 * an icon taken from the current theme.
	 */
	private void setupViews() {
		themeValueFirst = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetIcon1, themeValueFirst,
				true);
		themeValueSecond = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetIcon2, themeValueSecond,
				true);
		themeValueThird = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetIcon3, themeValueThird,
				true);
		themeValueFourth = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetIconAll, themeValueFourth,
				true);
		themeValueFifth = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetIconAllTitle,
				themeValueFifth, true);
		themeValueSixth = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetExList, themeValueSixth,
				true);
		themeValueSeventh = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetExRule,
				themeValueSeventh, true);

		// 顶部TitleBar的名字栏
		((TextView) findViewById(R.id.tv_topbar_title))
				.setText(getString(R.string.explain_answersheet));
		// 关闭本页按钮
		findViewById(R.id.btn_topbar_back).setOnClickListener(
				new BackPressListener(this));
		// 关闭本页按钮Padding设置
		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_topbar_back);
		int padding = (int) getResources().getDimension(R.dimen.padding_right);
		backBtn.setPadding(0, padding, padding, padding);

		// Recite mode is read straight from the intent here because only the left button's
		// visibility depends on it.
		boolean isReciteQues = getIntent().getBooleanExtra("isReciteQues",
				false);

		// 交卷按钮
		Button Btnleft = (Button) findViewById(R.id.btn_result_left);
		if (Btnleft != null) {
			// The submit button is hidden both in analysis view and in recite mode.
			Btnleft.setVisibility(displayAnalyze || isReciteQues ? View.GONE
					: View.VISIBLE);
			// Label choice: the favourite type shows the print text, the battle type shows the
			// final-submit text, and every other flag shows the normal submit text.
			Btnleft.setText(examFlag == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE ? getString(R.string.exprint)
					: examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE ? getString(R.string.submit_last)
					: getString(R.string.exam_summit));
			Btnleft.setOnClickListener(itemClickListener);
		}

		Button BtnRight = (Button) findViewById(R.id.btn_result_right);
		if (BtnRight != null) {
			// The right button is hidden only for the favourite type; both buttons share one click
			// listener.
			BtnRight.setVisibility(examFlag == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE ? View.GONE
					: View.VISIBLE);
			BtnRight.setOnClickListener(itemClickListener);
		}

		// 答题卡简介框
		findViewById(R.id.ll_exam_result).setVisibility(
				examMode && !displayAnalyze ? View.GONE : View.VISIBLE);

		// 结果提示栏：按考试模式设置文字和图标
		TypedValue themeValueEight = new TypedValue();
		getTheme().resolveAttribute(R.attr.AnswerSheetExIcon, themeValueEight,
				true);
		TypedValue themeValueNine = new TypedValue();
		getTheme().resolveAttribute(R.attr.ExEntry, themeValueNine, true);
		TextView submitExamText = (TextView) findViewById(R.id.tv_result);
		if (submitExamText != null) {
			submitExamText
					.setText(examMode && !displayAnalyze ? getString(R.string.submit_exe_btn)
							: getString(R.string.continue_exe));
			// Exam mode outside analysis shows the submit icon, any other case the entry icon.
			// setBounds is needed because setCompoundDrawables draws nothing for a drawable
			// without bounds.
			Drawable view = getResources().getDrawable(
					examMode && !displayAnalyze ? themeValueEight.resourceId
							: themeValueNine.resourceId);
			view.setBounds(0, 0, view.getMinimumWidth(),
					view.getMinimumHeight());
			submitExamText.setCompoundDrawables(view, null, null, null);
		}
	}

	/**
	 * Besides reading extras, this method decides where card data comes from and builds the grid,
	 * so it must run after setContentView has created the container.
	 */
	private void readIntentExtras() {
		cardContainer = (LinearLayout) findViewById(R.id.ll_grids_container);
		displayAnalyze = getIntent().getBooleanExtra("isDisplayAnalyze", false);
		currentPosition = getIntent().getIntExtra("currentPosition", 0);
		examFlag = getIntent().getIntExtra("examFlag", 0);
		isAltResult = new AnswerChecker().isVipExamType(examFlag);
		examMode = getIntent().getBooleanExtra("isExamMode", false);
		objectId = getIntent().getStringExtra("objectId");
		// Unchecked casts: these extras are expected to be serialized as a List and a Map of
		// strings.
		rightErrorQues = (List<String>) getIntent().getSerializableExtra(
				"rightErrorQues");
		questionDetail = (NQuestionDetailEntity) getIntent().getSerializableExtra(
				"nquestionDetail");
		answerJudgeMap = (Map<String, String>) getIntent().getSerializableExtra(
				"answerJudgeMap");
		md5 = getIntent().getStringExtra("md5");
		offlineData = getIntent().getBooleanExtra("isOfflineData", false);
		int isShow = getIntent().getIntExtra("isShowExamType", 0);
		int isShowRw = getIntent().getIntExtra("isShowRw", 0);

		answerChecker = AnswerChecker.create();

		// With isShowExamType equal to 1 the cards come from ExamCardLoadTask over the network;
		// every other value uses the in-memory list of the launching screen.
		if (isShow == 1) {
			loadRemoteData(md5, isShow, isShowRw);
		} else {
			List<ExamDtoListBean> examDtoList;
			// Exam mode reads the static list of NQ09_NewExamActivity, otherwise that of
			// NQ04_NewExActivity.
			if (examMode) {
				examDtoList = NQ09_NewExamActivity.examDtoList;
			} else {
				examDtoList = NQ04_NewExActivity.examDtoList;
			}
			int quesCount = getIntent().getIntExtra("totalCount", 0);
			// A null list shows no cards in either case; a non-null list enters this branch only
			// when offlineData is true.
			if (examDtoList == null || offlineData) {
				if (examDtoList != null) {
					List<ExamCardDtoEntity> cardSources;
					// Rule-grouped grids are preferred; the flat grid is used only when no rule
					// with a usable id was found.
					List<ExamCardDtoEntity> cards = buildRuleCards();
					if (cards != null && cards.size() > 0) {
						cardSources = attachRuleStatus(examDtoList, cards);
						showRuleCardGrids(cardSources, cardContainer);
					} else {
						cardSources = buildCards(examDtoList);
						if (cardSources != null && cardSources.size() > 0) {
							showCardGrid(cardSources, cardContainer);
						}
					}
					return;
				}
			} else {
				// Example: totalCount 10 with 7 entries gives 3 placeholders with an empty answer,
				// result -1 and examId "1". They are appended to the same list object the
				// launching screen holds, so it grows too.
				int difference = quesCount - examDtoList.size();
				if (difference > 0) {
					for (int i = 0; i < difference; i++) {
						ExamDtoListBean item = new ExamDtoListBean();
						item.setUserAnswer("");
						item.setRightOrWrong(-1);
						item.setExamId("1");
						examDtoList.add(item);
					}
					List<ExamCardDtoEntity> cardSources = buildCards(examDtoList);
					if (cardSources != null && cardSources.size() > 0) {
						showCardGrid(cardSources, cardContainer);
					}
					return;
				} else {
					// Lists already as long as totalCount, or longer, are shown as they are.
					List<ExamCardDtoEntity> cardSources = buildCards(examDtoList);
					if (cardSources != null && cardSources.size() > 0) {
						showCardGrid(cardSources, cardContainer);
					}
					return;
				}
			}
		}
	}

	/**
	 * 返回RuleCard数组
	 * 
	 * @return List<ExamCardDtoEntity> (RuleCards)
	 */
	private List<ExamCardDtoEntity> buildRuleCards() {
		// No paperDetail extra, or no rules list in it, yields an empty list, which sends
		// readIntentExtras to the flat grid.
		NewPaperDetailEntity paperDetail = (NewPaperDetailEntity) getIntent()
				.getSerializableExtra("paperDetail");
		List<ExamdaRulesEntity> rules = paperDetail != null ? paperDetail
				.getExamdaRulesList() : null;
		int size = rules != null ? rules.size() : 0;
		List<ExamCardDtoEntity> cards = new ArrayList<ExamCardDtoEntity>();
		for (int index = 0; index < size; index++) {
			ExamCardDtoEntity item = new ExamCardDtoEntity();
			ExamdaRulesEntity rule = rules.get(index);
			String
			title = rule.getTitle(),
			rulesId = rule.getRulesId();
			// Rules with an empty id or the id "0" are skipped and get no section.
			if (!TextUtils.isEmpty(rulesId) && !rulesId.equals("0")) {
				String
				ruleName = title != null && title.contains("|||") ? title.substring(0, title.indexOf("|")) : "",
				ruleAbout = title != null && title.contains("|||") ? title.substring(title.indexOf("|") + 3) : "";
				item.setExamRule(rule.getRulesId());
				item.setExamRuleName(ruleName);
				item.setExamRuleAbout(ruleAbout);
				cards.add(item);
			}
		}
		return cards;
	}

	/**
	 * Runs the load through the HttpRequest helper; the task gets this activity and the flags, so
	 * showing the grid is left to it.
	 */
	private void loadRemoteData(String md5, int isShow, int isShowRw) {
		com.bravoza.library.methods.networking.HttpRequest request = new com.bravoza.library.methods.networking.HttpRequest();
		request.execute(1, new ExamCardLoadTask(this, md5, isShow, isShowRw));
	}

	/**
	 * build cards from ExamDtoListBean
	 */
	private List<ExamCardDtoEntity> buildCards(List<ExamDtoListBean> examDtoList) {
		List<ExamCardDtoEntity> cards = new ArrayList<ExamCardDtoEntity>();
		for (int i = 0; i < examDtoList.size(); i++) {
			cards.add(buildCard(examDtoList.get(i), i + 1));
		}
		return cards;
	}

	/**
	 * 建立card base on ExamDtoList
	 * 
	 * @param source
	 *            ExamDtoListBean
	 * @param orderId
	 *            position id
	 * @return ExamCardDtoEntity
	 */
	private ExamCardDtoEntity buildCard(ExamDtoListBean source, int orderId) {
		// Status 0 means unanswered, 2 means the user answer matches the key and 3 means it
		// differs, as judged by AnswerChecker.
		ExamCardDtoEntity item = new ExamCardDtoEntity();
		if (answerChecker.isAnswered(hostActivity, source.getUserAnswer())) {
			item.setCardStatus(answerChecker.isSameAnswer(hostActivity,
					source.getAnswer(), source.getUserAnswer()) ? 2 : 3);
		} else {
			item.setCardStatus(0);
		}
		item.setExamId(source.getExamId());
		item.setOrderId(orderId);
		// An empty rule and rule name "0" mark a card built for the flat grid.
		item.setExamRule("");
		item.setExamRuleName("0");
		return item;
	}

	/**
	 * Mutates the rule cards in place; a rule with no matching question keeps a null status list
	 * and later shows an empty grid.
	 */
	private List<ExamCardDtoEntity> attachRuleStatus(
			List<ExamDtoListBean> examDtoList, List<ExamCardDtoEntity> ruleCards) {
		for (int index = 0; index < ruleCards.size(); index++) {
			ExamCardDtoEntity card = ruleCards.get(index);
			List<ExamDtoListBean> dtoList = filterByRule(examDtoList,
					card.getExamRule());
			if (dtoList != null && dtoList.size() > 0) {
				List<ExamCardDtoEntity> cards = toCards(dtoList);
				if (cards.size() > 0) {
					card.setExamCardStatusList(cards);
				}
			}
		}
		return ruleCards;
	}

	private List<ExamDtoListBean> filterByRule(List<ExamDtoListBean> source,
			String ruleId) {
		List<ExamDtoListBean> result = new ArrayList<ExamDtoListBean>();
		for (int i = 0; i < source.size(); i++) {
			ExamDtoListBean item = source.get(i);
			// Calling equals on ruleId keeps a null rulesId on a question from throwing; ruleId is
			// non-empty because buildRuleCards filtered such rules out.
			if (ruleId.equals(item.getRulesId())) {
				result.add(item);
			}
		}
		return result;
	}

	private List<ExamCardDtoEntity> toCards(List<ExamDtoListBean> source) {
		List<ExamCardDtoEntity> target = new ArrayList<ExamCardDtoEntity>();
		for (int i = 0; i < source.size(); i++) {
			ExamDtoListBean item = source.get(i);
			// Grouped cards keep the question's own order id, so numbering stays global across
			// rules; a non-numeric order id throws NumberFormatException.
			target.add(buildCard(item, Integer.parseInt(item.getOrderId())));
		}
		return target;
	}

	/**
	 * Holds only the flat grid's adapter; each rule section makes its own local adapter.
	 */
	private AnswerCardAdapter cardAdapter;

	void showCardGrid(List<ExamCardDtoEntity> cards,
			LinearLayout cardContainer) {
		// Clearing first means a repeated call replaces the grid instead of stacking another one.
		cardContainer.removeAllViews();
		View gridView = View.inflate(this.hostActivity,
				R.layout.ly_no_rule_grids, null);
		GridView grids = (GridView) gridView.findViewById(R.id.grids);
		if (grids != null) {
			// The adapter starts empty and is filled item by item, with one change notification at
			// the end.
			cardAdapter = new AnswerCardAdapter(this, this.hostActivity,
					R.layout.item_answersheet, 0, new ArrayList<ExamCardDtoEntity>());
			grids.setAdapter(cardAdapter);
			for (ExamCardDtoEntity item : cards) {
				cardAdapter.add(item);
			}
			cardAdapter.notifyDataSetChanged();
			cardContainer.addView(gridView);
		}
	}

	final void showRuleCardGrids(List<ExamCardDtoEntity> cards,
			LinearLayout cardContainer) {
		cardContainer.removeAllViews();
		for (int i = 0; i < cards.size(); i++) {
			ExamCardDtoEntity card = cards.get(i);
			View gridView = View.inflate(this.hostActivity,
					R.layout.ly_have_rule_grids, null);
			// A null card still adds its inflated section, just without a name or grid content.
			if (card != null) {
				((TextView) gridView.findViewById(R.id.item_rule_name))
						.setText(card.getExamRuleName());
				GridView examGrid = (GridView) gridView
						.findViewById(R.id.item_rule_grid);
				AnswerCardAdapter cardAdapter = new AnswerCardAdapter(this,
						this.hostActivity, R.layout.item_answersheet, 0,
						new ArrayList<ExamCardDtoEntity>());
				examGrid.setAdapter(cardAdapter);
				if (card.getExamCardStatusList() != null) {
					for (ExamCardDtoEntity item : card.getExamCardStatusList()) {
						cardAdapter.add(item);
					}
				}
				cardAdapter.notifyDataSetChanged();
			}
			// Adds to the field container, which is the same view readIntentExtras passes in.
			this.cardContainer.addView(gridView);
		}
	}
	
	/**
	 * Starts SubmitAnswerTask with this activity; the task handles the response.
	 */
	final void loadResultData() {
		new com.bravoza.library.methods.networking.HttpRequest().execute(1, new SubmitAnswerTask(this));
	}

	/**
	 * Starts ExamSaveTask with this activity; the task handles the response.
	 */
	final void loadReportData() {
		new com.bravoza.library.methods.networking.HttpRequest().execute(1, new ExamSaveTask(this));
	}

	/**
	 * Target order: battle type first, then the alternate result flag, then exam mode, and any
	 * remaining case opens the exercise report. A VIP exam flag in exam mode therefore goes to
	 * VA07.
	 */
	void openResultActivity(Intent intent) {
		if (examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
			intent.setClass(this.hostActivity,
					NQ36_BattleResultsActivity.class);
		} else if (isAltResult) {
			intent.setClass(this.hostActivity,
					VA07_QuesResultActivity.class);
		} else if (examMode && !isAltResult) {
			intent.setClass(this.hostActivity, NQ06_QuesResultActivity.class);
		} else {
			intent.setClass(this.hostActivity, NQ32_ExerReportActivity.class);
		}
		intent.putExtra("rulesList",
				getIntent().getSerializableExtra("rulesList"));
		// All launch extras are copied first, so the explicit puts that follow override keys with
		// the same name.
		intent.putExtras(getIntent().getExtras());
		intent.putExtra("isExamMode",
				getIntent().getBooleanExtra("isExamMode", false));
		intent.putExtra("objectId", objectId);
		intent.putExtra("md5", md5);
		intent.putExtra("action", "answersheet");
		intent.putExtra("examFlag", examFlag);
		intent.putExtra("rewardsCoin",
				getIntent().getIntExtra("rewardsCoin", 0));
		intent.putExtra("passRightRate",
				getIntent().getIntExtra("passRightRate", 0));
		// Uses the exercise screen's request code, which onActivityResult checks to relay the
		// reply.
		startActivityForResult(intent,
				NQ04_NewExActivity.requestCode);
	}

	/**
	 * Example: ids 12 and 15 answered "A" and "BC" encode as "12[-]A[-]0[-]0[|]15[-]BC[-]0[-]0".
	 * Unanswered entries and values that are not valid JSON are skipped, and order follows the
	 * map's key set.
	 */
	final void submitAnswers() {
		String data = "";
		Set<String> questIds = answerJudgeMap.keySet();
		for (Object item : questIds) {
			String id = item.toString();
			String extends_ = answerJudgeMap.get(id);
			try {
				JSONObject answerJson = new JSONObject(extends_);
				String userAnswer = answerJson != null ? answerJson.optString("userAnswer")
						: "";
				if (answerChecker.isAnswered(this.hostActivity, userAnswer)) {
					data += id + "[-]" + userAnswer + "[-]0[-]0[|]";
				}
			} catch (JSONException e) {
			}
		}
		if (data.endsWith("[|]")) {
			data = data.substring(0, data.length() - 3);
		}
		// The counter is reset before each fresh upload started from here.
		requestCount = 0;
		postAnswers(md5, data, "");
	}

	protected int requestCount = 0;

	/**
	 * This uses the same encoding as submitAnswers, but skips every id listed in textValue, the
	 * comma-separated ids the server holds.
	 */
	protected String collectAnswers(String textValue) {
		String data = "";
		Set<String> questIds = answerJudgeMap.keySet();
		for (Object item : questIds) {
			String id = item.toString();
			// Wrapping both in commas avoids partial matches: with textValue "3,15" the id "1" is
			// not skipped, because ",3,15," does not contain ",1,".
			if (!("," + textValue + ",").contains("," + id + ",")) {
				String extends_ = answerJudgeMap.get(id);

				try {
					JSONObject answerJson = new JSONObject(extends_);
					String userAnswer = answerJson != null ? answerJson
							.optString("userAnswer") : "";
					if (answerChecker.isAnswered(this.hostActivity,
							userAnswer)) {
						data += id + "[-]" + userAnswer + "[-]0[-]0[|]";
					}
				} catch (JSONException e) {
				}
			}
		}
		// Drops the trailing separator; an empty result stays empty.
		if (data.endsWith("[|]")) {
			data = data.substring(0, data.length() - 3);
		}
		return data;
	}

	/**
	 * Hands the paper md5 and encoded answer string to ExamPaperUploadTask.
	 */
	void postAnswers(String md5, String data, String ids) {
		new com.bravoza.library.methods.networking.HttpRequest()
				.execute(1, new ExamPaperUploadTask(this, md5, data));
	}

	/**
	 * Starts ErrorQuesUploadTask for the given paper md5.
	 */
	void loadAnswerSheet(String md5) {
		new com.bravoza.library.methods.networking.HttpRequest().execute(1, new ErrorQuesUploadTask(this, md5));
	}

	/**
	 * One listener instance, created at field initialisation with this activity, serves both
	 * action buttons.
	 */
	private View.OnClickListener itemClickListener = new AnswerSheetButtonListener(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK replies are handled; other result codes are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == NQ04_NewExActivity.requestCode) {
				boolean isExamMode = data.getBooleanExtra("isExamMode", false);
				Intent intent = new Intent();
				// The screen to return to follows the reply's isExamMode flag. Position, analysis,
				// redo and wrong-list extras are copied, with -1 as the default position, and
				// finish hands them to the caller.
				if (isExamMode) {
					intent.setClass(this.hostActivity,
							NQ09_NewExamActivity.class);
				} else {
					intent.setClass(this.hostActivity, NQ04_NewExActivity.class);
				}
				intent.putExtra("position",
						data.getIntExtra("position", -1));
				intent.putExtra("isDisplayAnalyze",
						data.getBooleanExtra("isDisplayAnalyze", false));
				intent.putExtra("isRedo",
						data.getBooleanExtra("isRedo", false));
				intent.putExtra(
						"didWrongList",
						data
								.getSerializableExtra("didWrongList"));
				intent.putExtra("md5", data.getStringExtra("md5"));
				setResult(RESULT_OK, intent);
				finish();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
