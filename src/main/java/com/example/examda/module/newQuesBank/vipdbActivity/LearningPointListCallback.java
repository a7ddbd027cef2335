package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a chapter and its knowledge points into the learning point screen.
 */
class LearningPointListCallback extends NetworkCallback {

	final VA08_LearningPointActivity activity;

	LearningPointListCallback(VA08_LearningPointActivity paramVA08_LearningPointActivity) {
		this.activity = paramVA08_LearningPointActivity;
	}

	@Override
	public void onStart() {
		this.activity.showLoading();
	}

	// arg2 == 10001: the user has to log in first
	@Override
	public void onFailure(Message paramMessage) {
		// Code 10001 asks for login before anything else.
		if (paramMessage.arg2 == 10001) {
			DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.tip_title, this.activity.getString(R.string.go_to_login_message), R.string.cancel, R.string.go_login, new EmptyClickListener(this), new LoginRedirectClickListener(this));
		} else if (this.activity.networkManager.getRequestType() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_overtime_bookcase_iv), this.activity.getString(R.string.err_request_overtime_bookcase), this.activity.requestCallback, true);
		} else if (paramMessage.arg2 == 10007) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_overtime_bookcase_iv), this.activity.getString(R.string.err_request_overtime_bookcase), this.activity.requestCallback, true);
		} else {
			// This relies on obj being a String.
			ToastUtil.showToast(this.activity.hostActivity, (String) paramMessage.obj);
		}
	}

	// The first entry is the chapter itself, the rest are its linked knowledge points
	@Override
	public void onSuccess(Message paramMessage) {
		this.activity.showContent();
		List localList = (List) paramMessage.obj;
		// An empty result is shown as a network error and resets the request type to 1 for the
		// retry.
		if ((localList == null) || (localList.size() == 0)) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_network_unconnected_iv), this.activity.getString(R.string.err_network_unconnected), this.activity.requestCallback, true);
			this.activity.networkManager.setRequestType(1);
		} else {
			// The list is non-empty here, so this is always VISIBLE.
			this.activity.findViewById(R.id.main_content_rl).setVisibility(localList.size() > 0 ? View.VISIBLE : View.GONE);
			KnowledgeStatEntity localKnowledgeStatEntity = (KnowledgeStatEntity) localList.get(0);
			((TextView) this.activity.findViewById(R.id.knowledge_tv)).setText(localKnowledgeStatEntity.getChapterName());
			ProgressBar localProgressBar = (ProgressBar) this.activity.findViewById(R.id.knowledge_progressbar);
			// Progress is set before max, so a value above the old max is clamped. For example, 30
			// done with a previous max of 20 shows 20 until max is raised.
			localProgressBar.setProgress(localKnowledgeStatEntity.getFinishedCount());
			localProgressBar.setMax(localKnowledgeStatEntity.getProblemCount());
			String str1 = String.format(this.activity.getString(R.string.learning_progress), new Object[] { Integer.valueOf(localKnowledgeStatEntity.getFinishedCount()), Integer.valueOf(localKnowledgeStatEntity.getProblemCount()) });
			((TextView) this.activity.findViewById(R.id.chapter_process_tv)).setText(str1);
			// The prediction button appears only when the isForecast extra is 1.
			this.activity.findViewById(R.id.vip_chapter_prediction_btn).setVisibility(this.activity.getIntent().getIntExtra("isForecast", 0) == 1 ? View.VISIBLE : View.GONE);
			this.activity.findViewById(R.id.vip_chapter_prediction_btn).setOnClickListener(new ChapterDetailClickListener(this, localKnowledgeStatEntity));
			Button localButton = (Button) this.activity.findViewById(R.id.exam_start_btn);
			// The start button appears only for paid access, when isPay is 1.
			localButton.setVisibility(this.activity.isPay == 1 ? View.VISIBLE : View.GONE);
			localButton.setOnClickListener(new ExamPointClickListener(this, localKnowledgeStatEntity));
			ArrayList localArrayList = new ArrayList();
			localArrayList.addAll(localList);
			LinearLayout localLinearLayout = (LinearLayout) this.activity.findViewById(R.id.link_point_ll);
			// This is guarded here, but the loop below adds views without the null check.
			if (localLinearLayout != null) {
				localLinearLayout.removeAllViews();
			}
			// Starting at 1 skips the chapter entry.
			for (int i = 1; i < localArrayList.size(); i++) {
				KnowledgeStatEntity localKnowledgeStatEntity2 = (KnowledgeStatEntity) localArrayList.get(i);
				View localView = View.inflate(this.activity.hostActivity, R.layout.item_learning_points, null);
				TextView localTextView1 = (TextView) localView.findViewById(R.id.learning_status_tv);
				TextView localTextView2 = (TextView) localView.findViewById(R.id.learning_name_tv);
				ProgressBar localProgressBar2 = (ProgressBar) localView.findViewById(R.id.learning_point_progressbar);
				TextView localTextView3 = (TextView) localView.findViewById(R.id.learning_progress_tv);
				// Status 0 means not studied and 2 means weak. Any other value shows as learned.
				if (localKnowledgeStatEntity2.getStatus() == 0) {
					localTextView1.setBackgroundResource(R.drawable.bg_gray_2dp);
					localTextView1.setText(this.activity.getString(R.string.not_studied));
				} else if (localKnowledgeStatEntity2.getStatus() == 2) {
					localTextView1.setBackgroundResource(R.drawable.bg_red_2dp);
					localTextView1.setText(this.activity.getString(R.string.weak_link));
				} else {
					localTextView1.setBackgroundResource(R.drawable.bg_green_2dp);
					localTextView1.setText(this.activity.getString(R.string.already_learned));
				}
				localTextView2.setText(localKnowledgeStatEntity2.getChapterName());
				localProgressBar2.setProgress(localKnowledgeStatEntity2.getFinishedCount());
				localProgressBar2.setMax(localKnowledgeStatEntity2.getProblemCount());
				String str2 = String.format(this.activity.getString(R.string.learning_progress), new Object[] { Integer.valueOf(localKnowledgeStatEntity2.getFinishedCount()), Integer.valueOf(localKnowledgeStatEntity2.getProblemCount()) });
				localTextView3.setText(str2);
				localView.setOnClickListener(new ExamPointClickListener2(this, localKnowledgeStatEntity2));
				localLinearLayout.addView(localView);
			}
		}
	}

	@Override
	public Message doRequest() {
		// Request page 1 of chapter papers for this class and chapter.
		return new QuestionBankApi().getChapterPapers(this.activity.hostActivity, this.activity.classId, this.activity.chapterId, 1);
	}
}
