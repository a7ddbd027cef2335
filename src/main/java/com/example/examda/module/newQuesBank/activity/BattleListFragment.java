/*
 * Shows one class's battle list inside a page. onCreateView inflates the pinned-header list, and
 * loadData reads classId and className from the arguments and runs BattleListCallback, which fills
 * entities and the adapter. requestBattle starts an exam request through ExamStartCallback.
 * onResume reloads the list once each time the app-wide subscribed flag is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newQuesBank.entitys.BattleListEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

import java.util.List;

public class BattleListFragment extends BaseFragment {
	View rootView;
	String classId;
	String className;
	/**
	 * Written by BattleListCallback and read by the adapter on every call; null until the first
	 * successful load.
	 */
	List<BattleListEntity> entities;
	PinnedHeaderExpandableListView listView;

	BattleListAdapter adapter;

	NetworkCallback callback = new BattleListCallback(this);

	HttpRequest requestTask;

	LoadingDialog loadingDialog;

	// LOAD ***************************************************************************************** LOAD

	/**
	 * 创建视图 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.battle_list_fragment_root, container, false);

		listView = (PinnedHeaderExpandableListView) rootView.findViewById(R.id.battle_list_view);
		// Removes the default group indicator; each group row draws its own arrow icon.
		listView.setGroupIndicator(null);

		requestTask = new HttpRequest();
		loadData();
		return rootView;
	}

	/**
	 * 加载数据 */
	protected void loadData() {

		// Arguments must be set before the view is created; BattlePagerAdapter.getItem puts both
		// keys into a bundle before returning the fragment.
		classId = getArguments().getString("classId");
		className = getArguments().getString("className");
		requestTask.execute(1, callback);
	}



	// FUNCTION ***************************************************************************************** FUNCTION

	/**
	 * 请求考试 */
	final void requestBattle(int flag, String questionId, int level, BattleListEntity entity, int type) {
		// Each exam request uses its own HttpRequest, which leaves requestTask for loading the
		// list.
		new HttpRequest().execute(1, new ExamStartCallback(this, entity, flag, questionId, level));
	}



	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 界面显示 */
	@Override
	public void onResume() {
		super.onResume();

		if (AppManager.getInstance().isSubscribed) {
			requestTask.execute(1, callback);
			// Clearing the flag after the reload allows only one reload for each time the flag is
			// set.
			AppManager.getInstance().isSubscribed = false;
		}
	}

	@Override
	protected void initData() {

	}
}
