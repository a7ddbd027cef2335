/*
 * Starts E11_SelectCityActivity with the integer extra "type" set to 1 when the bound view is
 * clicked, without waiting for a result.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class SelectCityClickListener implements View.OnClickListener {
	final C14_CorePointActivity activity;

	SelectCityClickListener(C14_CorePointActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity.hostActivity,
				E11_SelectCityActivity.class);
		intent.putExtra("type", 1);
		this.activity.startActivity(intent);
	}
}
