/*
 * Glide target that sets a loaded drawable as the background of the given view. A null resource or
 * a failed load leaves the existing background in place, since onLoadFailed only defers to
 * SimpleTarget.
 */
package com.example.examda.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HomeBackgroundTarget extends SimpleTarget<GlideDrawable> {
    final E03_HomeActivity activity;
    private final View view;
    HomeBackgroundTarget(E03_HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> anim) {
        if (resource != null) {
            view.setBackgroundDrawable(resource);
        }
    }
}
