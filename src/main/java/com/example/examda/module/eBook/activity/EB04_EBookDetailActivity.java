/*
 * Shows one book's detail page. Request 1 fetches it through BookDetailCallback, and
 * showBookDetail fills the views from the returned Book and wires the action views to their
 * listeners. Prices, the per-discount rows and the buy-button pulse are built here, while
 * context-ready code 4 closes the page. After an activity result, a pending appSession.needRefresh
 * is handled as a share result before the normal handling runs.
 */
package com.example.examda.module.eBook.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 电子书详情页
 * 
 */
@SuppressLint("InflateParams")
public class EB04_EBookDetailActivity extends BaseActivity {

	NetworkCallback callback = new BookDetailCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarket_detail);
		showTitleRes(R.string.detail_detail, R.color.purple_arrow_left,
				R.color.nav_bt_bg);
		showIconBar(R.drawable.nav_ad_bg);
		findViewById(R.id.btn_buy).setOnClickListener(
				new BookDetailBuyClickListener(this));
		networkManager.load(1, callback);
	}

	@Override
	protected void onContextReady(Context context, int requestCode) {
		switch (requestCode) {
		case 4:
			finish();
			break;
		}
	}

	/**
	 * Called with the fetched book; each call appends discount rows to extra_layout without
	 * removing earlier ones.
	 */
	void showBookDetail(Book book) {
		TextView oldPriceTv = (TextView) findViewById(R.id.old_price);
		TextView goodPriceTv = (TextView) findViewById(R.id.new_price);
		TextView epriceGoodTv = (TextView) findViewById(R.id.e_new_price);
		TextView epriceOldTv = (TextView) findViewById(R.id.e_old_price);
		View seperatePrice = findViewById(R.id.old_seperate);
		View oldPriceLayout = findViewById(R.id.oldpricelayout);
		TextView subtitleTv = (TextView) findViewById(R.id.book_product_subtitle);
		TextView contentTv = (TextView) findViewById(R.id.book_content);
		TextView nameTv = (TextView) findViewById(R.id.book_name);
		TextView editor = (TextView) findViewById(R.id.editor);
		ImageView imageView = (ImageView) findViewById(R.id.book_cover);
		ImageView imageViewFlag = (ImageView) findViewById(R.id.book_cover_flag);
		TextView maineditor = (TextView) findViewById(R.id.maineditor);
		View effectTime = findViewById(R.id.effectTime);
		View priceClick = findViewById(R.id.priceclick);
		View demostarte = findViewById(R.id.demostart);
		View collect = findViewById(R.id.collect);
		View volume = findViewById(R.id.volume);
		View download = findViewById(R.id.download);
		View listen = findViewById(R.id.listen);
		View evaluate = findViewById(R.id.evaluate);
		View buy = findViewById(R.id.buy);
		LinearLayout extraContainer = (LinearLayout) findViewById(R.id.extra_layout);
		for (int i = 0; i < book.getDiscount().size(); i++) {
			View extra = getLayoutInflater().inflate(R.layout.book_extra, null);
			ImageView extraIcon = (ImageView) extra.findViewById(R.id.icon);
			TextView extraTv = (TextView) extra.findViewById(R.id.info);
			View vLine = extra.findViewById(R.id.v_line);
			// The divider is hidden only on the last row, so rows are separated but no line trails
			// the list.
			if (i >= book.getDiscount().size() - 1) {
				vLine.setVisibility(View.GONE);
			} else {
				vLine.setVisibility(View.VISIBLE);
			}
			// Each discount is split on "|": the first field picks the icon ("1" volume, "2"
			// listen, "3" recording, anything else online learning) and the last field is shown as
			// HTML. For "2|<b>Audio</b>" the row gets the listen icon and a bold "Audio"; with no
			// "|" the whole string serves as both key and text.
			String result[] = book.getDiscount().get(i).split("\\|");
			if (result[0].equals("1")) {
				extraIcon.setImageResource(R.drawable.book_volume);
			} else if (result[0].equals("2")) {
				extraIcon.setImageResource(R.drawable.icon_listen);
			} else if (result[0].equals("3")) {
				extraIcon.setImageResource(R.drawable.book_recording);
			} else {
				extraIcon.setImageResource(R.drawable.book_online_learning);
			}
			extraTv.setText(Html.fromHtml(result[result.length - 1]));
			extraContainer.addView(extra);
		}
		nameTv.setText(book.getBookName());
		contentTv.setText(book.getBookContent());
		subtitleTv.setText(book.getSubtitle());
		// The cover URL is built from the image path with the arguments 196 and 0, and the
		// placeholder shows until the image loads.
		ImageLoader.displayImage(
				appSession.buildImageUrl(book.getBookImg(), 196, 0),
				imageView, R.drawable.placeholder);
		maineditor.setText(getString(R.string.book_edit_main, book
				.getGroupEditor()));
		editor.setText(getString(R.string.book_editor, book.getEditor()));
		// setFlags replaces every paint flag, so anti-aliasing has to be switched back on after
		// the strike-through is set.
		oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceTv.getPaint().setAntiAlias(true);
		epriceOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		epriceOldTv.getPaint().setAntiAlias(true);
		// When the current price is not below the old one, only the separator is hidden; otherwise
		// the old-price row is shown with the struck-out original. The type switch below then sets
		// both of these views again, so it alone decides their final visibility.
		if (book.getGoodPrice() >= book.getOldPrice()) {
			seperatePrice.setVisibility(View.GONE);
		} else {
			oldPriceLayout.setVisibility(View.VISIBLE);
			oldPriceTv.setText("￥" + book.getOldPrice());
		}
		if (book.getEbookGoodPrice() >= book.getEbookOldPrice()) {
			seperatePrice.setVisibility(View.GONE);
		} else {
			oldPriceLayout.setVisibility(View.VISIBLE);
			epriceOldTv.setText("￥" + book.getEbookOldPrice());
		}
		epriceGoodTv.setText("￥" + book.getEbookGoodPrice());
		goodPriceTv.setText("￥" + book.getGoodPrice());
		// Type 1 shows the old-price row without the separator, type 2 shows both, and any other
		// type hides the row and shows the separator.
		switch (book.getTypes()) {
		case 1:
			oldPriceLayout.setVisibility(View.VISIBLE);
			seperatePrice.setVisibility(View.GONE);
			break;
		case 2:
			oldPriceLayout.setVisibility(View.VISIBLE);
			seperatePrice.setVisibility(View.VISIBLE);
			break;
		default:
			oldPriceLayout.setVisibility(View.GONE);
			seperatePrice.setVisibility(View.VISIBLE);
			break;
		}
		imageViewFlag.setOnClickListener(new CoolViewClickListener(this, book));
		collect.setOnClickListener(new DirectoryClickListener(this, book));

		listen.setOnClickListener(new BuyPopupClickListener(this, book));

		priceClick.setVisibility(View.VISIBLE);

		volume.setOnClickListener(new DetailDismissListener(this));
		evaluate.setOnClickListener(new ActivateBookClickListener(this, book));
		effectTime.setOnClickListener(new BookShareClickListener(this, book));
		// One listener instance serves buy, demostart and download, so all three run the same read
		// action for this book.
		ReadClickListener actionListener = new ReadClickListener(this,
				book);
		buy.setOnClickListener(actionListener);
		demostarte.setOnClickListener(actionListener);
		download.setOnClickListener(actionListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is treated as a share only while the session flag is set: the event is
		// reported, the result is passed to the share API, and the flag is cleared so a later
		// result is not handled the same way.
		if (appSession.needRefresh) {
			ShareHelper helper = new ShareHelper();
			helper.reportShareEvent(hostActivity);
			appSession.getShareApi((Context) hostActivity).handleActivityResult(requestCode, resultCode, data);
			appSession.needRefresh = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startCoverAnimation();
	}

	/**
	 * A pulse on the buy button: it scales up by 10% around its centre over 100 ms, then back down
	 * over the next 100 ms, and the final state is kept.
	 */
	private void startCoverAnimation() {
		AnimationSet animatSetEnd = new AnimationSet(false);
		animatSetEnd.setFillAfter(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(100);
		scaleAnimation.setStartOffset(0);
		scaleAnimation.setFillAfter(true);
		animatSetEnd.addAnimation(scaleAnimation);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(100);
		scaleAnimation2.setStartOffset(100);
		scaleAnimation2.setFillAfter(true);
		animatSetEnd.addAnimation(scaleAnimation2);

		findViewById(R.id.btn_buy).startAnimation(animatSetEnd);
	}

}
