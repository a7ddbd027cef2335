/*
 * Touch listener that recolours the activity's locationText rather than the touched view, so
 * another control can give press feedback on that label. On release it restores the colour
 * resource it was built with, so callers can keep either a highlighted or a normal label.
 */
package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;

class StudyImageClickListener implements View.OnTouchListener {
    private final int textColorRes;
    final E11_SelectCityActivity activity;

    StudyImageClickListener(E11_SelectCityActivity activity, int textColorRes) {
        this.activity = activity;
        this.textColorRes = textColorRes;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE show the pressed colour; UP and CANCEL
        // restore textColorRes.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.activity.locationText.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // textColorRes is a colour resource id, resolved here on each release.
                this.activity.locationText.setTextColor(this.activity.getResources().getColor(this.textColorRes));
                break;
        }
        return false;
    }
}
