/*
 * Closes the coupon screen with an OK result whose "ids" extra carries the adapter's selected ids.
 * It reads the activity state held by the RedBagTaskHandler it was built with.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {

        final RedBagTaskHandler outer;

        ConfirmSelectionClickListener(RedBagTaskHandler outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            Intent data = new Intent();
            // While the activity's isLoading flag is set, the extra is an empty string instead of
            // the adapter's selection.
            if (outer.activity.isLoading) {
                data.putExtra("ids", "");
            } else {
                data.putExtra("ids", outer.activity.adapter.getSelectedIds());
            }
            outer.activity.setResult(Activity.RESULT_OK, data);
            outer.activity.finish();
        }

    }
