/*
 * Abstract coupon-picking popup with a title, an hours-and-minutes countdown and a confirm button.
 * The constructor inflates the panel, adds one checkbox row per coupon with exclusive-selection
 * listeners, and wraps everything in a ViewFlipper. remainingSeconds, handler, countdownTask and
 * timerView are package-private so that CountdownTask and RestoreAlphaListener can reach them.
 * While the popup exists, the activity window is dimmed; on dismiss, RestoreAlphaListener stops
 * the countdown and undims it. Subclasses receive the confirmed coupon through onItemSelected.
 */
package com.example.examda.module.payment.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.payment.order.Coupon;
import com.example.examda.util.TimeFormatUtil;
import com.bravoza.library.image.ImageLoader;

import java.util.List;

/**
 * 支付弹出层
 */
@SuppressLint({"SimpleDateFormat", "ViewConstructor", "InflateParams"})
public abstract class PaymentPopup extends PopupWindow {

    private TextView hourView;
    private TextView minuteView;
    private ViewFlipper flipper;

    View timerView;
    long remainingSeconds; // 剩余时间
    // A no-argument Handler binds to the Looper of the thread that builds the popup, so ticks run
    // on that thread.
    Handler handler = new Handler();
    Runnable countdownTask = new CountdownTask(this);

    public PaymentPopup(Activity context, List<Coupon> coupons, long seconds, String title, String url) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.module_payment_c_dialog_panel, null);
        flipper = new ViewFlipper(context);
        RelativeLayout.LayoutParams flipperLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        flipper.setLayoutParams(flipperLayout);
        TextView dialogTitle = (TextView) popupView.findViewById(R.id.module_payment_dialog_title);
        hourView = (TextView) popupView.findViewById(R.id.moudle_payment_dialog_hour);
        minuteView = (TextView) popupView.findViewById(R.id.module_payment_dialog_minute);
        timerView = popupView.findViewById(R.id.module_payment_dialog_hms);
        LinearLayout couponsLayout = (LinearLayout) popupView.findViewById(R.id.module_payment_dialog_coupon_panel);

        // The starting value is in seconds and is reduced by 60 at each tick of CountdownTask.
        remainingSeconds = seconds;
        dialogTitle.setText(title);

        // With 59 seconds the timer row is hidden and nothing is scheduled. With 3600 the time is
        // drawn at once and the first tick comes 60 s later.
        if (remainingSeconds < 60) {
            timerView.setVisibility(View.GONE);
        } else {
            updateCountdown(remainingSeconds + "");
            handler.postDelayed(countdownTask, 60000L);
        }

        couponsLayout.removeAllViews();
        View item;
        for (Coupon coupon : coupons) {
            item = context.getLayoutInflater().inflate(R.layout.module_payment_c_coupon_item, null);
            ImageView imageView = (ImageView) item.findViewById(R.id.card_coupon_img_id);
            TextView couponName = (TextView) item.findViewById(R.id.card_coupon_info_id);
            ImageLoader.displayImage(url, imageView);
            couponName.setText(Html.fromHtml(coupon.getHtml()));
            // The checkbox is stored on the coupon here because both click listeners read it back
            // through getCheckBox. Each coupon must pass through this loop before a click occurs.
            coupon.setCheckBox((CheckBox) item.findViewById(R.id.module_payment_c_coupon_checkbox));
            //noinspection ConstantConditions
            coupon.getCheckBox().setChecked(coupon.getIsDefault() == 1);

            // Each row listener gets the full coupons list so it can uncheck the other rows.
            item.findViewById(R.id.card_coupon_layout_id).setOnClickListener(new ExclusiveCheckListener(this, coupons, coupon));
            couponsLayout.addView(item);
        }

        View btn = popupView.findViewById(R.id.module_payment_dialog_button);   // btn onClick
        btn.setOnClickListener(new ConfirmClickListener(this, coupons));

        flipper.addView(popupView);
        // The interval is 6,000,000 ms, or 100 minutes, and only one child view is added.
        flipper.setFlipInterval(6000000);
        flipper.setBackgroundColor(Color.TRANSPARENT);

        this.setContentView(flipper);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationPreview);
        this.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // set background alpha
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // This dims the whole activity window to 30% opacity while the popup is up.
        // RestoreAlphaListener sets it back to 1.
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(new RestoreAlphaListener(this, context));

        this.update();
    }

    // Converts a seconds count into the two text fields through TimeFormatUtil.formatDuration.
    // Characters 0–2 become the hours and characters 3–5 the minutes, so a result of 01:30:00
    // gives 01 and 30. Hours need more than two characters and minutes more than five; otherwise
    // the field shows 00. Any exception leaves both views as they were.
    void updateCountdown(String time) {
        try {
            String timeStr = TimeFormatUtil.formatDuration(time);
            String hours = "00";
            String minutes = "00";
            if (timeStr != null && timeStr.length() > 2)
                hours = timeStr.substring(0, 2);
            if (timeStr != null && timeStr.length() > 5)
                minutes = timeStr.substring(3, 5);
            hourView.setText(hours);
            minuteView.setText(minutes);
        } catch (Exception ex) {
            // ignored
        }
    }

    // Called by ConfirmClickListener with the first checked coupon, just before dismiss. It is not
    // called when no box is checked.
    public abstract void onItemSelected(Coupon coupon);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Flipping starts only once the window is actually shown.
        flipper.startFlipping();
    }
}
