/*
 * Runs each network step of the news detail screen under request codes 1 to 7, which the activity
 * passes to execute. Code 1 loads the article, and its success starts code 6 for the comment
 * count. Code 6 in turn starts code 7 when tongjiPath and shareUrl are both known. Code 2 posts a
 * comment and 3 sends a like. Codes 4 and 5 add or remove the bookmark behind a loading dialog.
 * Results go straight into the activity's fields and views, while the comment count is kept in
 * this callback's own count field.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.NewsDetailEntity;
import com.example.examda.util.FileUtils;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;

class NewsDetailNetworkCallback extends NetworkCallback {

    final IF02_NewsDetailActivity activity;
    NewsDetailNetworkCallback(IF02_NewsDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the first load uses the full-page loading view. Codes 4 and 5 show a dialog kept in
        // shareView, and the other codes show nothing.
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showLoading();
        } else if (activity.networkManager.getRequestCode() == 4 || activity.networkManager.getRequestCode() == 5) {
            activity.shareView = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, true);
        }
    }

    @Override
    public void onFinish() {
        // This must stay paired with onStart. Only codes 4 and 5 create shareView, so
        // dismissing it for any other code could hit a null or stale dialog.
        if (activity.networkManager.getRequestCode() == 4 || activity.networkManager.getRequestCode() == 5) {
            activity.shareView.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // A failed comment post expects msg.obj to hold the error text and only shows it as a
        // toast, leaving the page as it is.
        if (activity.networkManager.getRequestCode() == 2) {
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
        } else if (activity.networkManager.getRequestCode() == 1) {
            // A failed detail load (code 1) hides the wifi hint, shows the comment bar and shows
            // a retry page.
            activity.findViewById(R.id.wifiHint).setVisibility(View.GONE);
            activity.commentBar.setVisibility(View.VISIBLE);
            activity.showErrorWithRetry(R.drawable.ic_error_load,
                    activity.getString(R.string.retry_click_load), activity.callback, true);
        } else {
            // Any other failed code, including 6 and 7, also replaces the page with the retry
            // view.
            activity.showErrorWithRetry(R.drawable.ic_error_load,
                    activity.getString(R.string.retry_click_load), activity.callback, true);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.networkManager.getRequestCode()) {
            case 1: {
                activity.showContent();
                activity.findViewById(R.id.wifiHint).setVisibility(View.GONE);
                // If obj is not a NewsDetailEntity, newsDetail keeps its earlier value, so the
                // null check below sees what a previous load stored.
                if (msg.obj instanceof NewsDetailEntity) {
                    activity.newsDetail = (NewsDetailEntity) msg.obj;
                }

                if (activity.newsDetail == null) {
                    activity.showError(R.drawable.ic_error_no_data, activity.getString(R.string.error_page_text));
                } else {
                    // These fields are copied before fillData runs; shareUrl, domain and
                    // tongjiPath are set only after it.
                    activity.picPath = activity.newsDetail.getPicPath();
                    activity.diggCount = activity.newsDetail.getDigg();
                    activity.shareText = activity.newsDetail.getSummary();
                    activity.fillData();
                    activity.shareUrl = activity.newsDetail.getNewShareUrl();
                    activity.domain = activity.newsDetail.getDomain();
                    // tongjiPath is read with FileUtils.readValue from a JSON file under
                    // InputValidator's root path, looked up by the activity's classId. An empty
                    // result later keeps code 7 from running.
                    activity.tongjiPath = FileUtils.readValue(new InputValidator().getRootPath() + "/.233/233" + "/TongJi.json", activity.classId, 1);
                    // A like count of 0 leaves the count label as it was.
                    if (activity.diggCount != 0) {
                        activity.diggCountText.setText(activity.diggCount + "");
                    }

                    if (activity.newsDetail.getCollectState()) {
                        activity.collectButton.setBackgroundResource(R.drawable.ic_news_details_shoucang_selected_new);
                    }
                    // Code 6 is started here, so the comment count loads only after the article
                    // itself has loaded.
                    activity.networkManager.execute(6, activity.callback);
                }
                break;
            }
            case 2: {
                ToastUtil.showStyledToast(activity.hostActivity, activity.getResources().getString(R.string.comment_post_success));
                // Only a reply with arg2 of 10006 raises the count locally and then reloads it
                // with code 6; for example a count of 4 shows 5 until the code 6 reply replaces
                // it.
                if (msg.arg2 == 10006) {
                    activity.commentButtonText.setText((++count) + "");
                    activity.networkManager.execute(6, activity.callback);
                }

                break;
            }
            case 3: {
                // The like count is raised locally by one rather than read from the reply, and the
                // title area switches from its image to this number.
                activity.diggCount = activity.diggCount + 1;
                activity.titleView.setText(activity.diggCount + "");
                activity.findViewById(R.id.title_image).setVisibility(View.GONE);
                activity.titleView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.dianzan3).setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                // collectRequestDone and collected record the bookmark state; codes 4 and 5 differ
                // only in the flag value, the icon and the toast.
                activity.collectRequestDone = true;
                activity.collected = true;
                activity.collectButton.setBackgroundResource(R.drawable.ic_news_details_shoucang_selected_new);
                ToastUtil.showToast(activity.hostActivity, activity.getResources().getString(R.string.collect_done));
                break;
            }
            case 5: {
                activity.collectRequestDone = true;
                activity.collected = false;
                activity.collectButton.setBackgroundResource(R.drawable.ic_news_details_shoucang_new);
                ToastUtil.showToast(activity.hostActivity, activity.getResources().getString(R.string.collect_un_done));
                break;
            }
            case 6: {
                // A reply that is not an Integer leaves count and the label unchanged and skips
                // code 7.
                if (msg.obj instanceof Integer) {
                    count = (Integer) msg.obj;
                    // A count of 0 clears the label instead of showing "0".
                    if (count == 0) {
                        activity.commentButtonText.setText("");
                    } else {
                        activity.commentButtonText.setText(msg.obj + "");
                    }

                    // Code 7 runs only when both tongjiPath and shareUrl are non-empty. No
                    // onSuccess case handles code 7, so its reply is not used.
                    if (!TextUtils.isEmpty(activity.tongjiPath) && !TextUtils.isEmpty(activity.shareUrl)) {
                        activity.networkManager.execute(7, activity.callback);
                    }
                }
                break;
            }
        }
    }

    @Override
    public android.os.Message doRequest() {
        Message msg = null;
        switch (activity.networkManager.getRequestCode()) {
            case 1: {

                msg = new InformationApi().loadNewsDetail(activity.hostActivity, activity.newsId);
                break;
            }

            case 2: {
                // With an empty domain no request is made and null is returned.
                if (!TextUtils.isEmpty(activity.domain)) {
                    String userId = "";
                    String productId = "";
                    // A logged-out user posts with an empty userId, and with no class selected
                    // productId stays empty. Otherwise productId joins the class name and newsId
                    // with an underscore; for example "Math" and "42" give "Math_42".
                    if (!activity.appSession.isLoggedOut(activity.hostActivity)) {
                        userId = activity.appSession.getUser(activity.hostActivity).getUserId();
                    }
                    if (!activity.appSession.noClassSelected(activity.hostActivity)) {
                        productId = activity.appSession.getSelectedClass(activity.hostActivity).getClassCname() + "_" + activity.newsId;
                    }

                    msg = new InformationApi().addComment(activity.hostActivity, userId, productId, activity.commentText, "", activity.getString(R.string.App_InformationDetail_Label));
                }
                break;
            }
            case 3: {
                msg = new ExamApi().diggNews(activity.hostActivity, activity.newsId);
                break;
            }
            case 4: {
                msg = new ExamApi().collectNews(activity.hostActivity, activity.newsId, "0");
                break;
            }
            case 5: {
                msg = new ExamApi().cancelCollectNews(activity.hostActivity, activity.newsId, 0);
                break;
            }
            case 6: {
                // The count is looked up by the page label string and objectName, not by newsId.
                msg = new InformationApi().loadCommentCount(activity.hostActivity, activity.getString(R.string.App_InformationDetail_Label), activity.objectName);
                break;
            }
            case 7: {
                msg = new InformationApi().loadPageHtmlWithReferer(activity.hostActivity, activity.tongjiPath, activity.shareUrl);
                break;
            }
        }

        // Codes outside 1 to 7 return null.
        return msg;
    }

    /**
     * count starts at 0, is set from each code 6 reply and is raised by a code 2 reply with arg2
     * of 10006. A post made before any code 6 reply therefore counts up from 0.
     */
    private int count;
}
