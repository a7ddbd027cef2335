/*
 * Supplies images for Html text shown in a TextView. A cached bitmap is returned at once, scaled
 * to the width limit. Otherwise a PlaceholderDrawable is returned and an ImageLoadTask is queued
 * on a pool of five threads. That task later fills the placeholder and has TextRefreshTask re-set
 * the text on the UI thread.
 */
package com.example.examda.module.eBook.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.utils.BitmapCache;
import com.example.examda.module.newQuesBank.utils.ImageDownloader;
import com.example.examda.util.ImageCompressor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类名称：HtmlImageGetter 定义一个图片获取器，获取并显示HTML中的图片
 */
public class HtmlImageGetter implements Html.ImageGetter {
	Activity activity;
	BitmapCache imageCache = new BitmapCache();
	TextView textView;
	/**
	 * Four fifths of the screen width, for example 864 px on a 1080 px display.
	 */
	int maxImageWidth;
	private ExecutorService executor;
	ImageDownloader imageDownloader;

	public HtmlImageGetter(Context context, TextView textView, String remoteUrl) {
		this.activity = (Activity) context;
		this.textView = textView;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		maxImageWidth = dm.widthPixels * 4 / 5;
		executor = Executors.newFixedThreadPool(5);
		imageDownloader = new ImageDownloader(context,remoteUrl);
	}

	@Override
	public Drawable getDrawable(String url) {
		textView.setClickable(true);
		textView.setFocusable(true);
		// The listener is set on the whole TextView, so each call replaces it and a click opens
		// the url of the last image requested, taken before fixImageUrl rewrites it.
		textView.setOnClickListener(new ImageClickListener(this,url));
		Drawable drawable = null;
		ImageCompressor compressor = new ImageCompressor();
		url=compressor.fixImageUrl(url);
		
		Bitmap imageBitmap = imageCache.getBitmap(url);
		if (imageBitmap != null) {
			drawable = new BitmapDrawable(activity.getResources(), imageBitmap);
			int imageWidth = drawable.getIntrinsicWidth();
			int imageHeight = drawable.getIntrinsicHeight();
			// Images wider than 50 px are scaled to maxImageWidth with their ratio kept, so
			// 400x300 becomes 864x648 at the example limit; narrower ones keep their own size.
			if (imageWidth > 50) {
				imageHeight = maxImageWidth * imageHeight / imageWidth;
				imageWidth = maxImageWidth;
			}
			drawable.setBounds(0, 0, imageWidth, imageHeight);
		} else {
			Resources res = activity.getResources();
			drawable = new PlaceholderDrawable(this,
					res.getDrawable(R.drawable.bg_logo_datafeedback));
			
			executor.submit(new ImageLoadTask(this,(PlaceholderDrawable) drawable, url));
		}
		return drawable;
	}

}
