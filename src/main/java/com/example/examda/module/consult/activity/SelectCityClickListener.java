package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class SelectCityClickListener implements View.OnClickListener {
	final C14_CorePointActivity activity;

	SelectCityClickListener(C14_CorePointActivity paramC14_CorePointActivity) {
		this.activity = paramC14_CorePointActivity;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.hostActivity,
				E11_SelectCityActivity.class);
		localIntent.putExtra("type", 1);
		this.activity.startActivity(localIntent);
	}
}
