/*
 * Caches the six child views of one day row, looked up once at inflation so DayListAdapter.getView
 * can restyle a reused row without searching its layout again.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class DayViewHolder {

        final DayListAdapter outer;

        public ImageView icon;
        public ImageView marker;
        public TextView dayText;
        public TextView lineBelow;
        public TextView lineAbove;
        public TextView bonusText;

        /**
         * Each lookup is cast, so the row layout must give these ids widgets of the matching
         * types.
         */
        public DayViewHolder(DayListAdapter outer, View view) {
            this.outer = outer;
            icon = (ImageView) view.findViewById(R.id.img_listitem_icon);
            marker = (ImageView) view.findViewById(R.id.img_marker);
            dayText = (TextView) view.findViewById(R.id.tv_day);
            lineBelow = (TextView) view.findViewById(R.id.tv_line_below);
            lineAbove = (TextView) view.findViewById(R.id.tv_line_above);
            bonusText = (TextView) view.findViewById(R.id.tv_bonus);
        }

    }
