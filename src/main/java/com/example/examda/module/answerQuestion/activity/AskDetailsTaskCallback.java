/*
 * Background-task callback for the ask-details screen, which branches on the numeric task code
 * throughout. Codes 1 to 3 fetch pages of replies: 1 is the first load, 2 reloads, and 3 appends
 * the next page. Code 4 saves a reply, 5 and 6 call agreeAnswer and agreeReply, 7 deletes a reply,
 * and 10 uploads one image and then starts code 4. Page loads rebuild the question header and the
 * list. The other successful tasks toast a message and reload page 1. Failures pass down a chain
 * of handlers that ends in a toast or a retry view.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.example.examda.module.answerQuestion.entitys.Review;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.api.AccountApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;
import java.util.List;

/**
 * Runs and handles the details screen's background tasks; the task code from networkManager.getTaskType()
 * chooses the request and how the result is applied.
 */
class AskDetailsTaskCallback extends NetworkCallback {
    /**
     * The screen whose fields every method here reads and writes; HeaderAudioClickListener also
     * reaches the screen through this field.
     */
    final AQ05_Ask_Details activity;

    AskDetailsTaskCallback(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void onStart() {
        // Only the first load uses the full-screen loading view. Codes 4 and 7 and above create a
        // LoadingDialog instead, which onSuccess and the failure handlers dismiss. Codes 2, 3, 5
        // and 6 create neither.
        if (activity.networkManager.getTaskType() == 1) {
            activity.showLoading();
        } else if (activity.networkManager.getTaskType() == 4 ||
                activity.networkManager.getTaskType() > 6) {
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
        }
    }

    public void onFinish() {
        // The list's refresh and load-more indicator is reset for every code except 1, while
        // showContent runs for all codes.
        if (activity.networkManager.getTaskType() != 1) {
            activity.listView.onLoad();
        }
        activity.showContent();
    }


    public Message doRequest() {
        // Codes 1, 2 and 3 send the same request with page size 10; they differ only in how
        // onSuccess applies the result. Codes 8, 9 and any unlisted code send nothing and return
        // null.
        switch (activity.networkManager.getTaskType()) {
            case 1:
                return (new AskService()).getMoreReplyList(activity.hostActivity, activity.questionId, activity.pageNumber, 10);

            case 2:
                return (new AskService()).getMoreReplyList(activity.hostActivity, activity.questionId, activity.pageNumber, 10);

            case 5:
                return (new AskService()).agreeAnswer(activity.hostActivity, activity.questionData.getId());

            case 6:
                return (new AskService()).agreeReply(activity.hostActivity, activity.pageIndex);

            case 7:
                return (new AskService()).deleteReply(activity.hostActivity, activity.pageIndex);

            case 4:
                // When view_2 is hidden (text-input mode), the reply text comes from inputEdit;
                // otherwise the existing resultText is sent unchanged. selectedIndex holds the
                // recording length in whole seconds, as set by VoiceRecordTouchListener.
                if (activity.findViewById(R.id.aq05_ask_details_view_2).getVisibility() == View.GONE) {
                    activity.resultText = activity.inputEdit.getText().toString();
                }
                return (new AskService()).saveReply(activity.hostActivity, activity.questionId, activity.resultText, activity.pageIndex, "", activity.tempText, activity.selectedIndex);

            case 3:
                return (new AskService()).getMoreReplyList(activity.hostActivity, activity.questionId, activity.pageNumber, 10);

            case 10:
                // Uploads one file whose path is in tempText. On success, tempText is replaced by
                // the server's reply before code 4 sends it.
                File files[] = new File[1];
                files[0] = new File(activity.tempText);
                return (new AccountApi()).uploadImages(activity.hostActivity, files);

            case 8:
            case 9:
            default:
                return null;
        }
    }


    public void onSuccess(Message msg) {
        PageResult result;
        // Page loads (codes 1 to 3). Codes 1 and 2 clear and replace the list, and code 3 appends
        // to it.
        if (activity.networkManager.getTaskType() <= 3) {
            if (activity.networkManager.getTaskType() != 3) {
                activity.items.clear();
            }
            result = (PageResult) msg.obj;
            QuestionHolder ret = (QuestionHolder) result.getData();
            // Any exception while unpacking the payload or the reply list is caught and ignored,
            // and the header code below still runs.
            try {
                activity.questionData = (Answer) ret.getPayload();
                if (activity.questionData != null &&
                        activity.questionData.getIsSelf() == 2) {
                    activity.isListening = true;
                }
                if (activity.networkManager.getTaskType() != 3) {
                    activity.items = (List) ret.getTag();
                    // The question payload goes in at index 0, ahead of the replies, so the
                    // adapter treats it as the first row.
                    activity.items.add(0, activity.questionData);
                } else
                if (activity.networkManager.getTaskType() == 3) {
                    List items = (List) ret.getTag();
                    if (items != null) {
                        activity.items.addAll(items);
                    }
                }
            } catch (Exception exception) {
            }
            // Load-more (code 3) keeps the header data already shown; only full loads replace
            // answerData.
            if (activity.networkManager.getTaskType() != 3) {
                activity.answerData = ret.getQuestion();
            }
            // Without answerData the header is not filled in, and an error view with a retry
            // action is shown instead.
            if (activity.answerData != null) {
                com.bravoza.library.image.ImageLoader.displayImage(activity.answerData.getPicPath(), activity.headerImage, com.bravoza.library.image.ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.ico_course_head));
                activity.timeText.setText(activity.answerData.getAddTime());
                // A grade of "0" hides the grade text; any other grade is shown followed by a
                // suffix string.
                if (!activity.answerData.getGrade().equals("0")) {
                    activity.gradeText.setText(activity.answerData.getGrade() + activity.getResources().getString(R.string.ask_details_task_callback_text));
                } else {
                    activity.gradeText.setVisibility(View.GONE);
                }
                if (activity.answerData.getMyClassName() == null || activity.answerData.getMyClassName().equals("")) {
                    activity.expandText.setVisibility(View.GONE);
                } else {
                    activity.expandText.setText(activity.getResources().getString(R.string.ask_details_task_callback_text_2) + activity.answerData.getMyClassName());
                    activity.expandText.setVisibility(View.VISIBLE);
                }
                // The answers section appears only when getOthers() has at least one entry.
                if (activity.answerData.getOthers().size() > 0) {
                    activity.showAnswers(activity.answerContainer);
                } else {
                    activity.answerContainer.setVisibility(View.GONE);
                }
                activity.emptyText.setVisibility(View.GONE);
                // With audio, the time row is rebuilt from an inflated player layout, and its
                // views are kept on the activity so HeaderAudioClickListener can toggle them. The
                // duration is drawn grey with a trailing quote mark, so 12 becomes 12".
                if (activity.answerData.getAudio() != null) {
                    activity.timeRow.removeAllViews();
                    View audioView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.aq05_ask_details_view, null);
                    activity.playContainer = (RelativeLayout) audioView.findViewById(R.id.ask_details_task_callback_play_container);
                    activity.playIcon = (ImageView) audioView.findViewById(R.id.ask_details_task_callback_play_icon);
                    activity.contentText = (TextView) audioView.findViewById(R.id.aq05_ask_details_content_text);
                    activity.titleText = (TextView) audioView.findViewById(R.id.ask_details_task_callback_title_text);
                    activity.titleText.setText(activity.answerData.getContent());
                    Spanned htmlSummary = Html.fromHtml((new StringBuilder("<font color=#a0a0a0>")).append(activity.answerData.getAudio().getDuration()).append("\"</font>").toString());
                    activity.contentText.setText(htmlSummary);
                    activity.playContainer.setOnClickListener(new HeaderAudioClickListener(this));
                    activity.timeRow.addView(audioView);
                    activity.timeRow.setVisibility(View.VISIBLE);
                    activity.subjectText.setVisibility(View.GONE);
                } else {
                    activity.timeRow.setVisibility(View.GONE);
                    // Without audio, content equal to the literal text "null" hides the subject
                    // line instead of showing that word.
                    if (activity.answerData.getContent().equals("null")) {
                        activity.subjectText.setVisibility(View.GONE);
                    } else {
                        activity.subjectText.setText(activity.answerData.getContent());
                        activity.subjectText.setVisibility(View.VISIBLE);
                    }
                }
                // ImageRowBuilder lays out the question's images in gradeRow, but only if the
                // image list is present.
                if (activity.answerData.getImages() != null) {
                    ImageRowBuilder builder = new ImageRowBuilder();
                    builder.populateImages(activity.hostActivity, activity.answerData.getImages(), activity.gradeRow, true);
                }
            } else {
                activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4), activity.uploadListener, true);
            }
            if (activity.items != null) {
                // Code 1 takes the new page number and pushes the list only when the list is
                // non-empty. Codes 2 and 3 always push the list and leave pageNumber as it was.
                switch (activity.networkManager.getTaskType()) {
                    case 1:
                        if (activity.items.size() > 0) {
                            activity.pageNumber = result.getPageNumber();
                            activity.adapter.setItems(activity.items);
                        }
                        break;

                    case 2:
                        activity.adapter.setItems(activity.items);
                        break;

                    case 3:
                        activity.adapter.setItems(activity.items);
                        break;
                }
                // Load-more stays enabled only while pageNumber is below pageCount for the
                // result's total.
                if (activity.pageNumber < activity.pageCount(result.getTotal())) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
            }
        } else
        if (activity.networkManager.getTaskType() == 10) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            activity.tempText = msg.obj.toString();
            activity.networkManager.execute(4, activity.uploadListener);
        } else
        if (activity.networkManager.getTaskType() == 6) {
            ((Review) activity.items.get(activity.sortType)).setSelected(true);
            // The entry at index sortType was just marked selected, and this redraw shows it; code
            // 5 below does the same for an Answer entry.
            activity.adapter.notifyDataSetChanged();
        } else
        if (activity.networkManager.getTaskType() == 5) {
            ((Answer) activity.items.get(activity.sortType)).setSelected(true);
            activity.adapter.notifyDataSetChanged();
        } else {
            // Deleting or saving a reply sets result code 1 for the screen that started this one
            // with startActivityForResult.
            if (activity.networkManager.getTaskType() == 7 || activity.networkManager.getTaskType() == 4) {
                activity.setResult(1);
            }
            activity.inputEdit.setText("");
            ToastUtil.showToast(activity.hostActivity, activity.hostActivity.getResources().getString(R.string.common_toast_3));
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            // Every other success clears input, toasts and reloads from page 1 with code 2.
            activity.pageNumber = 1;
            activity.networkManager.execute(2, activity.uploadListener);
        }
    }

    /**
     * Failure handlers chain onNetworkError to onServerError to onDataError to onFailure, each dismissing the dialog. A first load shows its
     * own error view, so no later handler runs.
     */
    public void onNetworkError(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // For example, a network error on code 3 falls through onServerError and onDataError to
        // onFailure, which steps pageNumber back.
        if (activity.networkManager.getTaskType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.uploadListener, true);
        } else {
            onServerError(msg);
        }
    }


    public void onServerError(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (activity.networkManager.getTaskType() == 1) {
            // Code 1 stops here with the same network image and message that onNetworkError uses.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.uploadListener, true);
        } else {
            onDataError(msg);
        }
    }


    public void onDataError(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (activity.networkManager.getTaskType() == 1) {
            // A data error on the first load gets its own image and message.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.uploadListener, true);
        } else {
            onFailure(msg);
        }
    }


    public void onFailure(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A failed load-more steps the page number back.
        if (activity.networkManager.getTaskType() == 3) {
            activity.pageNumber--;
        } else
            if (activity.networkManager.getTaskType() == 5 || activity.networkManager.getTaskType() == 6) {
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
        } else {
            // Code 1 reaches this branch only when onFailure is called directly, because the
            // earlier handlers stop the chain for code 1.
            if(activity.networkManager.getTaskType() == 1) {
                activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.uploadListener, true);
            } else {
                ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
            }
        }
    }
}
