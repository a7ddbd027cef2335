/*
 * Click handler that flips the offline subject screen's isFragmentReady flag, swaps its
 * empty-state text and icon to match, and forwards the new flag to the current page fragment.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.examda.R;

class EditToggleListener implements View.OnClickListener {
	final NQ12_OfflineSubjectActivity activity;

	EditToggleListener(NQ12_OfflineSubjectActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		activity.isFragmentReady = !activity.isFragmentReady;
		if (activity.isFragmentReady) {
			activity.emptyText.setVisibility(View.VISIBLE);
			activity.emptyText.setText(activity
					.getString(R.string.nq12_loading_paper_cataloge));
			activity.emptyText.setTextColor(activity.getResources().getColor(
					R.color.M));
			activity.emptyIcon.setVisibility(View.GONE);
		} else {
			activity.emptyIcon.setVisibility(View.VISIBLE);
			activity.emptyText.setVisibility(View.GONE);
		}
		// The bounds check skips reattaching when currentPosition, set by
		// OfflinePageChangeListener, is past the end of the fragments list; the flag is still
		// passed on through onEditModeChanged.
		if (activity.fragments != null
				&& activity.currentPosition < activity.fragments.size()) {
			activity.onAttachFragment(activity.fragments
					.get(activity.currentPosition));
		}
		if (activity.currentFragment != null) {
			activity.currentFragment
					.onEditModeChanged(activity.isFragmentReady);
		}
	}
}
