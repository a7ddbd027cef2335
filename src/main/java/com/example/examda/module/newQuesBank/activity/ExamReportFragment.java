/*
 * Fragment that shows one category's test report: totals, advice, a summary line and a two-page
 * chart pager. Loading is lazy: onResume arms needLoad, and lazyLoad runs only while the fragment
 * is visible. It then reads the class id and starts request 1 through ExamReportLoadCallback,
 * which fills the views and pages on success. Its category id comes from the target request code
 * that QuestionPagerAdapter2 sets. It also broadcasts a share state that ShareStateReceiver uses
 * to show or hide the activity's share button.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.entitys.ExamReportBean;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.SinkingView;

import java.util.ArrayList;
import java.util.List;

public class ExamReportFragment extends BaseFragment {

    /**
     * The two chart pages built by createPageView. The load callback clears and refills this list
     * on each successful load before it sets the pager adapter.
     */
    List<View> pageViews;
    ViewPager pager;
    TextView examSumText, favCountText, adviceText, summaryText;
    String secondId;
    String classId;
    /**
     * Null until a load succeeds and reset to null at the start of each request. The share
     * handlers treat null as no report to share.
     */
    ExamReportBean report;

    private Button chapterButton, mockExamButton, practiceExamButton;

    private LayoutInflater inflater;
    /**
     * Set on every resume and consumed by lazyLoad, so each resume starts at most one load while
     * visible.
     */
    private boolean needLoad = false;
    View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_questionbank_testreport, container, false);
        pageViews = new ArrayList<View>();
        this.inflater = getActivity().getLayoutInflater();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        needLoad = true;
        // State "0" hides the share button until a report has loaded.
        sendShareBroadcast("0");
        lazyLoad();
        // The loading view is shown on every resume, even when lazyLoad did nothing because the
        // fragment is not visible.
        showLoadingView(rootView);
        // Without member info the hosting activity is closed.
        if (AppManager.getInstance().isMemberInfoEmpty(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisibleToUser comes from BaseFragment and both flags must hold. needLoad is cleared
        // first, so a repeated call does nothing.
        if (isVisibleToUser && needLoad) {
            needLoad = false;
            classId = UserSession.getInstance(getActivity()).getClassId();
            initViews();
        }
    }

    public ExamReportBean getReport() {
        return report;
    }

    private void initViews() {
        // The target request code carries the numeric category key set in
        // QuestionPagerAdapter2.getItem. For key 12 this gives secondId "12".
        secondId = getTargetRequestCode() + "";
        // Request id 1 is the id that the load callback's error handlers check before showing
        // retry views.
        requestHelper.start(1, loadCallback);

        examSumText = (TextView) rootView.findViewById(R.id.examsum_text);
        favCountText = (TextView) rootView.findViewById(R.id.favorite_text);
        adviceText = (TextView) rootView.findViewById(R.id.advice_text);
        chapterButton = (Button) rootView.findViewById(R.id.chapterexercise_button);
        mockExamButton = (Button) rootView.findViewById(R.id.mockexam_button);
        practiceExamButton = (Button) rootView.findViewById(R.id.practiceexam_button);
        pager = (ViewPager) rootView.findViewById(R.id.result_pager);
        styleButton(chapterButton);

        summaryText = (TextView) rootView.findViewById(R.id.summary_text);
        // Each listener keeps this fragment and reads classId and secondId only when clicked.
        chapterButton.setOnClickListener(new ChapterExerciseClickListener(this));
        mockExamButton.setOnClickListener(new MockExamClickListener3(this));
        practiceExamButton.setOnClickListener(new PracticeExamClickListener2(this));
        rootView.findViewById(R.id.coursegate_button).setOnClickListener(new CourseGateClickListener(this));
    }

    /**
     * Built with this fragment, so the callback can write report and reach rootView, the views and
     * requestHelper directly.
     */
    final NetworkCallback loadCallback = new ExamReportLoadCallback(this);

    /**
     * Builds chart page 0 or 1 from the report. Text is filled only while the fragment is
     * attached, because getResources needs an attached fragment.
     */
    final View createPageView(ExamReportBean report, ViewPager pager, int index) {
        View view = inflater.inflate(R.layout.fragment_questionbank_chartreport, null);
        ImageView leftArrowImage = (ImageView) view.findViewById(R.id.testreport_left_arrow);
        ImageView rightArrowImage = (ImageView) view.findViewById(R.id.testreport_right_arrow);
        TextView titleText = (TextView) view.findViewById(R.id.testreport_title_text);
        TextView summaryText = (TextView) view.findViewById(R.id.testreport_summary_text);
        SinkingView sinkingView = (SinkingView) view.findViewById(R.id.sinking_view);
        sinkingView.setBackgroundBitmap(R.drawable.chart);
        sinkingView.setTextSizeRound(60);
        // Page 0 is the first page, so it hides the left arrow's container and charts the correct
        // rate. A rate of 75 fills the chart to 0.75.
        if (index == 0) {
            if (isAdded()) {
                sinkingView.setBottomText(getResources().getString(
                        R.string.testreport_bottom_text1));
                ((View) leftArrowImage.getParent()).setVisibility(View.INVISIBLE);
                sinkingView.setPercentThread(report.getRightRate() / 100f);
                titleText.setText(getResources().getString(
                        R.string.testreport_title1));
                summaryText.setText(getResources().getString(
                        R.string.testreport_summary1)
                        + report.getRatePercentage()
                        + getResources().getString(
                        R.string.testreport_summary1_suffix));
            }
        } else {
            // Page 1 charts the top average, which arrives as a string and is parsed, so "82.5"
            // fills the chart to 0.825. A non-numeric value throws NumberFormatException, which
            // the load callback's catch absorbs.
            if (isAdded()) {
                sinkingView.setBottomText(getResources().getString(
                        R.string.testreport_bottom_text2));
                sinkingView.setPercentage(false);
                ((View) rightArrowImage.getParent()).setVisibility(View.INVISIBLE);
                sinkingView.setPercentThread(Float.parseFloat(report
                        .getUserExamTopAvg()) / 100f);
                titleText.setText(getResources().getString(
                        R.string.testreport_title2_left)
                        + report.getUserExamTopAvg()
                        + getResources().getString(
                        R.string.testreport_title2_right));
                summaryText.setText(getResources().getString(
                        R.string.testreport_summary2)
                        + report.getScorePercentage()
                        + getResources().getString(
                        R.string.testreport_summary2_suffix));
            }
        }
        // Both arrows are wired on each page, even when hidden. The left one goes to page 0 and
        // the right one to page 1.
        leftArrowImage.setOnTouchListener(new FirstTabTouchListener(this, pager));
        rightArrowImage
                .setOnTouchListener(new SecondTabTouchListener(this, pager));
        return view;
    }

    private void styleButton(View view) {
        view.setBackgroundResource(R.drawable.bg_btn_buttoncolor);
    }

    /**
     * Joins a leading value and its label into one spanned text, with SpeakTextView styling the
     * value and ListItemContent the label. The first span ends at the padded value's length. A
     * one-character value such as "5" is wrapped in tabs, so that span covers tab, 5, tab.
     */
    void setStyledText(String firstString, String definition, TextView textView, int strLen) {
        int firstLength = strLen;
        if (firstLength == 1) {
            firstString = "\t" + firstString + "\t";
        } else if (firstLength == 2) {
            firstString = "" + firstString
                    + "";
        } else if (firstLength == 3) {
            firstString = firstString + "";
        }
        String content = firstString + definition;
        SpannableString spString = new SpannableString(content);
        spString
                .setSpan(new TextAppearanceSpan(getActivity(),
                        R.style.SpeakTextView), 0, firstString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new TextAppearanceSpan(getActivity(),
                        R.style.ListItemContent), firstString.length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spString, BufferType.SPANNABLE);
    }

    /**
     * Shared by initViews, the load callback and the error views. Its request id tells the
     * callback which request is running.
     */
    final HttpRequest requestHelper = new HttpRequest();

    @Override
    public void onDestroy() {
        // Cancels any pending report request before the fragment is torn down.
        requestHelper.cancel();
        super.onDestroy();
    }

    /**
     * This override and showErrorView both hide the share button whenever an empty or error view
     * replaces the report.
     */
    @Override
    protected void showEmptyView(Integer drawableId, String reason, View rootView, HttpRequest request) {
        super.showEmptyView(drawableId, reason, rootView, request);
        sendShareBroadcast("0");
    }

    @Override
    public void showErrorView(Integer drawableId, String reason, NetworkCallback callback,
                                        boolean showRetryButton, View rootView, HttpRequest request) {
        super.showErrorView(drawableId, reason, callback, showRetryButton, rootView, request);
        sendShareBroadcast("0");
    }

    /**
     * Sends the action and extra key that ShareStateReceiver reads. "1" shows the share button;
     * any other value hides it unless the selected tab's report is loaded.
     */
    public void sendShareBroadcast(String state) {
        Intent intent = new Intent();
        intent.putExtra("share", state);
        intent.setAction("android.intent.action.share");
        getActivity().sendBroadcast(intent);
    }
}
