/*
 * Click handler that opens the city-selection activity with the integer extra "type" set to 1,
 * building the intent with the host activity as context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

class OnErrorClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    OnErrorClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }
}
