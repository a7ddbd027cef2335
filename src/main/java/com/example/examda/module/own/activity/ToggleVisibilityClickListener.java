/*
 * Expands or collapses a panel on each click, pointing the arrow up while the panel shows and down
 * while it is hidden.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class ToggleVisibilityClickListener implements View.OnClickListener {

        final O22_InviteFriendsActivity activity;
        private final View panel;
        private final ImageView arrowIcon;

        ToggleVisibilityClickListener(O22_InviteFriendsActivity activity, View panel, ImageView arrowIcon) {
            this.activity = activity;
            this.panel = panel;
            this.arrowIcon = arrowIcon;
        }

        @Override
        public void onClick(View v) {
            if (panel.getVisibility() == View.VISIBLE) {
                panel.setVisibility(View.GONE);
            } else {
                panel.setVisibility(View.VISIBLE);
            }
            // The arrow follows the visibility after the change, so a panel that started INVISIBLE
            // is made VISIBLE and gets the up arrow.
            if (panel.getVisibility() == View.VISIBLE) {
                arrowIcon.setImageResource(R.drawable.ic_chevron_top);
            } else {
                arrowIcon.setImageResource(R.drawable.ic_chevron_bottom);
            }
        }

    }
