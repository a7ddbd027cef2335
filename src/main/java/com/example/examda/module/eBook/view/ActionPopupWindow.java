/*
 * Full-screen popup offering confirm, alternate and cancel actions, with subclasses supplying
 * onConfirm, onAlternate and onDismissed. The constructor inflates the layout into a ViewFlipper
 * and wires one listener per action. It dims the activity window to 0.3 alpha as soon as the popup
 * is built, not when it is shown, and ActionDismissListener restores it. Confirm and alternate run
 * their hook and then dismiss, so onDismissed follows either of them.
 */
package com.example.examda.module.eBook.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.example.examda.R;

@SuppressLint({ "SimpleDateFormat", "ViewConstructor" })
public abstract class ActionPopupWindow extends PopupWindow {

	// Package-visible so the dismiss listener can reach the window to restore its alpha.
	Activity activity;
	private ViewFlipper flipper;

	public ActionPopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.action_popup_window_view, null);
		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		v.findViewById(R.id.textConfirm).setOnClickListener(
				new ConfirmClickListener(this));
		v.findViewById(R.id.textAlternate).setOnClickListener(
				new AlternateClickListener(this));
		v.findViewById(R.id.textCancel).setOnClickListener(new CancelClickListener(this));

		flipper.addView(v);
		flipper.setFlipInterval(6000000);
		flipper.setBackgroundColor(Color.parseColor("#60000000"));
		setContentView(flipper);
		setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.popuStyle);
		// A background drawable is set because PopupWindow relies on one to handle outside touches
		// and the back key on older platforms.
		setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
		lp.alpha = 0.3f;
		this.activity.getWindow().setAttributes(lp);
		setOnDismissListener(new ActionDismissListener(this));
		update();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		flipper.startFlipping();
	}

	public abstract void onConfirm();
	
	public abstract void onAlternate();
	
	public abstract void onDismissed();
}
