/*
 * Network callback for the report fragment's request. It clears the old report, fetches the report
 * for the fragment's secondId, and on a success code builds the two chart pages and fills the
 * summary views. Error hooks show a retry view only for request id 1; otherwise each falls through
 * to the next and ends in onFailure. Share-state broadcasts along the way keep the share button
 * hidden while no report is present.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ExamReportBean;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

// 加载测试报告的网络回调
class ExamReportLoadCallback extends NetworkCallback{
    final ExamReportFragment fragment;
    ExamReportLoadCallback(ExamReportFragment fragment){
        this.fragment = fragment;
    }

    public void onStart() {
        fragment. showLoadingView(fragment.rootView);
    }

    public Message doRequest() {
        // With the report cleared first, ShareStateReceiver and ShareReportClickListener treat the
        // report as missing until the new one arrives.
        fragment.report = null;
        fragment.sendShareBroadcast("");
        return new QuestionBankApi().getReportResult(
                fragment.getActivity(), fragment.secondId, false);
    }

    public void onNetworkError(Message message) {
        if (fragment.requestHelper.getRequestId() == 1)
            fragment.showErrorView(R.drawable.ic_wrong,
                    fragment.getString(R.string.loaderror_nointernet), fragment.loadCallback, true, fragment.rootView,
                    fragment.requestHelper);
        else
            onServerError(message);
    }

    public void onServerError(Message message) {
        if (fragment.requestHelper.getRequestId() == 1)
            fragment.showErrorView(R.drawable.ic_wrong,
                    fragment.getString(R.string.loaderror_nointernet), fragment.loadCallback, true, fragment.rootView,
                    fragment.requestHelper);
        else
            onDataError(message);
    }

    public void onDataError(Message message) {
        if (fragment.requestHelper.getRequestId() == 1)
            fragment.showErrorView(R.drawable.ic_error,
                    fragment.getString(R.string.loaderror_servererror), fragment.loadCallback, true, fragment.rootView,
                    fragment.requestHelper);
        else
            onFailure(message);
    }

    public void onSuccess(Message message) {
        // Any exception while building the views, such as a non-numeric top average, is caught and
        // ignored. The views stay as far as they got.
        try {
            // A delivered response still carries a result code in arg2. Only 10006 counts as a
            // report; any other code shows the load-list error without a retry button.
            switch (message.arg2) {
                case 10006:
                    fragment.hideLoadingView(fragment.rootView);
                    fragment.sendShareBroadcast("");
                    fragment.report = (ExamReportBean) message.obj;

                    // Clearing before adding keeps exactly two pages, no matter how often the
                    // report reloads.
                    fragment.pageViews.clear();
                    fragment.pageViews.add(fragment.createPageView(fragment.report, fragment.pager, 0));
                    fragment.pageViews.add(fragment.createPageView(fragment.report, fragment.pager, 1));

                    // The adapter is set only after both pages exist, so the pager sees the full
                    // list.
                    fragment.pager.setAdapter(new ReportPagerAdapter(fragment));

                    // The count labels need getResources, so they are skipped once the fragment is
                    // detached. An exam sum of "5" is one character long, so setStyledText wraps
                    // it in tabs.
                    if (fragment.isAdded()) {
                        fragment.setStyledText(fragment.report.getExamSum(), fragment.getResources()
                                .getString(R.string.testreport_examsum), fragment.examSumText, fragment.report
                                .getExamSum().length());
                        fragment.setStyledText(fragment.report.getFavCount(), fragment.getResources()
                                .getString(R.string.testreport_favcount), fragment.favCountText, fragment.report
                                .getFavCount().length());
                    }

                    fragment.adviceText.setText(fragment.report.getAdvice());
                    // The summary is the prefix, then the diligence message, the joiner and the
                    // level message, in that order.
                    fragment.summaryText.setText(fragment.getResources()
                            .getString(R.string.testreport_prefixmessage)
                            + fragment.report.getDiligenceMsg()
                            + fragment.getResources().getString(
                            R.string.testreport_join)
                            + fragment.report.getLevelMsg());

                    break;
                default:
                    fragment. showErrorView(R.drawable.emptyview_error,
                            fragment.getString(R.string.load_list_error), fragment.loadCallback, false,
                            fragment.rootView, fragment.requestHelper);
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void onFailure(Message message) {
        // Hides the share button before the failure is shown.
        fragment.sendShareBroadcast("");
        if (fragment.requestHelper.getRequestId() == 1)
            fragment.showErrorView(R.drawable.ic_notification,
                    fragment.getString(R.string.loaderror_noresult), fragment.loadCallback, true, fragment.rootView,
                    fragment.requestHelper);
        // Code 10001 shows the server's message with a login button, whatever the request id.
        if (message.arg2 == 10001)
            DialogHelper.showDialog(fragment.getActivity(),
                    R.string.dialog_title_status, (String) message.obj, R.string.dialog_button_logon,
                    new ReportLoginClickListener(this));
    }
}
