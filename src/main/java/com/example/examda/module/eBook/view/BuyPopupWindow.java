/*
 * Bottom purchase sheet for a Book: the user picks between buttonPaper and buttonElectr, adjusts a
 * count and taps buy. Shared state lives in package fields: plusSelected records which button is
 * chosen and count holds the quantity. CountDecreaseListener, CountIncreaseListener,
 * ModeToggleListener and PaymentRequestCallback all read or change these fields. The buy tap goes
 * through PayClickListener to requestPayment, whose callback builds the order id from them. The
 * window dims the activity to 0.3 alpha on construction, and DismissRestoreListener restores it.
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
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.animation.AnimationButton;

@SuppressLint({ "SimpleDateFormat", "ViewConstructor" })
public abstract class BuyPopupWindow extends PopupWindow {
	Activity activity;
	LoadingDialog loadingDialog;
	// True while buttonPaper is the chosen option; the count buttons change count only in this
	// state.
	boolean plusSelected = true;
	// Quantity, kept in 1..99 by the count listeners; it keeps its value while buttonElectr is
	// chosen even though the label then shows 1.
	int count = 1;
	private ViewFlipper flipper;
	

	public BuyPopupWindow(Activity activity, Book object) {
		super(activity);
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.buy_popup_window_view, null);
		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		final AnimationButton buttonPaper = (AnimationButton) v
				.findViewById(R.id.popPurchaseButtonLeft);
		final AnimationButton buttonElectr = (AnimationButton) v
				.findViewById(R.id.popPurchaseButtonRight);
		final View layoutCount = v.findViewById(R.id.popPurchaseLayoutCount);
		final TextView textCount = (TextView) v
				.findViewById(R.id.popPurchaseTextCount);
		// Type 1 selects buttonPaper and makes buttonElectr non-clickable with the _2 colour, type
		// 2 leaves both clickable with buttonPaper selected, and any other value selects
		// buttonElectr and marks buttonPaper non-clickable.
		switch (object.getTypes()) {
		case 1:
			plusSelected = true;
			buttonPaper.setClickable(true);
			buttonElectr.setClickable(false);
			buttonElectr.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text_2));
			buttonElectr.setBackgroundResource(R.drawable.choose_bg);
			break;
		case 2:
			plusSelected = true;
			buttonPaper.setClickable(true);
			buttonElectr.setClickable(true);
			break;
		default:
			plusSelected = false;
			buttonPaper.setClickable(false);
			buttonElectr.setClickable(true);
			buttonPaper.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text_2));
			buttonPaper.setBackgroundResource(R.drawable.choose_bg);
			break;
		}
		// Styles the selected button and resets the other to the normal style only if it is still
		// clickable here, so a button marked by the switch keeps its _2 look. ModeToggleListener
		// repeats this block, and the two must stay in step.
		if (plusSelected) {
			buttonPaper.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text));
			buttonPaper.setBackgroundResource(R.drawable.choose_bg_sel);
			if (buttonElectr.isClickable()) {
				buttonElectr.setTextColor(activity.getResources().getColor(
						R.color.common_text_normal));
				buttonElectr
						.setBackgroundResource(R.drawable.choose_bg);
			}
			textCount.setText(new StringBuilder(String.valueOf(count))
					.toString());
			layoutCount.setVisibility(View.VISIBLE);
		} else {
			buttonElectr.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text));
			buttonElectr.setBackgroundResource(R.drawable.choose_bg_sel);
			if (buttonPaper.isClickable()) {
				buttonPaper.setTextColor(activity.getResources().getColor(
						R.color.common_text_normal));
				buttonPaper.setBackgroundResource(R.drawable.choose_bg);
			}
			textCount.setText("1");
			layoutCount.setVisibility(View.VISIBLE);
		}
		// One listener serves both buttons and tells them apart by view id.
		ModeToggleListener listener = new ModeToggleListener(this,buttonPaper,activity,buttonElectr,textCount,layoutCount);
		buttonPaper.setOnClickListener(listener);
		buttonElectr.setOnClickListener(listener);

		v.findViewById(R.id.popPurchaseTextMinus).setOnClickListener(
				new CountDecreaseListener(this,textCount));
		v.findViewById(R.id.popPurchaseTextPlus).setOnClickListener(
				new CountIncreaseListener(this,textCount));

		v.findViewById(R.id.popPurchaseButtonBuy).setOnClickListener(
				new PayClickListener(this,activity,object));

		flipper.addView(v);
		flipper.setFlipInterval(6000000);
		flipper.setBackgroundColor(Color.parseColor("#00000000"));
		setContentView(flipper);
		setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// Unlike ActionPopupWindow, the height wraps the content and the flipper background is
		// fully transparent.
		setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.popuStyle);
		setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.3f;
		activity.getWindow().setAttributes(lp);
		setOnDismissListener(new DismissRestoreListener(this));
		update();
	}
	/**
	 * 订单购买请求
	 */
	final void requestPayment(Context context, Book object) {
		// PaymentRequestCallback reads plusSelected and count in doRequest rather than here, so
		// the values in place when the request is built are the ones sent.
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.execute(1, new PaymentRequestCallback(this,context, object));
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		flipper.startFlipping();
	}


}
