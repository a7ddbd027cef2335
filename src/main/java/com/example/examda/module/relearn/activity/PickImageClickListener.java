/*
 * Opens the gallery picker activity under request code 1000. The fragment's onActivityResult then
 * recounts the photos from the shared path list.
 */
package com.example.examda.module.relearn.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.activity.AQ06_ImagerLoader;

class PickImageClickListener implements View.OnClickListener {
	final ApplyRelearnFragment fragment;
	
	PickImageClickListener(ApplyRelearnFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AQ06_ImagerLoader.class);
		fragment.startActivityForResult(intent, 1000);
	}
}
