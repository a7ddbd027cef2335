/*
 * Routes clicks for RelearnFragment. Each image view goes to onImageClick, and the action button
 * changes the record's state and swaps in the apply screen.
 */
package com.example.examda.module.relearn.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.examda.R;

class RelearnFragmentClickListener implements View.OnClickListener {

	final RelearnFragment fragment;
	
	RelearnFragmentClickListener(RelearnFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image1:
			fragment.onImageClick(fragment.imageView1);
			break;
		case R.id.image2:
			fragment.onImageClick(fragment.imageView2);
			break;
		case R.id.image3:
			fragment.onImageClick(fragment.imageView3);
			break;
		case R.id.action:
			// State 1 is set on the same record object that is handed to ApplyRelearnFragment, so
			// the new fragment sees the change. The replace removes whatever R.id.content held.
			fragment.data.setState(1);
			FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.content, new ApplyRelearnFragment(fragment.data));
			transaction.commit();
			break;
		}
	}

}
