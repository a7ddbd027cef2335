/*
 * Checks and submits a question correction. It copies both inputs into the activity, turning null
 * into empty text, and joins them into correctionSource with a newline and a content label between
 * them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class SubmitCorrectClickListener implements View.OnClickListener{
	final NQ18_QuestCorrectActivity activity;
	
	SubmitCorrectClickListener(NQ18_QuestCorrectActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.correctionTitle = (activity.questionInput == null || activity. questionInput.getText() == null)? "": activity.questionInput.getText().toString();
		activity.correctionContent = (activity.answerInput == null || activity.answerInput.getText() == null)? "": activity.answerInput.getText().toString();
		activity.correctionSource = activity.correctionTitle + "\n" + activity.getString(R.string.question_correct_content) + activity.correctionContent;
		// A chosen type with no title asks for details, and no chosen type shows the choose-info
		// tip. A combined source over 200 characters, label and newline included, shows the length
		// tip. Only in every other case does the request start.
		if(activity.selectedType != 0 && activity.correctionTitle.equals("")) {
			ToastUtil.showToast(activity.hostActivity, "请输入详细信息！");
		}
		else if (activity.selectedType == 0 || activity.correctionTitle.equals("")) {
			ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.choose_notext_info_more_tip));
			return;
		} else if (activity.correctionSource.length() > 200) {
			ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.max_correct_info));
		} else {
			activity.networkManager.execute(1, activity.loadListener);
		}
	}
}
