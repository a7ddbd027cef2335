/*
 * Touch feedback for a text label on the marks selection screen. Pressing or moving turns the text
 * blue_change_mark, and lifting or cancelling restores blue_reset_mark. onTouch always returns
 * false, so the event is not consumed and the view's own click handling still runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class MarkResetTouchListener implements View.OnTouchListener{
	
	final NQ19_QuestSelectMarksActivity activity;
	private final TextView textView;
	
    MarkResetTouchListener(NQ19_QuestSelectMarksActivity activity, TextView textView){
    	this.activity = activity;
    	this.textView= textView;
    }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Other actions, such as extra-pointer events, leave the colour as it is.
		switch (event.getAction()) { 
	          case MotionEvent.ACTION_DOWN: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break;  
	          case MotionEvent.ACTION_MOVE: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break; 
	          case MotionEvent.ACTION_UP: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_reset_mark));
	        	  break; 
	          case MotionEvent.ACTION_CANCEL: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_reset_mark));
	        	  break; 
	          default: 
	              break; 
	          }
		return false;
	}

}
