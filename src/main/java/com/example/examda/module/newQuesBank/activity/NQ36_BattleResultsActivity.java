/*
 * Shows the outcome of a finished challenge: a win or lose icon and text, elapsed time, coins,
 * answer rate and a numbered grid marking each question right, wrong or unanswered. onCreate reads
 * the question list from the static NQ09_NewExamActivity.examDtoList and counts right and answered
 * items with AnswerChecker. It takes the reward, time and pass threshold from the intent.
 * showResults then builds the screen and, for a non-empty list, sends request 1 with
 * ResultsDataHandler. Leaving with back ends the battle in appSession and sets battleExited, which
 * NQ33_BattleWinIntegralActivity clears in its onDestroy.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 *挑战赛结果Activity
 */
public class NQ36_BattleResultsActivity extends BaseActivity {
	/**
	 * Counts come from AnswerChecker over the list taken from NQ09_NewExamActivity.examDtoList.
	 */
	private int rightCount = 0;
	/**
	 * Answered count from countAnswered, used as the denominator of the percentage. A value of 0
	 * keeps the percentage at 0.
	 */
	private int totalCount = 0;
	// 答对率是否通过
	private boolean passed = false;
	/**
	 * 答题区域布局
	 */
	private FlowLayout answerFlow;
	/**
	 * 当前试卷列表
	 */
	List<NQuestionDetailEntity.ExamDtoListBean> examList;
	List<NQuestionDetailEntity.ExamDtoListBean>allExamList;

	/**
	 * 答题一些数据处理类
	 */
	AnswerChecker dataHelper;

