/*
 * Touch feedback for a text label on the marks selection screen. It sets blue_change_mark on
 * press, move, release and cancel alike, so unlike MarkResetTouchListener the colour stays changed
 * after the finger lifts. It returns false for every event, so the view's click handling still
 * runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class MarkTouchListener implements View.OnTouchListener{
	
	final NQ19_QuestSelectMarksActivity activity;
	private final TextView textView;
	
    MarkTouchListener(NQ19_QuestSelectMarksActivity activity, TextView textView){
    	this.activity = activity;
    	this.textView= textView;
    }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any other action leaves the colour unchanged.
		switch (event.getAction()) { 
	          case MotionEvent.ACTION_DOWN: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break;  
	          case MotionEvent.ACTION_MOVE: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break; 
	          case MotionEvent.ACTION_UP: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break; 
	          case MotionEvent.ACTION_CANCEL: 
	        	  textView.setTextColor(activity.getResources().getColor(R.color.blue_change_mark));
	        	  break; 
	          default: 
	              break; 
	          }
		return false;
	}

}
