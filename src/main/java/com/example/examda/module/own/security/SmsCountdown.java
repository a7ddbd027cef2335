/*
 * State of one resend countdown: the button, the seconds left and an optional tick listener, all
 * read and changed by CountdownHandler. Each new instance replaces the static current one. start()
 * queues the first tick, reset() sets the count to zero so the next tick restores the button, and
 * setSecondsLeft changes the count while it runs.
 */
package com.example.examda.module.own.security;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;

public class SmsCountdown {

	private static SmsCountdown current;
	/**
	 * The handler binds to the looper of the thread that builds this object, so build it on the UI
	 * thread for the button updates.
	 */
	Handler handler = new CountdownHandler(this);
	Context context;
	Button button;
	
	int secondsLeft;
	
	CountdownListener listener;
	
	public SmsCountdown(Context context, Button button, int secondsLeft) {
		this.context = context;
		this.button = button;
		this.secondsLeft = secondsLeft;
		
		current = this;
	}
	
	public static SmsCountdown getCurrent(){
		return current != null ? current : null;
	}
	
	public void start(){
		handler.sendEmptyMessage(0);
	}
	
	public void reset(){
		secondsLeft = 0;
	}
	
	public void setListener(CountdownListener listener){
		this.listener = listener;
	}
	
	public void setSecondsLeft(int secondsLeft){
		this.secondsLeft = secondsLeft;
	}
}
