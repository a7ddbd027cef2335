package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener that uses the same colour for press and release, so the label looks constant.
 */
class CityTextTouchListener implements View.OnTouchListener {
    final E11_SelectCityActivity activity;
    private final TextView textView;

    CityTextTouchListener(E11_SelectCityActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE are codes 0 and 2; UP and CANCEL are codes 1 and 3. The result is false,
        // so clicks still fire.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
        }
        return false;
    }
}
