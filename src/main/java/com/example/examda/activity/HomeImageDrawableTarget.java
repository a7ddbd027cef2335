/*
 * Second stage of the two-stage load started by HomeImageTarget: when the url image arrives, it
 * and the earlier drawable kept in bitmap are passed, in that order, to the activity's
 * createStateDrawable, and the result is set on imageView. A null result or a failed load leaves
 * the view unchanged.
 */
package com.example.examda.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HomeImageDrawableTarget extends SimpleTarget<GlideDrawable> {
    final HomeImageTarget parent;
    private final ImageView imageView;
    private final GlideDrawable bitmap;

    HomeImageDrawableTarget(HomeImageTarget parent, ImageView imageView, GlideDrawable bitmap) {
        this.parent = parent;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
        if (drawable != null) {
            imageView.setImageDrawable(parent.activity.createStateDrawable(drawable, bitmap));
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }
}
