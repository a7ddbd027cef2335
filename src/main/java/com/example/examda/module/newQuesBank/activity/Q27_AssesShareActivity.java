/*
 * Shows an exam report passed as the "exambean" extra and lets the user share it. onCreate picks a
 * theme from the member's gender, and initViews fills the score line, counts, accuracy and ranking
 * and wires the back and share buttons. getShareImageRes picks the picture from the larger of the
 * score percentage and the right rate, together with the theme. onActivityResult forwards a result
 * to the Tencent auth object only while appSession.needRefresh is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ExamReportBean;
import com.example.examda.wxapi.ShareHelper;

/**
 * 报告分享界面
 */
public class Q27_AssesShareActivity extends BaseActivity {

	/**
	 * 0 when no member info is stored, otherwise the member's gender value; 1 and 2 pick their own
	 * picture sets, and any other value picks the neutral set.
	 */
	private int themeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.q27_asses_share_activity);
		
		//default type = 0
		themeType = appSession.isMemberInfoEmpty(
				hostActivity) ? 0 : appSession.getMemberInfo(hostActivity).getGender();

		initViews();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 分享返回后处理回调结果
		if (appSession.needRefresh) {
			ShareHelper helper = new ShareHelper();
			helper.reportShareEvent(hostActivity);
			appSession.getTencentAuth((Context) hostActivity).onActivityResult(requestCode, resultCode, data);
			// Clearing the flag means a share result is reported once; later activity results skip
			// this block.
			appSession.needRefresh = false;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initViews(){

		// 传递过来的报告数据
		ExamReportBean bean =(ExamReportBean) getIntent().getSerializableExtra("exambean");

		TextView classTv = (TextView) findViewById(R.id.class_name);
		TextView score = (TextView) findViewById(R.id.tv_examScore);
		TextView count = (TextView) findViewById(R.id.tv_count);
		TextView sum = (TextView) findViewById(R.id.tv_sum);
		TextView accuracy = (TextView) findViewById(R.id.tv_accuracy);
		TextView rank = (TextView) findViewById(R.id.tv_ranking);
		TextView secname = (TextView) findViewById(R.id.sec_name);
		ImageView pic = (ImageView) findViewById(R.id.iv_pic);
		// Shows whichever of the two percentages is larger, with the score winning a tie. Example:
		// score 85 and rate 60 give the score text.
		if (bean.getScorePercentage() >= bean.getRightRate()) {
			String scoreText = getResources().getString(R.string.q27_asses_share_activity_text_2) +
					bean.getScorePercentage()
					+ getResources().getString(R.string.q27_asses_share_activity_text);
			score.setText(scoreText);
			// highlightScore replaces the plain text just set with a spanned copy. The length is
			// the digit count plus one, so 85 highlights 3 characters starting at offset 9.
			highlightScore(scoreText, score, new StringBuilder().append(bean.getScorePercentage()).toString().length() + 1, 9);
		} else {
			String rateText = getResources().getString(R.string.q27_asses_share_activity_text_3) + bean.getRatePercentage()
					+ getResources().getString(R.string.q27_asses_share_activity_text);
			score.setText(rateText);
			highlightScore(rateText, score, new StringBuilder().append(bean.getRatePercentage()).toString().length() + 1, 8);
		}
		pic.setImageResource(getShareImageRes(bean));
		// The class name comes from the session's current marks, not from the report extra.
		String title = appSession.getCurrentMarks(CrashApplication.getInstance()).getClassCname();
		classTv.setText(title);
		secname.setText(getResources().getString(R.string.q27_asses_share_activity_text_4)+ getIntent().getStringExtra("secname") + getResources().getString(R.string.q27_asses_share_activity_text_5));
		// 返回
		findViewById(R.id.ib_back).setOnClickListener(
				new ShareBackClickListener(Q27_AssesShareActivity.this));
		// 总题量
		count.setText(bean.getExamSum());
		// 收藏题量
		sum.setText(bean.getFavCount());
		// 正确率
		accuracy.setText(bean.getRightRate() + "%");
		// 排名
		rank.setText(bean.getUserExamTopAvg());
		// 分享按钮

		final String sharetitle = getResources().getString(R.string.q27_asses_share_activity_text_9);
		final String[] content = {
				getResources().getString(R.string.q27_asses_share_activity_text_6),
				getResources().getString(R.string.q27_asses_share_activity_text_7),
				getResources().getString(R.string.q27_asses_share_activity_text_8)
		};

		// The listener holds the report, the share title and the three content strings.
		findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener2(Q27_AssesShareActivity.this, bean, sharetitle, content));
	}

	/**
	 * 根据得分百分比选择分享图片地址
	 */
	private String getShareImageUrl(ExamReportBean bean) {
		String url;
		float nordScore = bean.getScorePercentage();
		// Bands are below 21, from 21 up to 80, and 80 or more, and only the top band ignores the
		// theme. Unlike getShareImageRes, it looks at the score percentage alone.
		if (nordScore < 21) {
			if (themeType == 1) {
				url = "http://img.quizhub.example/m/app/jieshao/pgbg_icon_ggcry_2x.png";
			} else if (themeType == 2) {
				url = "http://img.quizhub.example/m/app/pgbg_icon_mmcry_2x.png";
			} else {
				url = "http://img.quizhub.example/m/img/shareapp/comeon.png";
			}
		} else if (nordScore < 80) {
			if (themeType == 1) {
				url = "http://img.quizhub.example/m/app/jieshao/pgbg_icon_gghappy_2x.png";
			} else if (themeType == 2) {
				url = "http://img.quizhub.example/m/app/pgbg_icon_mmhappy_2x.png";
			} else {
				url = "http://img.quizhub.example/m/img/shareapp/fighting.png";
			}
		} else {
			url = "http://img.quizhub.example/m/img/shareapp/winner.png";
		}
		return url;
	}


	/**
	 * 微博分享配图
	 */
	final Bitmap getWeiBoMessage(ExamReportBean bean) {
		// Decodes the same drawable that initViews shows, so the Weibo image matches the picture
		// on the page.
		return BitmapFactory.decodeResource(getResources(), getShareImageRes(bean));
	}

	/**
	 * 取两种成绩中较大的一个，选择分享图片
	 */
	private int getShareImageRes(ExamReportBean bean) {
		int res = R.drawable.pgbg_icon_mmcry_2x;
		float nordScore = bean.getScorePercentage();
		float exaScore = bean.getRightRate();
		float score;
		// Example: score 15 and right rate 50 give 50, which falls in the middle band.
		if (nordScore >= exaScore) {
			score = nordScore;
		} else {
			score = exaScore;
		}
		if (score < 21) {
			if (themeType == 1) {
				res = R.drawable.pgbg_icon_ggcry_2x;
			} else if (themeType == 2) {
				res = R.drawable.pgbg_icon_mmcry_2x;
			} else {
				res = R.drawable.pgbg_icon_comeon_2x;
			}
		} else if (score < 80) {
			if (themeType == 1) {
				res = R.drawable.pgbg_icon_gghappy_2x;
			} else if (themeType == 2) {
				res = R.drawable.pgbg_icon_mmcry_2x;
			} else {
				res = R.drawable.pgbg_icon_fighting_2x;
			}
		} else {
			res = R.drawable.pgbg_icon_winner_2x;
		}
		return res;
	}


	//根据score的长度来显示分数
	private void highlightScore(String text, TextView textView, int length, int startIndex){
		SpannableString highlightString = new SpannableString(text);
		// The span ends at startIndex + length, and setSpan throws if that passes the text length.
		// The offsets therefore depend on the length of the prefix string resources.
		highlightString.setSpan(new TextAppearanceSpan(this,
				R.style.style_q26_style1), startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(highlightString,
				TextView.BufferType.SPANNABLE);
	}

}
