/*
 * Every public entry point funnels into show(). It builds one Glide request from the source
 * string, adds the placeholder, applies one style-specific step and an optional progress listener,
 * then binds the request to the ImageView. The display, load and loadImage overloads differ only
 * in name; unless told otherwise they pass no progress view, STYLE_NONE and no placeholder.
 * CircleTransformation is the only transformation and is used for avatars; it takes its output
 * bitmap from Glide's pool when one is free.
 */
package com.bravoza.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images (a URL or a local file path) into ImageViews in the background, with Glide.
 * The style says how the image is shown: {@link #STYLE_AVATAR} cut to a circle,
 * {@link #STYLE_FIT_XY} stretched to the view, {@link #STYLE_PHOTO} whole and unanimated (for the
 * zoomable photo view); the placeholder (a drawable id; null or 0 for none) shows until then and
 * when the image can't be had.
 */
public class ImageLoader {

	/**
	 * Styles are compared for equality, one at a time; they are not flags and cannot be combined.
	 */
	public static final int STYLE_PHOTO = 0x908081;
	public static final int STYLE_FIT_XY = 0x908083;
	public static final int STYLE_AVATAR = 0x908085;

	/**
	 * Matches none of the style branches in show(), so the image loads with Glide's defaults; any
	 * other unknown value behaves the same way.
	 */
	private static final int STYLE_NONE = 0;

	public static void displayImage(String url, ImageView view) {
		show(url, view, null, STYLE_NONE, null);
	}

	public static void displayImage(String url, ImageView view, Integer placeholder) {
		show(url, view, null, STYLE_NONE, placeholder);
	}

	public static void displayImage(String url, ImageView view, int style, Integer placeholder) {
		show(url, view, null, style, placeholder);
	}

	/** As the other forms; progress is shown while the image loads and hidden after. */
	public static void display(String url, ImageView view, View progress, int style, Integer placeholder) {
		show(url, view, progress, style, placeholder);
	}

	// Names the app's screens use for the same actions.

	public static void display(String url, ImageView view) {
		displayImage(url, view);
	}

	public static void display(String url, ImageView view, Integer placeholder) {
		displayImage(url, view, placeholder);
	}

	public static void display(String url, ImageView view, int style, Integer placeholder) {
		displayImage(url, view, style, placeholder);
	}

	public static void loadImage(String url, ImageView view) {
		displayImage(url, view);
	}

	public static void loadImage(String url, ImageView view, Integer placeholder) {
		displayImage(url, view, placeholder);
	}

	public static void loadImage(String url, ImageView view, int style, Integer placeholder) {
		displayImage(url, view, style, placeholder);
	}

	public static void load(String url, ImageView view) {
		displayImage(url, view);
	}

	public static void load(String url, ImageView view, Integer placeholder) {
		displayImage(url, view, placeholder);
	}

	public static void load(String url, ImageView view, int style, Integer placeholder) {
		displayImage(url, view, style, placeholder);
	}

	public static void displayAvatar(String url, ImageView view, int style, Integer placeholder) {
		displayImage(url, view, style, placeholder);
	}

	private static void show(String url, ImageView view, final View progress, int style, Integer placeholder) {
		// The context comes from the view, so callers need not pass one.
		Context context = view.getContext();
		DrawableRequestBuilder<String> request = Glide.with(context).load(url);
		// A null or 0 placeholder skips both calls; otherwise the same drawable is shown while
		// loading and on error.
		if (placeholder != null && placeholder.intValue() != 0) {
			request = request.placeholder(placeholder.intValue()).error(placeholder.intValue());
		}
		if (style == STYLE_AVATAR) {
			request = request.transform(new CircleTransformation(context));
		} else if (style == STYLE_FIT_XY) {
			// Set on the view rather than on the request, so the scale type stays on that
			// ImageView for later loads into it.
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		} else if (style == STYLE_PHOTO) {
			// Only the fade-in is turned off; the image itself is left as loaded.
			request = request.dontAnimate();
		}
		if (progress != null) {
			// Shown before the request starts; both listener callbacks hide it, so it disappears
			// on success and on failure alike.
			progress.setVisibility(View.VISIBLE);
			request = request.listener(new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
					progress.setVisibility(View.GONE);
					// Returning false leaves Glide to update the view as it normally would (the
					// error drawable here, the image below).
					return false;
				}

				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
						boolean isFromMemoryCache, boolean isFirstResource) {
					progress.setVisibility(View.GONE);
					return false;
				}
			});
		}
		// Starts the load and binds it to this view.
		request.into(view);
	}

	/** Cuts the middle square of the image to a circle. */
	static class CircleTransformation extends BitmapTransformation {

		CircleTransformation(Context context) {
			super(context);
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
			// Example: a 300x200 source gives size 200 and a square cut from x = 50, y = 0.
			int size = Math.min(source.getWidth(), source.getHeight());
			Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
			// The pool may hand back a reused bitmap of exactly size x size; a new one is made
			// only when it has none.
			Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			}
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// The shader bitmap is exactly size x size, so the circle never samples past its edges
			// and CLAMP never stretches pixels into view.
			paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			float radius = size / 2f;
			// A circle centred at (size/2, size/2) with radius size/2 touches all four edges; the
			// corners are left undrawn.
			new Canvas(result).drawCircle(radius, radius, radius, paint);
			return result;
		}

		@Override
		public String getId() {
			// Glide uses this id in its cache keys, so it has to change whenever the drawing
			// changes.
			return "com.bravoza.library.image.ImageLoader.CircleTransformation";
		}
	}
}
