/*
 * Loads the chapter paper list for the learning point screen and renders it. The first
 * KnowledgeStatEntity fills the chapter header, its progress bar, and the prediction and start
 * buttons. Each later entry becomes an inflated row in link_point_ll. Failures branch on arg2 and
 * the request type into a login prompt, a timeout state with retry, or a toast. Button and row
 * listeners reach the activity back through this callback's activity field.
 */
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

class LearningPointListCallback extends NetworkCallback {

	final VA08_LearningPointActivity activity;

	LearningPointListCallback(VA08_LearningPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The full loading state covers the screen while the list request runs.
		this.activity.showLoading();
	}

	// arg2 == 10001: the user has to log in first
	@Override
	public void onFailure(Message message) {
		if (message.arg2 == 10001) {
			// Cancel uses a listener that does nothing; the positive button opens the login
			// screen.
			DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.tip_title, this.activity.getString(R.string.go_to_login_message), R.string.cancel, R.string.go_login, new EmptyClickListener(this), new LoginRedirectClickListener(this));
		} else if (this.activity.networkManager.getRequestType() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_overtime_bookcase_iv), this.activity.getString(R.string.err_request_overtime_bookcase), this.activity.requestCallback, true);
		} else if (message.arg2 == 10007) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_overtime_bookcase_iv), this.activity.getString(R.string.err_request_overtime_bookcase), this.activity.requestCallback, true);
		} else {
			// Any other code only shows the server message as a toast.
			ToastUtil.showToast(this.activity.hostActivity, (String) message.obj);
		}
	}

	// The first entry is the chapter itself, the rest are its linked knowledge points
	@Override
	public void onSuccess(Message message) {
		// Content is shown first, so an empty result then replaces it with the error state.
		this.activity.showContent();
		// This is a raw List; each entry is cast to KnowledgeStatEntity when it is read below.
		List list = (List) message.obj;
		if ((list == null) || (list.size() == 0)) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.state_network_unconnected_iv), this.activity.getString(R.string.err_network_unconnected), this.activity.requestCallback, true);
			// Sets the request type back to 1, which is the value the failure branch above checks.
			this.activity.networkManager.setRequestType(1);
		} else {
			// list.size() > 0 always holds in this branch, so the content area is always made
			// visible here.
			this.activity.findViewById(R.id.main_content_rl).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
			KnowledgeStatEntity chapter = (KnowledgeStatEntity) list.get(0);
			((TextView) this.activity.findViewById(R.id.knowledge_tv)).setText(chapter.getChapterName());
			ProgressBar chapterProgressBar = (ProgressBar) this.activity.findViewById(R.id.knowledge_progressbar);
			// Max is set before progress, so the progress is not clamped to the previous max.
			chapterProgressBar.setMax(chapter.getProblemCount());
			chapterProgressBar.setProgress(chapter.getFinishedCount());
			// learning_progress is formatted with the finished count first and the total second.
			// For example, 3 done out of 20 gives the arguments (3, 20).
			String chapterProgress = String.format(this.activity.getString(R.string.learning_progress), new Object[] { Integer.valueOf(chapter.getFinishedCount()), Integer.valueOf(chapter.getProblemCount()) });
			((TextView) this.activity.findViewById(R.id.chapter_process_tv)).setText(chapterProgress);
			// The prediction button is shown only when the launch intent has isForecast == 1. A
			// missing extra defaults to 0 and hides the button.
			this.activity.findViewById(R.id.vip_chapter_prediction_btn).setVisibility(this.activity.getIntent().getIntExtra("isForecast", 0) == 1 ? View.VISIBLE : View.GONE);
			this.activity.findViewById(R.id.vip_chapter_prediction_btn).setOnClickListener(new ChapterDetailClickListener(this, chapter));
			Button localButton = (Button) this.activity.findViewById(R.id.exam_start_btn);
			// The start button is shown only when isPay is 1, but its listener is attached either
			// way.
			localButton.setVisibility(this.activity.isPay == 1 ? View.VISIBLE : View.GONE);
			// The chapter entry itself is passed, so its knowledgeId decides the vipType that
			// ExamPointClickListener sends.
			localButton.setOnClickListener(new ExamPointClickListener(this, chapter));
			// entries is a copy of list; the loop starts at index 1 to skip the chapter entry.
			ArrayList entries = new ArrayList();
			entries.addAll(list);
			LinearLayout linkPointLayout = (LinearLayout) this.activity.findViewById(R.id.link_point_ll);
			if (linkPointLayout != null) {
				// Old rows are removed first, so a reload does not add duplicate rows.
				linkPointLayout.removeAllViews();
			}
			for (int i = 1; i < entries.size(); i++) {
				KnowledgeStatEntity point = (KnowledgeStatEntity) entries.get(i);
				View itemView = View.inflate(this.activity.hostActivity, R.layout.item_learning_points, null);
				TextView statusView = (TextView) itemView.findViewById(R.id.learning_status_tv);
				TextView nameView = (TextView) itemView.findViewById(R.id.learning_name_tv);
				ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.learning_point_progressbar);
				TextView progressView = (TextView) itemView.findViewById(R.id.learning_progress_tv);
				// Status 0 shows as not studied, 2 shows as a weak link, and every other value,
				// such as 1, shows as already learned.
				if (point.getStatus() == 0) {
					statusView.setBackgroundResource(R.drawable.bg_gray_2dp);
					statusView.setText(this.activity.getString(R.string.not_studied));
				} else if (point.getStatus() == 2) {
					statusView.setBackgroundResource(R.drawable.bg_red_2dp);
					statusView.setText(this.activity.getString(R.string.weak_link));
				} else {
					statusView.setBackgroundResource(R.drawable.bg_green_2dp);
					statusView.setText(this.activity.getString(R.string.already_learned));
				}
				nameView.setText(point.getChapterName());
				// As in the header, the max is set before the progress so the progress is not
				// clamped to an old max.
				progressBar.setMax(point.getProblemCount());
				progressBar.setProgress(point.getFinishedCount());
				String progressText = String.format(this.activity.getString(R.string.learning_progress), new Object[] { Integer.valueOf(point.getFinishedCount()), Integer.valueOf(point.getProblemCount()) });
				progressView.setText(progressText);
				// Each row gets its own listener bound to that row's point.
				itemView.setOnClickListener(new ExamPointClickListener2(this, point));
				linkPointLayout.addView(itemView);
			}
		}
	}

	@Override
	public Message doRequest() {
		// The request type is ignored here: every call fetches chapter papers for the current
		// classId and chapterId, with the fixed last argument 1.
		return new QuestionBankApi().getChapterPapers(this.activity.hostActivity, this.activity.classId, this.activity.chapterId, 1);
	}
}
