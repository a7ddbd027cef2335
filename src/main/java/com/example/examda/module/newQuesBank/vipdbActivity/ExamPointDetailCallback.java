/*
 * Handles loading for the exam point detail screen with one callback for three kinds of request,
 * chosen by the request type held in the activity's networkManager. A successful status load
 * stores the progress, chains the knowledge content request through the activity's
 * requestCallback, and builds the view. A successful content load hands the text to
 * loadWebContent. A successful paper load fills in the paper statistics and the title. Every error
 * path shows an error state whose retry reuses requestCallback.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ProgressInfo;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamPointDetailCallback extends NetworkCallback {


	final VA06_ExamPointDetailActivity activity;

	ExamPointDetailCallback(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only types 1 and 3 replace the screen with the loading state. Type 2 is the follow-up
		// that this file issues after a type 1 success, so the view built then stays visible.
		if ((this.activity.networkManager.getRequestType() == 1) || (this.activity.networkManager.getRequestType() == 3)) {
			this.activity.showLoading();
		}
	}

	// Request type 1: learning status, 2: knowledge point content, 3: paper details
	@Override
	public Message doRequest() {
		Message msg = null;
		switch (this.activity.networkManager.getRequestType()) {
		// An unknown request type returns a null Message.
		default:
			break;
		case 1:
			msg = new QuestionBankApi().getSourceStatus(this.activity.hostActivity, this.activity.sourceId);
			break;
		case 2:
			msg = new QuestionBankApi().getKnowledgeDetail(this.activity.hostActivity, this.activity.classId, this.activity.sourceId);
			break;
		case 3:
			msg = new ExamApi3().fetchPaper(this.activity.hostActivity, this.activity.sourceId);
		}
		return msg;
	}

	// arg2 == 10006 marks a successful response
	@Override
	public void onSuccess(Message msg) {
		switch (this.activity.networkManager.getRequestType()) {
		default:
			break;
		case 3:
			// Both checks must pass. A different obj type, or any code other than 10006, shows the
			// unconnected-network error instead of the content.
			if (((msg.obj instanceof NewPaperDetailEntity)) && (msg.arg2 == 10006)) {
				this.activity.showContent();
				NewPaperDetailEntity entity = (NewPaperDetailEntity) msg.obj;
				if (entity != null) {
					((TextView) this.activity.findViewById(R.id.vipexam_people_count_tv)).setText(String.valueOf(entity.getMakePeopleCount()) + this.activity.getString(R.string.vp_download));
					((TextView) this.activity.findViewById(R.id.vipexam_ques_count_tv)).setText(this.activity.getString(R.string.vp_questionnum) + entity.getExamNum() + this.activity.getString(R.string.unit_question));
					((TextView) this.activity.findViewById(R.id.vipexam_score_tv)).setText(this.activity.getString(R.string.vp_scores) + (int) entity.getScore() + this.activity.getString(R.string.unit_score));
					((TextView) this.activity.findViewById(R.id.vipexam_download_count_tv)).setText(this.activity.getString(R.string.vp_special, new Object[]{Integer.valueOf(entity.getDownCount())}));
					((TextView) this.activity.findViewById(R.id.vipexam_passrate_tv)).setText(this.activity.getString(R.string.vp_passrate, new Object[]{String.valueOf(entity.getRate()) + "%"}));
					// The paper name is stored as the activity title before initView runs, so it
					// is already in place when the view is built.
					this.activity.title = entity.getPaperName();
				}
				this.activity.initView();
			} else {
				this.activity.showError(Integer.valueOf(R.drawable.state_network_unconnected_iv), this.activity.getString(R.string.err_network_unconnected));
			}
			break;
		case 2:
			// Content is shown even when the code is not 10006; in that case no web content is
			// loaded.
			this.activity.showContent();
			if (msg.arg2 == 10006) {
				this.activity.loadWebContent(msg.obj.toString());
			}
			break;
		case 1:
			if (msg.arg2 == 10006) {
				if ((msg.obj instanceof ProgressInfo)) {
					// learningInfo is replaced only when obj is a ProgressInfo. Otherwise the
					// previous value stays, and the follow-up request is still sent.
					this.activity.learningInfo = ((ProgressInfo) msg.obj);
				}
				// Chains the knowledge content request as soon as the status arrives. initView
				// then runs without waiting for that request to finish.
				this.activity.networkManager.request(2, this.activity.requestCallback);
				this.activity.initView();
			}
		}
	}

	@Override
	public void onServerError(Message msg) {
		// Server errors and data errors share the same empty-bookcase state with a retry button.
		this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_empty_bookcase_iv), this.activity.getString(R.string.no_error_data), this.activity.requestCallback, true);
	}

	@Override
	public void onDataError(Message msg) {
		this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_empty_bookcase_iv), this.activity.getString(R.string.no_error_data), this.activity.requestCallback, true);
	}

	@Override
	public void onNetworkError(Message msg) {
		// Network errors get their own image and an "unstable network" message, still with a
		// retry.
		this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_error_msg_iv), this.activity.getString(R.string.network_not_stabilized), this.activity.requestCallback, true);
	}

	@Override
	public void onFailure(Message msg) {
		// Any other failure is shown as a request timeout with a retry.
		activity.showErrorWithRetry(R.drawable.state_overtime_bookcase_iv, activity.getString(R.string.err_request_overtime_bookcase), activity.requestCallback, true);
	}
}
