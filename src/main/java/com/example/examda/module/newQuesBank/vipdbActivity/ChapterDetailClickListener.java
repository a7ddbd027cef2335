/*
 * Handles a click on the chapter prediction button. A user who still needs to log in is sent to
 * the login screen; otherwise a public web page opens with the forecast detail for this chapter.
 * The activity, its session and its host all come through the LearningPointListCallback that
 * created this listener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ChapterDetailClickListener implements View.OnClickListener {
	private final KnowledgeStatEntity chapter;
	final LearningPointListCallback parent;

	ChapterDetailClickListener(LearningPointListCallback parent, KnowledgeStatEntity chapter) {
		this.parent = parent;
		this.chapter = chapter;
	}

	@Override
	public void onClick(View v) {
		if (this.parent.activity.appSession.needLogin(this.parent.activity.hostActivity)) {
			this.parent.activity.startActivity(new Intent(this.parent.activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
			Intent intent = new Intent(this.parent.activity.hostActivity, O04_PublicWebActivity.class);
			intent.putExtra("title", this.parent.activity.getString(R.string.prediction_detail));
			// Nothing is inserted between the ApiConfig forecast base and the query text, so the
			// base must supply any separator. For example, chapter 12 gives base +
			// "type=detail&chapterId=12".
			intent.putExtra("url", new ApiConfig().urlVipForecast + "type=detail&chapterId=" + this.chapter.getChapterId());
			intent.putExtra("type", 3);
			this.parent.activity.startActivity(intent);
		}
	}
}
