/*
 * Builds the course introduction screen. onCreate sets the layout and starts request 1, and
 * onContextReady starts request 2 when it reports flag 2; both requests report to the same
 * CourseIntroHandler. bindContent fills the header from a CourseNewContent: coupon texts, label
 * tags, title, favourite state, rating, study count, prices and the free-course block.
 * loadWebContent points the detail web view at a class page chosen by the "myclassid" intent
 * extra. The static dismissDialog closes whatever CouponPopup is currently held open.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Coupon2;
import com.example.examda.module.review.api.ReviewUrls;
import com.example.examda.module.review.entitys.CourseNewContent;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.CouponPopup;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.FlowLayout;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NR12_CourseIntroductionActivity extends BaseActivity
{  
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courseintroduction);
		
		// networkCallback is a field initializer, so it already exists when onCreate runs and can
		// be passed here.
		networkManager.start(1, networkCallback);
	}
	
	@Override
	protected void onContextReady(Context context, int flag) {
		// Only flag 2 starts a request; every other flag falls through and does nothing.
		switch (flag) {
		case 2:
			networkManager.start(2, networkCallback);
			break;
		}
	}
	
	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	final void loadWebContent()
	{
		BanDoubleClickWebView doubleClickWebView=(BanDoubleClickWebView) findViewById(R.id.details_courseIntroduction_webview);
		
		// The "myclassid" extra is appended directly to the base page URL, with no separator or
		// encoding added.
		appSession.loadWebPage(doubleClickWebView, hostActivity, new ReviewUrls().myClassPageUrl+getIntent().getStringExtra("myclassid"), 3);
	}
	
	/**
	 * Sizes a label tile to a third of the screen width minus 40dp. For example, on a 1080px-wide
	 * screen at density 3, 40dp is 120px, so gvWidth is 960 and each tile is 320px wide. The
	 * margins are offset at the sides and twice offset at the top and bottom.
	 */
	private void applyItemLayout(View itemView) {
        ScreenUtils screenUtils = new ScreenUtils();
        int gvWidth = (int) ((float) screenUtils.getScreenWidth(hostActivity)
                - (float)Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 40, getResources().getDisplayMetrics())));
        // The float division is truncated by the cast, so a width of 1000 gives tiles of 333.
        int itemWidth = (int) (gvWidth / (float) 3.0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        int offset = (int) getResources().getDimension(R.dimen.dialog_course_trigger_declare_artical_margins);
        layoutParams.setMargins(offset, offset * 2, offset, offset * 2);
        itemView.setLayoutParams(layoutParams);
    }
	
	 // 课程简介
    @SuppressLint("SimpleDateFormat")
    void bindContent(CourseNewContent courseNewContent) {

        // Every view is looked up again on each call, so this method can be run again with fresh
        // content.
        TextView className = (TextView) findViewById(R.id.course_details_courseintroduction_classname);
        View favor = findViewById(R.id.course_details_courseintroduction_favor);
        ImageView ivFavor = (ImageView) findViewById(R.id.course_details_courseintroduction_favor_icon);
        TextView tvFavor = (TextView) findViewById(R.id.course_details_courseintroduction_favor_text);

        RatingBar star = (RatingBar) findViewById(R.id.course_details_courseintroduction_star);
        TextView studyNum = (TextView) findViewById(R.id.course_details_courseintroduction_studynum);
        TextView goodPrice = (TextView) findViewById(R.id.course_details_courseintroduction_goodprice);
        TextView oldPriceTitle = (TextView) findViewById(R.id.course_details_courseintroduction_oldprice_title);
        TextView oldPrice = (TextView) findViewById(R.id.course_details_courseintroduction_oldprice);
        FlowLayout flowLayout = (FlowLayout) findViewById(R.id.course_details_courseintroduction_label_flow);
        TextView tagCouponTime = (TextView) findViewById(R.id.course_details_courseintroduction_couponstime);
        TextView tagText = (TextView) findViewById(R.id.course_details_courseintroduction_coupons_text);
        LinearLayout tagTextLly = (LinearLayout) findViewById(R.id.course_details_courseintroduction_coupons_liner);
        TextView tagTextTv = (TextView) findViewById(R.id.course_details_courseintroduction_coupons_text2);
        // Today's month and day, in the pattern's month/day form, fill the placeholder in
        // course_title_couponstime.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        Date today = new Date();
        tagCouponTime.setText(String.format(getString(R.string.course_title_couponstime), formatter.format(today)));
        // A type-1 coupon sets the main coupon text, and a type-2 coupon reveals the second coupon
        // row and its divider. Other types are ignored. If several coupons share a type, the last
        // one wins. Nothing here hides the second row again.
        for (Coupon2 cp : courseNewContent.getHuoDong()) {
            if (cp.getType() == 1) {
                tagText.setText(cp.getHtml());
            } else if (cp.getType() == 2) {
            	findViewById(R.id.course_details_courseintroduction_coupons_line).setVisibility(View.VISIBLE);
                tagTextLly.setVisibility(View.VISIBLE);
                tagTextTv.setText(cp.getHtml());
            }
        }
        // The tags are cleared before rebuilding, so a repeated bind does not stack duplicate
        // labels.
        flowLayout.removeAllViews();
        // With no labels, both the flow and the notes header above it are hidden. Otherwise both
        // are shown and each label gets one inflated tile.
        if (courseNewContent.getMyClassLable().size() == 0) {
            flowLayout.setVisibility(View.GONE);
            findViewById(R.id.course_details_courseintroduction_notes_flow).setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.course_details_courseintroduction_notes_flow).setVisibility(View.VISIBLE);
            for (String title : courseNewContent.getMyClassLable()) {
                View labelView = LayoutInflater.from(hostActivity).inflate(R.layout.activity_courseintroduction_label_list, flowLayout, false);
                applyItemLayout(labelView);
                TextView labelText = (TextView) labelView.findViewById(R.id.dialog_course_trigger_declare_artical_item_text);
                labelText.setText(title);
                flowLayout.addView(labelView);
            }
        }

        className.setText(courseNewContent.getMyClassName());

        // Only the value 1 counts as favoured; any other value shows the plain icon and colour.
        if (courseNewContent.getIsFavor() == 1) {
            ivFavor.setImageResource(R.drawable.icon_faved);
            tvFavor.setTextColor(getResources().getColor(R.color.common_text_selected));
        } else {
            ivFavor.setImageResource(R.drawable.icon_fav);
            tvFavor.setTextColor(getResources().getColor(R.color.pop_title_text_color));
        }
        
        // The click listener is given this same content object, so it acts on the data that was
        // just displayed.
        favor.setOnClickListener(new FavorClickListener(this, courseNewContent));

        star.setRating(courseNewContent.getStar());
        // The leading "" turns the number into a string before the study-count suffix is appended.
        studyNum.setText("" + courseNewContent.getStudyNum() + getString(R.string.text_course_study_num));
        goodPrice.setText(getString(R.string.common_text_3) + courseNewContent.getGoodPrice());
        // setFlags replaces all paint flags with strike-through only, so anti-aliasing has to be
        // switched back on in the next line.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.getPaint().setAntiAlias(true);
        // The old price is shown only when it is strictly higher than the current price. For
        // example, 299 against 199 shows both prices with the old one struck through, while 199
        // against 199 hides the old price and its title.
        if (courseNewContent.getOldPrice() > courseNewContent.getGoodPrice()) {
            oldPrice.setText(getString(R.string.common_text_3) + courseNewContent.getOldPrice());
            oldPrice.setVisibility(View.VISIBLE);
            oldPriceTitle.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setVisibility(View.GONE);
            oldPriceTitle.setVisibility(View.GONE);
        }
        
		// Bundle.getInt returns 0 for a missing key, so an intent without "free" takes the hidden
		// branch. Any non-zero value shows the block and routes its button through
		// LoginCheckClickListener.
		if (getIntent().getExtras().getInt("free")!=0) {
			findViewById(R.id.nr12_course_introduction_activity_view)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.course_details_courseintroduction_assertion_btn)
					.setOnClickListener(new LoginCheckClickListener(this));
		}else {
			findViewById(R.id.nr12_course_introduction_activity_view)
					.setVisibility(View.GONE);
		}
    }
    
    LoadingDialog loadingDialog;
	
	/**
	 * The single callback shared by requests 1 and 2. It is created when the activity object is
	 * constructed.
	 */
	NetworkCallback networkCallback = new CourseIntroHandler(this);
	
	/**
	 * Closes the popup that CouponPopup.current holds, if there is one. Any exception from the
	 * dismiss is swallowed, so this can be called when nothing is showing.
	 */
	public static void dismissDialog(){
		try {
			if (CouponPopup.current!=null) {
				CouponPopup.current.dismiss();
			}
		} catch (Exception e) {
		}
	}
    
}
