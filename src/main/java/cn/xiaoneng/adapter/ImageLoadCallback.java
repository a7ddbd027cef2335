/*
 * Completion hook for an image download started by ImageClickListener. It records the downloaded
 * path in the adapter's imageCache under the key, then loads that path into the tapped ImageView.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;

import cn.xiaoneng.voice.DownloadCallback;

class ImageLoadCallback implements DownloadCallback {
	final ImageClickListener parent;
	private final String key;
	private final String url;
	private final int position;
	private final ImageView imageView;

	ImageLoadCallback(ImageClickListener parent, String key, String url, int position, ImageView imageView) {
		this.parent = parent;
		this.key = key;
		this.url = url;
		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public void onComplete() {
		parent.adapter.imageCache.put(key, url);
		parent.adapter.loadImage(position, url, imageView); // 点击图片下载完成，显示图片
	}
}
