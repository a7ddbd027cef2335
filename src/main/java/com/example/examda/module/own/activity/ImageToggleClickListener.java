/*
 * Ticks the checkbox image on the coupon screen by setting the activity's isLoading flag and
 * redrawing the list. Once the flag is set, further clicks do nothing, so the tick cannot be
 * cleared from here.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class ImageToggleClickListener implements View.OnClickListener {

        final RedBagTaskHandler outer;
        private final ImageView imageView;

        ImageToggleClickListener(RedBagTaskHandler outer, ImageView imageView) {
            this.outer = outer;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (!outer.activity.isLoading) {
                outer.activity.isLoading = true;
                imageView.setImageResource(R.drawable.ic_selected);
                outer.activity.adapter.notifyDataSetChanged();
            }
        }

    }
