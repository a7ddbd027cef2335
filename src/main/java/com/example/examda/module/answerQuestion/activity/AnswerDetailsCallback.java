/*
 * Runs every network request of the AQ04_Answer_Details screen and applies each result to that
 * screen's fields and views. The owner's networkManager request code picks the work: codes 1 to 3
 * fetch the ask detail page, code 4 submits text, image or voice, codes 5, 6, 7, 8, 9 and 11 call
 * the matching AskService action, and code 10 uploads one image and then chains into code 4. The
 * callback reads and writes owner state directly, including items, page, question, picPath,
 * answerText, isFollowUp and the selected ids and position, so these must be set before start is
 * called. Errors fall through from onNetworkError to onServerError, onDataError and onFailure for
 * every code except 1.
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
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;
import java.util.List;

class AnswerDetailsCallback extends NetworkCallback {

	/**
	 * The detail screen whose fields every callback method reads and updates.
	 */
	final AQ04_Answer_Details owner;
	
	AnswerDetailsCallback(AQ04_Answer_Details details)
	  {
	    this.owner = details;
	  }
	
	@Override
	public void onStart() {
		// Code 1 shows the full loading view, codes 4 and 7 to 11 open a blocking post-data
		// dialog, and codes 2, 3, 5 and 6 show neither.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showLoading();
		} else {
			if (owner.networkManager.getRequestCode() == 4 || owner.networkManager.getRequestCode() > 6) {
				owner.loadingDialog = new LoadingDialog(owner.hostActivity,
						R.string.prompt_post_data, false);
			}
		}
	}

	@Override
	public void onFinish() {
		// For every code except 1, onLoad is called on the list before showContent.
		if (owner.networkManager.getRequestCode() != 1)
			owner.listView.onLoad();
		owner.showContent();
	}

	@Override
	public Message doRequest() {
		Message message = null;
		switch (owner.networkManager.getRequestCode()) {
		// Codes 1, 2 and 3 send the same request, a page of 10 at owner.page; they differ only in
		// how onSuccess merges the result.
		case 1:
			message = (new AskService()).getAskDetail(owner.hostActivity,
					owner.askId, owner.page, 10);
			break;
		case 2:
			message = (new AskService()).getAskDetail(owner.hostActivity,
					owner.askId, owner.page, 10);
			break;
		case 3:
			message = (new AskService()).getAskDetail(owner.hostActivity,
					owner.askId, owner.page, 10);
			break;
		case 4:
			// isFollowUp comes from question.isSelf() in onSuccess; in that case updateAsk is used
			// instead of saveAnswer.
			if (owner.isFollowUp) {
				String content = "";
				// On this path the text already held in answerText is moved into the content
				// argument and answerText is sent empty; otherwise the edit box text is sent as
				// answerText and content is empty.
				if (owner.picPath != "") {
					content = owner.answerText;
					owner.answerText = "";
				} else {
					owner.answerText = owner.inputEdit.getText().toString();
				}
				message = (new AskService()).updateAsk(owner.hostActivity,
						owner.askId, owner.answerText, "", owner.picPath,
						owner.recordSeconds, content, "");
			} else {
				// The edit box is read only while next_input_text_panel is hidden, that is, while
				// the text panel is open; otherwise answerText keeps what was stored earlier.
				if (owner.findViewById(R.id.next_input_text_panel).getVisibility() == View.GONE)
					owner.answerText = owner.inputEdit.getText().toString();
				message = (new AskService()).saveAnswer(owner.hostActivity,
						owner.askId + "", owner.answerText, "", owner.picPath,
						owner.recordSeconds);

			}
			break;
		case 5:
			message = (new AskService()).agreeAnswer(owner.hostActivity,
					owner.selectedAnswerId);
			break;
		case 6:
			message = (new AskService()).agreeReply(owner.hostActivity,
					owner.selectedReviewId);
			break;
		case 7:
			message = (new AskService()).deleteAsk(owner.hostActivity,
					owner.askId);
			break;
		case 8:
			message = (new AskService()).deleteAnswer(owner.hostActivity,
					owner.selectedItemId);
			break;
		case 9:
			message = (new AskService()).setAnswer(owner.hostActivity,
					owner.selectedAnswerId);
			break;
		case 10:
			// Uploads the single file at picPath; onSuccess for code 10 takes the returned path
			// and starts code 4.
			File[] fileArray = new File[1];
			fileArray[0] = new File(owner.picPath);
			message = (new AccountApi()).uploadImages(owner.hostActivity,
					fileArray);
			break;

		case 11:
			message = (new AskService()).deleteAskRelated(owner.hostActivity,
					owner.askId, owner.relatedText);
			break;
		}
		return message;
	}

	@Override
	public void onSuccess(Message message) {
		// Codes 1 to 3 rebuild the question header and the answer list; all other codes are action
		// results.
		if (owner.networkManager.getRequestCode() <= 3) {

			// Codes 1 and 2 drop the old list, while code 3 keeps it and appends the new page.
			if (owner.networkManager.getRequestCode() != 3)
				owner.items.clear();
			PageResult pageResult = (PageResult) message.obj;
			QuestionHolder questionHolder = (QuestionHolder) pageResult.getData();

			try {
				// If the payload cast or read throws, the exception is swallowed and items keeps
				// whatever it held after the clear.
				if (owner.networkManager.getRequestCode() == 3) {
					List list = (List) questionHolder.getPayload();
					if (list.size() > 0)
						owner.items.addAll(list);
				} else {

					owner.items = (List) questionHolder.getPayload();

				}
			} catch (Exception exception) {
			}

			// The question is replaced only on codes 1 and 2, so a code 3 page append leaves the
			// header data unchanged.
			if (owner.networkManager.getRequestCode() != 3)
				owner.question = questionHolder.getQuestion();

			if (owner.question != null) {
				// isFollowUp is set here and drives the hint text now and the choice between
				// updateAsk and saveAnswer in doRequest for code 4.
				owner.isFollowUp = owner.question.isSelf();
				if (owner.isFollowUp) {
					owner.findViewById(R.id.supplement_tips).setVisibility(
							View.VISIBLE);
					owner.inputEdit.setHint("补充问题");
				} else {
					owner.findViewById(R.id.supplement_tips).setVisibility(
							View.GONE);
					owner.inputEdit.setHint("我来回答");
				}


				ImageLoader.displayImage(owner.question.getPicPath(), owner.avatarView,
						ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.icon_head));

				owner.nicknameView.setText(owner.question.getNickname());

				// The answer count is compared as a string, so only the exact text "0" hides the
				// reply button.
				if (!owner.question.getAnswerNum().equals("0")) {
					owner.replyButton
							.setText(owner.question.getAnswerNum() + "条回答");
				} else {
					owner.replyButton.setVisibility(View.GONE);
				}

				if (owner.question.getOthers().size() > 0) {
					owner.showSupplements(owner.extraContainer);
				} else {
					owner.extraContainer.setVisibility(View.GONE);
				}

				owner.iconView.setVisibility(View.GONE);

				// A class name that is null, empty or the literal text "null" hides the location
				// line.
				if (owner.question.getMyClassName() != null
						&& !owner.question.getMyClassName().equals("")
						&& !owner.question.getMyClassName().equals("null")) {
					owner.locationText.setText(owner.getResources().getString(
							R.string.aq_location)
							+ owner.question.getMyClassName());
					owner.locationText.setVisibility(View.VISIBLE);
				} else {
					owner.locationText.setVisibility(View.GONE);
				}

				if (owner.question.getAudio() != null
						&& owner.question.getAudio().getUrl() != null
						&& !owner.question.getAudio().getUrl().equals("")) {

					// The audio views are created fresh on each load and stored on the owner,
					// where AudioPlayClickListener uses them to play the clip and change its look.
					owner.audioContainer.removeAllViews();

					View view = LayoutInflater.from(owner.hostActivity)
							.inflate(R.layout.aq_item_audio, null);
					owner.audioLayout = (RelativeLayout) view
							.findViewById(R.id.answer_audio_layout);
					owner.playIcon = (ImageView) view
							.findViewById(R.id.answer_audio_icon);
					owner.timeView = (TextView) view
							.findViewById(R.id.answer_audio_time);
					owner.authorText = (TextView) view
							.findViewById(R.id.voice_anthor);
					owner.authorText.setText(owner.question.getContent());
					// Shows the duration in grey followed by a double quote, e.g. a duration of 12
					// is shown as 12".
					Spanned time = Html
							.fromHtml("<font color=#a0a0a0>"
									+ owner.question.getAudio().getDuration() + "\"</font>");
					owner.timeView.setText(time);
					owner.audioLayout
							.setOnClickListener(new AudioPlayClickListener(this));
					owner.audioContainer.addView(view);
					owner.audioContainer.setVisibility(View.VISIBLE);

					owner.contentText.setVisibility(View.GONE);
				} else {
					// The literal text "null" is treated as no content and hides the text view.
					if (!owner.question.getContent().equals("null")) {
						owner.contentText.setText(owner.question.getContent());
					} else {
						owner.contentText.setVisibility(View.GONE);
					}
					owner.audioContainer.setVisibility(View.GONE);
				}

				if (owner.question.getImages() != null) {
					ImageRowBuilder rowBuilder = new ImageRowBuilder();
					rowBuilder.populateImages(owner.hostActivity,
							owner.question.getImages(), owner.secondLayout, true);
				}
			} else {
				owner.showErrorWithRetry(
						Integer.valueOf(R.drawable.icon_no_data),
						owner.getString(R.string.prompt_no_data),
						owner.requestCallback, true);
			}

			// The answer hint row in the header is shown only when at least one answer is loaded.
			if (owner.items.size() <= 0) {
				owner.headerView.findViewById(R.id.answer_detail_hint_layout)
						.setVisibility(View.GONE);
			} else {
				owner.headerView.findViewById(R.id.answer_detail_hint_layout)
						.setVisibility(View.VISIBLE);
			}
			switch (owner.networkManager.getRequestCode()) {
			case 1:
				// Only code 1 copies the server page number into owner.page, and only when it
				// returned answers.
				if (owner.items.size() > 0) {
					owner.page = pageResult.getPage();
					owner.adapter.setItems(owner.items);
				}
				break;
			case 2:
				owner.adapter.setItems(owner.items);
				break;
			case 3:
				owner.adapter.setItems(owner.items);
				break;
			default:
				break;
			}
			// More pages can be pulled while page is below pageCount of the total; for example, if
			// pageCount gives 3, page 2 keeps pull-load on and page 3 turns it off.
			if (owner.page < owner.pageCount(pageResult.getTotal())) {
				owner.listView.setPullLoadEnable(true);
			} else {
				owner.listView.setPullLoadEnable(false);
			}
		} else {
			if (owner.networkManager.getRequestCode() == 6) {
				// Code 6 marks the first review of the answer at selectedPosition as selected, and
				// code 5 marks that answer itself.
				Answer ans = owner.items.get(owner.selectedPosition);
				ans.getReviews().get(0).setSelected(true);
				owner.adapter.notifyDataSetChanged();
			} else if (owner.networkManager.getRequestCode() == 5) {
				owner.items.get(owner.selectedPosition).setSelected(true);
				owner.adapter.notifyDataSetChanged();
			} else if (owner.networkManager.getRequestCode() == 7) {
				if (owner.loadingDialog != null)
					owner.loadingDialog.close();
				// Result 1 is returned to the caller before the screen closes.
				owner.setResult(1);
				owner.finish();
			} else if (owner.networkManager.getRequestCode() == 10) {
				if (owner.loadingDialog != null)
					owner.loadingDialog.close();
				// The uploaded path replaces the local picPath, so the code 4 submit that follows
				// sends the server path.
				owner.picPath = message.obj.toString();
				owner.networkManager.start(4, owner.requestCallback);
			} else {
				// The remaining codes (4, 8, 9 and 11) report success, clear the input and reload
				// from page 1 with code 2; only 4 and 8 also set result 1.
				if (owner.networkManager.getRequestCode() == 8
						|| owner.networkManager.getRequestCode() == 4) {
					owner.setResult(1);
				}
				ToastUtil.showToast(owner.hostActivity, owner.hostActivity
						.getResources().getString(R.string.aq_answer_success));
				owner.inputEdit.setText("");
				if (owner.loadingDialog != null)
					owner.loadingDialog.close();
				owner.page = 1;
				owner.networkManager.start(2, owner.requestCallback);
			}
		}

	}

	@Override
	public void onNetworkError(Message message) {
		if (owner.loadingDialog != null)
			owner.loadingDialog.close();
		// Only the first load (code 1) shows a full-screen retry view; other codes pass the error
		// down the chain.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_net),
					owner.getString(R.string.prompt_network_error),
					owner.requestCallback, true);
		} else {
			onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		if (owner.loadingDialog != null)
			owner.loadingDialog.close();
		// Code 1 shows the same network retry view here; every other code moves on to onDataError.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_net),
					owner.getString(R.string.prompt_network_error),
					owner.requestCallback, true);
		} else {
			onDataError(message);
		}
	}

	@Override
	public void onDataError(Message message) {
		if (owner.loadingDialog != null)
			owner.loadingDialog.close();

		// Code 1 shows the request-error retry view; every other code falls through to onFailure,
		// which gives the final handling.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(
					Integer.valueOf(R.drawable.icon_request_error),
					owner.getString(R.string.prompt_request_error),
					owner.requestCallback, true);
		} else {
			onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message) {
		if (owner.loadingDialog != null)
			owner.loadingDialog.close();
		if (owner.networkManager.getRequestCode() == 3) {
			// A failed page load steps page back by one so the same page can be requested
			// again.
			owner.page = owner.page - 1;
		} else if (owner.networkManager.getRequestCode() == 5
				|| owner.networkManager.getRequestCode() == 6) {
			// Codes 5 and 6 show the server message, which is expected to be a String in
			// message.obj.
			ToastUtil.showToast(owner.hostActivity, (String) message.obj);
		} else if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(
					Integer.valueOf(R.drawable.icon_save_fail),
					owner.getString(R.string.prompt_server_error),
					owner.requestCallback, true);
		} else {
			// Any other code also toasts message.obj as a String, so that object must be a String
			// or this cast fails.
			ToastUtil.showToast(owner.hostActivity, (String) message.obj);
		}
	}


}
