/*
 * First stage of a two-stage image load into imageView. When the first drawable arrives, url is
 * loaded through Glide with full disk caching, and that result reaches HomeImageDrawableTarget
 * along with this first drawable, which combines the two through createStateDrawable. A failed or
 * null first load stops the chain, leaving the image view as it was.
 */
package com.example.examda.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HomeImageTarget extends SimpleTarget<GlideDrawable> {
    final E03_HomeActivity activity;
    private final String url;
    private final ImageView imageView;

    HomeImageTarget(E03_HomeActivity activity, String url, ImageView imageView) {
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> anim) {
        if (resource != null) {
            // The first drawable rides along in the second target, since both are needed at once
            // to build the combined drawable.
            Glide.with(activity.hostActivity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new HomeImageDrawableTarget(HomeImageTarget.this, imageView, resource));
        }
    }
}
