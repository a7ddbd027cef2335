/*
 * Full-screen popup that lists a user's course coupons. showCoupons or requestCoupons start a
 * CouponRequest through HttpRequest, and on success that callback builds a CouponPopup from the
 * returned list and shows it at the bottom of an anchor view. The constructor picks body and row
 * layouts by mode, inflates one row per coupon, dims the host window to alpha 0.3, and installs
 * RestoreAlphaDismissListener to undo the dimming and clear the static current reference on
 * dismiss. The static fields current, loadingDialog and imgs are shared with CouponRequest and the
 * dismiss listener.
 */
package com.example.examda.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.review.entitys.NewCourseCoupon;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;

import java.util.List;

/**
 * 
 * @func 优惠券弹出窗口
 */
@SuppressLint({ "SimpleDateFormat", "ViewConstructor", "InflateParams" })
public class CouponPopup extends PopupWindow {
	private ViewFlipper flipper;
	Activity activity;
	// Set by CouponRequest.onStart to the loading dialog of the latest request.
	static LoadingDialog loadingDialog=null;
	// The popup now shown; set by CouponRequest.onSuccess and reset to null by
	// RestoreAlphaDismissListener when it closes.
	public static CouponPopup current = null;
	// Stays null until showCoupons runs; the constructor only checks whether it is set, through
	// max.
	private static int[] imgs = null;
	public static void showCoupons(Activity activity, int id,final int mode) {
		// Assigning the array here makes max non-zero later, so used coupons are listed when the
		// flow starts from showCoupons.
		imgs = new int[] { R.drawable.coupon_350, R.drawable.coupon_150,
				R.drawable.coupon_60, R.drawable.coupon_30,
				R.drawable.coupon_10 };
		// Empty gift text and no listener, so the close button then only dismisses.
		requestCoupons(activity,id, mode, "", null);
	}
	
	
	// Leaves imgs as it is, so if showCoupons has never run, used coupons are skipped; id names
	// the view the popup is later shown against.
	public static void requestCoupons(Activity activity,int id, int mode, String gift,
			OnClickListener listener) {
		HttpRequest request=new HttpRequest();
		// CouponRequest carries every argument so its callbacks can build and show the popup once
		// the coupon list arrives.
		request.execute(1, new CouponRequest(activity, mode, listener, gift, id));
	}

	@SuppressWarnings("deprecation")
	public CouponPopup(Activity activity, List<NewCourseCoupon> coupons,final int mode,
			String gift, final OnClickListener listener) {
		super(activity);
		this.activity = activity;
		
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		View body;
		// Mode 0 uses the first body and row layouts; every other mode uses the _2 variants.
		if (mode == 0) {
			body = inflater.inflate(R.layout.coupon_popup_body, null);
		} else {
			body = inflater.inflate(R.layout.coupon_popup_body_2, null);
			// Mode 1 shows the gift and no-coupon views with the gift text and hides the coupon
			// list view; other non-zero modes do the reverse.
			if (mode == 1) {
				body.findViewById(R.id.coupon_gift).setVisibility(View.VISIBLE);
				body.findViewById(R.id.no_coupon).setVisibility(View.VISIBLE);
				body.findViewById(R.id.coupon_popup_view).setVisibility(View.GONE);
				((TextView) body.findViewById(R.id.coupon_price_desc))
						.setText(gift);
			} else {
				body.findViewById(R.id.coupon_gift).setVisibility(View.GONE);
				body.findViewById(R.id.no_coupon).setVisibility(View.GONE);
				body.findViewById(R.id.coupon_popup_view)
						.setVisibility(View.VISIBLE);
			}
		}

		LinearLayout layout = (LinearLayout) body
				.findViewById(R.id.coupon_layout);
		// Clears any rows the layout declares so only the coupons below appear.
		layout.removeAllViews();

		int max = 0;
		if (imgs != null) {
			max = imgs.length;
		}

		for (NewCourseCoupon coupon : coupons) {
			// Used coupons (isUse 1) are dropped only when imgs was never set; with imgs holding
			// five drawables, max is 5 and they are kept.
			if (coupon.getIsUse() == 1 && max == 0) {
				continue;
			}
			View coupon_layout;
			if (mode == 0) {
				coupon_layout = activity.getLayoutInflater().inflate(
						R.layout.coupon_popup_coupon_layout, null);
			} else {
				coupon_layout = activity.getLayoutInflater().inflate(
						R.layout.coupon_popup_coupon_layout_2, null);
			}

			TextView tv = (TextView) coupon_layout.findViewById(R.id.price);
			tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tv.getPaint().setFakeBoldText(true);

			TextView jin = (TextView) coupon_layout
					.findViewById(R.id.coupon_money);
			TextView valid = (TextView) coupon_layout
					.findViewById(R.id.coupon_expires_date);
			// Price is shown as a plain number; money and expiry date are formatted into string
			// resources.
			tv.setText(String.valueOf(coupon.getPrice()));
			jin.setText(activity.getString(R.string.coupon_money,
					coupon.getMoney()));
			valid.setText(activity.getString(R.string.coupon_expires,
					coupon.getExpiresDate()));

			// 优惠券背景图
			LinearLayout line = (LinearLayout) coupon_layout
					.findViewById(R.id.coupon_ig);

			// Only the prices 10, 30, 60, 150 and 350 get a background; any other price keeps
			// whatever background the row layout sets.
			switch (coupon.getPrice()) {
			case 10:
				line.setBackgroundResource(R.drawable.coupon_10);
				break;
			case 30:
				line.setBackgroundResource(R.drawable.coupon_30);
				break;
			case 60:
				line.setBackgroundResource(R.drawable.coupon_60);
				break;
			case 150:
				line.setBackgroundResource(R.drawable.coupon_150);
				break;
			case 350:
				line.setBackgroundResource(R.drawable.coupon_350);
				break;
			}
			
			layout.addView(coupon_layout);
		}

		// The close button dismisses first, then forwards to the caller's listener when one was
		// given.
		body.findViewById(R.id.coupon_close_button).setOnClickListener(
				new DismissThenClickListener(this, listener));

		// The flipper holds only this body view; the interval set next is 100 × 60000 ms, that is
		// 100 minutes.
		flipper.addView(body);

		// 优惠券自动滚动时间
		flipper.setFlipInterval(100 * 60000);
		// Translucent black behind the body, covering the screen since the popup is match_parent
		// both ways.
		flipper.setBackgroundColor(Color.parseColor("#60000000"));
		setContentView(flipper);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Focusable so the popup takes key input such as back while shown.
		setFocusable(true);
		setAnimationStyle(R.style.Popupwindow);
		setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager.LayoutParams params = this.activity.getWindow()
				.getAttributes();
		// Dims the whole activity window; alpha returns to 1.0 only through the dismiss listener
		// set below, so closing must go through dismiss.
		params.alpha = 0.3f;
		this.activity.getWindow().setAttributes(params);
		setOnDismissListener(new RestoreAlphaDismissListener(this));
		update();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);

		// Flipping starts only once the popup is on screen.
		flipper.startFlipping();
	}

}
