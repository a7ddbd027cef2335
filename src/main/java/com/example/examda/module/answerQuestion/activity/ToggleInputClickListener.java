/*
 * Opens or closes the text input area of the detail screen and flips isInputOpen, then queues
 * message 2 on the owner's handler after 100 ms in both cases. While the area is open,
 * next_input_text_panel is hidden. AnswerDetailsCallback reads the edit box for a code 4 answer
 * only in that state.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

class ToggleInputClickListener implements View.OnClickListener {
	
	ToggleInputClickListener(AQ04_Answer_Details details)
	  {
	    this.owner = details;
	  }

	@Override
	public void onClick(View v) {
		// Closing hides the text panel, edit box and operation row, shows the collapsed icon and
		// reveals next_input_text_panel.
		if (this.owner.isInputOpen) {
	          this.owner.isInputOpen = false;
	          this.owner. findViewById(R.id.aq_text_panel).setVisibility(View.GONE);
	          this.owner.toggleInputView
	              .setImageResource(R.drawable.aq_toggle_input_panel);
	          this.owner.inputEdit.setVisibility(View.GONE);
	          this.owner.findViewById(R.id.answer_input_operation_layout).setVisibility(View.GONE);
	          // With this panel visible, a later code 4 answer submit takes answerText as already
	          // stored and does not read the edit box.
	          this.owner.findViewById(R.id.next_input_text_panel).setVisibility(View.VISIBLE);
	          this.owner.handler.sendMessageDelayed( this.owner.handler.obtainMessage(2), 100L);
	        } else {
	          // Opening reverses every change made by the closing branch, including hiding
	          // next_input_text_panel.
	          this.owner.isInputOpen = true;
	          this.owner. findViewById(R.id.aq_text_panel).setVisibility(View.VISIBLE);
	          this.owner.toggleInputView
	              .setImageResource(R.drawable.aq_toggle_input_panel_s);
	          this.owner.findViewById(R.id.answer_input_operation_layout).setVisibility(View.VISIBLE);
	          this.owner.inputEdit.setVisibility(View.VISIBLE);
	          this.owner. findViewById(R.id.next_input_text_panel).setVisibility(View.GONE);
	          this.owner.handler.sendMessageDelayed( this.owner.handler.obtainMessage(2), 100L);
	        }
	}
	
	final AQ04_Answer_Details owner;

}