    /**
     * 用时，单位毫秒
     */
    private int battleTimeMillis;
    /**
     * 通过率
     */
    private int passRatePercent;
    private int rewardCoins;

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq35_activity_battleresult);

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.app_battle_result));
        setIconButton(new ResultsNavBackListener(this), Integer.valueOf(R.drawable.ic_arrow_back));
        ImageButton red = (ImageButton) findViewById(R.id.btn_icon);
        int pad = (int) getResources().getDimension(R.dimen.app_pad);
        red.setPadding(0, pad, pad, pad);
        ((TextView) findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.chanllege_tab_pager_time_bg));
        findViewById(R.id.header).setBackgroundColor(getResources().getColor(R.color.app_second));
        dataHelper = AnswerChecker.create();
        examList = NQ09_NewExamActivity.examDtoList;
        rightCount = dataHelper.countCorrect(hostActivity, examList);
		totalCount = dataHelper.countAnswered(hostActivity, examList);
        rewardCoins=getIntent().getIntExtra("rewardsCoin",0);
        battleTimeMillis=getIntent().getIntExtra("battleTime",0);
        // The pass threshold is a whole percentage and defaults to 80 when the extra is absent.
        // The reward and the time default to 0.
        passRatePercent=getIntent().getIntExtra("passRightRate",80);

        showResults();
	}

    /**
     * A result passes when percent is at least passRatePercent: 8 right of 10 answered gives 80.0,
     * which passes at the default 80. With nothing answered the percentage stays 0, so only a
     * threshold of 0 or below passes.
     */
    private void showResults(){
        double percent=0;
        if(totalCount>0){
            percent=(double)rightCount/totalCount*100;
        }
        if(percent>=passRatePercent){
            passed=true;
        }
        ((ImageView) findViewById(R.id.practice_over_icon)).setImageResource(passed? R.drawable.ic_battle_win:R.drawable.ic_battle_lose);

        String pendingTitle=passed?getString(R.string.app_win_text):getString(R.string.app_lose_text);
        // The rate is truncated, not rounded: 7 of 9 gives 77.77 and shows "77".
        String answerRate=percent>0?(int)percent+"":"0";

        ((TextView) findViewById(R.id.practice_finish_status)).setText(pendingTitle);
        String elapsedDur = String.format(getString(R.string.app_elapsed_time), formatElapsed());
        ((TextView) findViewById(R.id.practice_finish_time)).setText(elapsedDur);
        ((TextView) findViewById(R.id.practice_finish_coins)).setText("+" + rewardCoins+getString(R.string.nq_coins));
        ((TextView) findViewById(R.id.practice_finish_answerrate)).setText(answerRate+"");
        answerFlow = ((FlowLayout) findViewById(R.id.answer_flowLayout));

        // Exactly one of the correct-rate and wrong-rate blocks is visible, chosen by passed.
        findViewById(R.id.cl_correctrate).setVisibility(passed ?View.VISIBLE:View.GONE);
        findViewById(R.id.cl_wrongrate).setVisibility(passed?View.GONE:View.VISIBLE);
        findViewById(R.id.exercise_try_again).setOnClickListener(new ResultsConfirmListener(this));
        findViewById(R.id.btn_back_challenge).setOnClickListener(new ResultsBackListener(this));
        findViewById(R.id.btn_analyze).setOnClickListener(new ResultsAnalyzeListener(this));
        buildAnswerGrid();
        // The record request is sent only when there are questions.
        if (examList != null && examList.size() != 0) {
            requestRecord();
        }
    }



    /**
     * Splits milliseconds into hours, minutes and whole seconds, each padded to two digits. For
     * example, 3,725,000 gives 1 h, 2 min and 5 s, shown as "01:02:05". Leftover milliseconds are
     * dropped, and hours above 99 print with more digits.
     */
    private String formatElapsed(){
        DecimalFormat df=new DecimalFormat("00");
        long hh=battleTimeMillis/(1000*60*60);
        long mm =(battleTimeMillis -hh*60*60*1000)/(1000*60);
        long ss=(battleTimeMillis -hh*60*60*1000-mm*60*1000)/1000;
        String h=df.format(hh);
        String m=df.format(mm);
        String s=df.format(ss);
        return h+":"+m+":"+s;
    }



    /**
     * Cells are numbered from 1. rightOrWrong 1 marks a cell right, and 0 with a non-empty user
     * answer marks it wrong. Anything else uses the default cell, including 0 with no answer. Each
     * cell's listener gets the question's 0-based index.
     */
    private void buildAnswerGrid() {
        answerFlow.removeAllViews();
		if (examList == null
				|| examList.size() == 0) {
			return;
		}
		for (int i = 0; i < examList.size(); i++) {
			NQuestionDetailEntity.ExamDtoListBean question = examList.get(i);
			// Inflated against the flow layout without being attached, so its layout params suit
			// FlowLayout before addView.
			View richView = LayoutInflater.from(hostActivity).inflate(
					R.layout.nq32_rb_question_index, answerFlow, false);
			TextView numTextView = (TextView) richView
					.findViewById(R.id.question_tb_number);
			numTextView.setText((i + 1) + "");
			String userAnswer = "";
			userAnswer = question.getUserAnswer();
			if (question.getRightOrWrong() == 1) {
				numTextView.setBackgroundResource(R.drawable.shape_nq_grid_right);
				numTextView.setTextColor(getResources().getColor(
						android.R.color.white));
			} else if (question.getRightOrWrong() == 0
					&& userAnswer != null && userAnswer.length() > 0) {
				numTextView.setBackgroundResource(R.drawable.shape_nq_grid_wrong);
				numTextView.setTextColor(getResources().getColor(
						android.R.color.white));
			} else {
				numTextView.setBackgroundResource(R.drawable.shape_nq_grid_default);
				numTextView.setTextColor(getResources().getColor(
						R.color.nq_base02));
			}
			numTextView.setOnClickListener(new ResultsLoginGateListener(this,
					i));
			answerFlow.addView(richView);
		}
	}

    private void requestRecord() {
        HttpRequest httpRequest = new HttpRequest();
        NetworkCallback callback = new ResultsDataHandler(this);
        httpRequest.request(1, callback);
    }



	@Override
	public void onBackPressed() {
		// Session cleanup runs before the activity finishes and before the default back handling.
		appSession.exitBattle();
		this.finish();
		this.appSession.battleExited = true;
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed so the session cleanup runs. The event is still
		// passed on to the default handler afterwards.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops only this activity's reference. The static list in NQ09_NewExamActivity is not
		// cleared by this line.
		examList = null;
	}
}
