/*
 * Pool-thread task that loads one image through the getter's downloader and cache, capped at
 * maxImageWidth, and swaps it into the placeholder, which resizes to match.
 */
package com.example.examda.module.eBook.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ImageLoadTask implements Runnable {
	final HtmlImageGetter owner;
	private PlaceholderDrawable placeholder;
	private String src;

	ImageLoadTask(HtmlImageGetter htmlImageGetter, PlaceholderDrawable drawable, String url) {
		this.owner=htmlImageGetter;
		placeholder = drawable;
		this.src=url;
	}

	@Override
	public void run() {
		Bitmap bitmap=owner.imageDownloader.loadBitmap(owner.imageCache, src, owner.maxImageWidth);
		BitmapDrawable drawable = new BitmapDrawable(owner.activity.getResources(), bitmap);
		
		if(drawable!=null){
			placeholder.setDrawable(drawable); // 图片加载完毕，刷新TextView
			// The text refresh is posted to the UI thread because views may only be touched there.
			owner.activity.runOnUiThread(new TextRefreshTask(owner));
		}
	}
	
}
