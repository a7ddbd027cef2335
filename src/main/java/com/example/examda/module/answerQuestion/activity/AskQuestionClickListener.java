/*
 * Opens AQ03_QuestionActivity for a result with request code 0, passing askId as "id" with "falg"
 * 1, or as "sid" with "falg" 4 when isFollowUp holds, then queues message 2 on the owner's
 * handler.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

class AskQuestionClickListener implements View.OnClickListener {
	
	  AskQuestionClickListener(AQ04_Answer_Details details)
	  {
	    this.owner = details;
	  }

	@Override
	public void onClick(View v) {
	    // isFollowUp is set from question.isSelf() when the detail loads, so the extras sent
	    // depend on the last successful load.
	    if (!this.owner.isFollowUp) {
	          Intent intent = new Intent(this.owner.hostActivity, AQ03_QuestionActivity.class);
	          intent.putExtra("id", this.owner.askId);
	          intent.putExtra("falg", 1);
	          this.owner.startActivityForResult(intent, 0);
	        } else {
	          Intent intent = new Intent(this.owner.hostActivity, AQ03_QuestionActivity.class);
	          intent.putExtra("sid", this.owner.askId);
	          intent.putExtra("falg", 4);
	          this.owner.startActivityForResult(intent, 0);
	        }
	         // Message 2 is queued 100 ms later on both paths.
	         this.owner.handler.sendMessageDelayed( this.owner.handler.obtainMessage(2), 100L);
	}
	
	final AQ04_Answer_Details owner;

}
