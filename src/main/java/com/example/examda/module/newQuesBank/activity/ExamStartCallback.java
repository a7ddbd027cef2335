/*
 * Requests an exam for one battle entity and opens the exam screen with it. doRequest sends
 * classId, flag, key and level to ExamApi3. The reply's obj is a string that, when non-empty, goes
 * into the intent together with the entity's level, reward, pass rate and pass count. A loading
 * dialog stored on the fragment spans the request from onStart to onFinish.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.BattleListEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/** 开始考试 */
class ExamStartCallback extends NetworkCallback {
	final BattleListFragment fragment;
	private final String challengeKey;
	private final int level;
	/**
	 * Both callers in this package pass the entity's level here.
	 */
	private final int flag;
	private final BattleListEntity entity;

	/** 开始考试 */
	ExamStartCallback(BattleListFragment fragment, BattleListEntity entity, int flag, String challengeKey, int level) {
		this.fragment = fragment;
		this.entity = entity;
		this.challengeKey = challengeKey;
		this.level = level;
		this.flag = flag;
	}

	// INTERFACE ***************************************************************************************** INTERFACE

	/** 加载动画 */
	@Override
	public void onStart() {
		// Dismissing any earlier dialog first keeps an older dialog from staying up after its
		// reference is overwritten.
		if (fragment.loadingDialog != null)
			fragment.loadingDialog.dismiss();

		fragment.loadingDialog = new LoadingDialog(fragment.getActivity(), R.string.common_loading, false);
	}

	/** 加载完成 */
	@Override
	public void onFinish() {
		if (fragment.loadingDialog != null)
			fragment.loadingDialog.dismiss();
	}

	/** 请求失败 */
	@Override
	public void onFailure(Message msg) {

	}

	/** 请求成功 */
	@Override
	public void onSuccess(Message msg) {
		String md5 = (String) msg.obj;

		// A null or empty string opens nothing, and neither does a failed request.
		if (md5 != null && md5.length() > 0) {
			Intent intent = new Intent(fragment.getActivity(), NQ09_NewExamActivity.class);
			intent.putExtra("md5", md5);
			intent.putExtra("deNum", entity.getLevel());// 传递考试的难度
			intent.putExtra("classId", fragment.classId);
			intent.putExtra("examFlag", ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE);// 传递考试的flag
			intent.putExtra("rewardsCoin", entity.getRewardsCoin());// 传递考试的奖励积分值
			intent.putExtra("passRightRate", entity.getPassRightRate());// 传递考试的通过率
			intent.putExtra("passChallengedCount", entity.getPassChallengedCount());// 传递通过的挑战次数
			fragment.startActivity(intent);
		}
	}

	// NETWORKING ***************************************************************************************** NETWORKING

	@Override
	public Message doRequest() {
		ExamApi3 mApi = new ExamApi3();
		return mApi.requestExam(fragment.getActivity(), fragment.classId, flag, challengeKey, level);
	}
}
