/*
 * Shows a day's practice list in a fragment whose views are built only once the fragment is both
 * visible and has its view. onCreateView and a visibility change both call lazyLoad, which builds
 * the list and sends request 1 the first time both conditions hold. QuestionListRequestCallback
 * then fills the adapter. onResume fetches again while the daily exercise screen's static flag is
 * set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;

/**
 * 每日一练试题列表界面
 */
public class QuestionListFragment extends BaseFragment {
    public static boolean isLoadingEnabled = false;

    View rootView = null; // 缓存Fragment view

    DailyExamAdapter adapter;

    private boolean isViewCreated = false; // 界面是否已创建完成

    LoadingDialog progressDialog;

    protected HttpRequest requestManager = new HttpRequest();

    boolean hasLoaded = false;

    NetworkCallback requestCallback = new QuestionListRequestCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_question, container, false);
        isViewCreated = true; // 标志位，标志已经初始化完成
        lazyLoad();
        return rootView;
    }

    /**
     * 实现Fragment数据的缓加载
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isViewCreated) {
            return;
        } else {
            // Clearing the flag makes later lazyLoad calls return at once, so initViews and its
            // request run once per created view.
            isViewCreated = false;
            initViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NQ10_DailyExerciseActivity.isDailyExerciseActive) {
            requestManager.request(1, requestCallback);//刷新数据
        }

    }

    private ListView listView;

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_daily_exercise);

        // The adapter starts empty, and the callback clears and refills it on each successful
        // load.
        adapter = new DailyExamAdapter(this, getActivity(), R.layout.listitem_daily_exercise, new ArrayList<>());
        listView.setAdapter(adapter);
        requestManager.request(1, requestCallback);
    }

    final void loadQuestions(String url, String className, int type) {
        // A separate HttpRequest runs ExamLoadTask2, so requestManager's request type stays 1 and
        // the cancel in onDestroy does not touch this load.
        HttpRequest requestManager = new HttpRequest();
        requestManager.request(1, new ExamLoadTask2(this, url, className, type));
    }

    @Override
    public void onDestroy() {
        requestManager.cancel();
        super.onDestroy();
    }


}
