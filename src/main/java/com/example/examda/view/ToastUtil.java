/*
 * Shows messages through one Toast shared by all calls: each call inflates a fresh view, swaps it
 * into that Toast and shows it. Before each show, any pending hideTask post is removed and a new
 * one is posted 3000 ms later, so repeated calls restart the timer.
 */
package com.example.examda.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.R;

public class ToastUtil {
	/**
	 * Created during class initialization with the no-argument constructor, so it binds to the
	 * looper of the thread that first loads ToastUtil.
	 */
	private static Handler handler = new Handler();
	private static Runnable hideTask = new ToastDismisser();

	static Toast toast;
	public static void showToast(Context context, String text){
		// Example: calls at 0 s and 2 s leave one hideTask, which runs at 5 s instead of 3 s.
		handler.removeCallbacks(hideTask);

		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_util_view_2, null);

		TextView mTextView = (TextView)v.findViewById(R.id.toast_util_m_text_view);
		// Alpha 166 of 255 leaves the background about 65% opaque.
		mTextView.getBackground().setAlpha(166);
		mTextView.setText(text);
		
		// The Toast keeps the Context from its first creation; its gravity, offset and duration
		// are set only then.
		if(null == toast){
			toast = new Toast(context);
			int offsetY = new InputValidator().dipToPx(context, 70);
			toast.setGravity(Gravity.BOTTOM, 0, offsetY);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.setView(v);
		handler.postDelayed(hideTask, 3000);
		toast.show();
	}
	
	public static void showStyledToast(Context context, String text){
		handler.removeCallbacks(hideTask);

		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_util_view, null);

		TextView mTextView = (TextView)v.findViewById(R.id.toast_util_m_text_view);
		// Unlike showToast, the alpha goes on the container rather than on the text view.
		View mLayout = v.findViewById(R.id.toast_util_m_layout);
		mLayout.getBackground().setAlpha(166);
		mTextView.setText(text);
		
		if(null == toast){
			toast = new Toast(context);
			int offsetY = new InputValidator().dipToPx(context, 70);
			toast.setGravity(Gravity.BOTTOM, 0, offsetY);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.setView(v);
		handler.postDelayed(hideTask, 3000);
		toast.show();
	}
	
	public static void showToastById(Context context, int textID){
		String text = context.getResources().getString(textID);
		showToast(context, text);
	}

	public static void show(Context context, int textID) {
		showToastById(context, textID);
	}

	public static void show(Context context, String text) {
		showToast(context, text);
	}
}
