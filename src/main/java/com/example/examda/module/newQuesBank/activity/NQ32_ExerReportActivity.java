/*
 * Shows the report for a finished practice. The question list left by NQ04_NewExActivity is
 * copied, and counts and per-type rows are drawn from that copy through AnswerChecker. Two
 * requests then fetch the wrong-question list and the class recommendation. showScore relies on
 * buildTypeStats for the per-type rows, and retestPaper starts a further request for a new draw.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      NQ32_ExerReportActivity.java
 *      描述：练习报告。练习交卷后显示做题数、对错和正确率、各题型的完成情况和班级推荐，
 *      可以查看解析、只看错题或重新练习；选择结果通过 setResult 交回答题页。
 * </pre>
 */
public class NQ32_ExerReportActivity extends BaseActivity {
	/** 练习类型(examFlag) */
	int examType;
	/** 章节 */
	String chapterId;
	/** 本次练习的试题(答题页交卷时留下的) */
	List<NQuestionDetailEntity.ExamDtoListBean> questions;
	/** 做错和未做的题 */
	List<NQuestionDetailEntity.ExamDtoListBean> wrongList;
	/**
	 * A single checker instance answers every count and comparison in showScore and
	 * buildTypeStats.
	 */
	AnswerChecker answerChecker = AnswerChecker.create();
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq32_exer_report);

		examType = getIntent().getIntExtra("examFlag", 0);
		chapterId = getIntent().getStringExtra("chapterId");
		// The copy keeps later changes to the static list from altering this report, but the beans
		// themselves are shared. A null static list gives an empty list, so every count comes out
		// 0.
		questions = NQ04_NewExActivity.examDtoList != null
				? new ArrayList<NQuestionDetailEntity.ExamDtoListBean>(NQ04_NewExActivity.examDtoList)
				: new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();

		findViewById(R.id.nq32_back).setOnClickListener(new BackClickListener5(this));
		// One listener instance handles both the retest button and the analysis button.
		View.OnClickListener buttonListener = new ReportButtonClickListener(this);
		findViewById(R.id.search_mistake_rexam).setOnClickListener(buttonListener);
		findViewById(R.id.see_analyze).setOnClickListener(buttonListener);
		findViewById(R.id.error_list_handler_view).setOnClickListener(new WrongListClickListener(this));

		// Scores come only from the local question list, so they show before either request
		// returns.
		showScore();

		// 错题
		new HttpRequest().execute(1, new ErrorListHandler(this));
		// 班级推荐
		new HttpRequest().execute(1, new ReportHandler(this, (WebView) findViewById(R.id.nq32_class_web),
				findViewById(R.id.nq32_class_title), findViewById(R.id.nq32_class_footer)));
	}

	/**
	 * <p>描述：总题数、已做、对、错、正确率和各题型的完成情况</p>
	 */
	private void showScore() {
		// The totalCount extra overrides the list size, so the shown total can differ from the
		// number of questions that were checked.
		int total = getIntent().getIntExtra("totalCount", questions.size());
		int answered = answerChecker.countAnswered(hostActivity, questions);
		int right = answerChecker.countCorrect(hostActivity, questions);
		int wrong = answerChecker.countIncorrect(hostActivity, questions);
		// The accuracy is right answers over answered questions, e.g. 6 of 8 gives 75.00.
		double accuracy = answered == 0 ? 0 : right * 100.0 / answered;

		((TextView) findViewById(R.id.nq32_total)).setText(String.valueOf(total));
		((TextView) findViewById(R.id.nq32_done)).setText(String.valueOf(answered));
		((TextView) findViewById(R.id.nq32_right)).setText(String.valueOf(right));
		((TextView) findViewById(R.id.nq32_wrong)).setText(String.valueOf(wrong));
		((TextView) findViewById(R.id.nq32_accuracy)).setText(new DecimalFormat("#0.00").format(accuracy) + "%");

		// Old rows are removed first, so calling showScore again does not duplicate them.
		LinearLayout typeLayout = (LinearLayout) findViewById(R.id.nq32_type_stats);
		typeLayout.removeAllViews();
		for (ReportStats stats : buildTypeStats()) {
			// Each row shows answeredCount/count, e.g. 3/5 for a type with five questions of which
			// three were answered. doneCount is not displayed here.
			View row = View.inflate(hostActivity, R.layout.nq32_type_stat_item, null);
			((TextView) row.findViewById(R.id.nq32_stat_title)).setText(stats.getTitle());
			((TextView) row.findViewById(R.id.nq32_stat_count)).setText(
					stats.getAnsweredCount() + "/" + stats.getCount());
			typeLayout.addView(row);
		}
	}

	/** 按题型统计题数、已做和做对的题数，题型按出现的先后排列 */
	private List<ReportStats> buildTypeStats() {
		// list and types are parallel. Position i in types holds the exam type whose stats sit at
		// list.get(i), which is how indexOf finds an existing row. For types A, B, A this gives
		// two rows, and A's row has count 2.
		List<ReportStats> list = new ArrayList<ReportStats>();
		List<Integer> types = new ArrayList<Integer>();
		for (NQuestionDetailEntity.ExamDtoListBean bean : questions) {
			// The int is boxed, and indexOf compares Integers with equals, so equal types match
			// even beyond the Integer cache range.
			int index = types.indexOf(bean.getExamType());
			ReportStats stats;
			if (index < 0) {
				types.add(bean.getExamType());
				stats = new ReportStats(this);
				stats.setTitle(QuesTypeNames.getQuesTypeName(hostActivity, bean.getExamType()));
				list.add(stats);
			} else {
				stats = list.get(index);
			}
			stats.setCount(stats.getCount() + 1);
			// Only answered questions can count as done, so every row keeps doneCount <=
			// answeredCount <= count.
			if (answerChecker.isAnswered(hostActivity, bean.getUserAnswer())) {
				stats.setAnsweredCount(stats.getAnsweredCount() + 1);
				if (answerChecker.isSameAnswer(hostActivity, bean.getAnswer(), bean.getUserAnswer())) {
					stats.setDoneCount(stats.getDoneCount() + 1);
				}
			}
		}
		return list;
	}

	/**
	 * <p>描述：重新抽题再练</p>
	 */
	final void retestPaper() {
		// Each call starts a new request whose result goes to a new RedoHandler.
		new HttpRequest().execute(1, new RedoHandler(this));
	}
}
