/*
 * Routes clicks on the apply form. Each of the three image slots opens the picker while it is
 * still empty and a preview once filled. Each clear button deletes its own slot's image, and the
 * protocol and back buttons open the protocol page or submit the form.
 */
package com.example.examda.module.relearn.activity;

import android.view.View;

import com.example.examda.R;

class ApplyFragmentClickListener implements View.OnClickListener {
	final ApplyRelearnFragment fragment;

	ApplyFragmentClickListener(ApplyRelearnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.fragment_relearn_add_image_view1:
			if (fragment.photoCount == 0) {
				fragment.showPickerDialog(fragment.photoView1);
			} else {
				fragment.showPreview(0);
			}
			break;

		case R.id.btn_clear1:
			fragment.deleteImage(fragment.photoView1);
			break;

		case R.id.fragment_relearn_add_image_view2:
			// Slot 2 is empty while fewer than 2 photos are chosen. For example, photoCount 1
			// opens the picker, while photoCount 2 previews index 1.
			if (fragment.photoCount < 2) {
				fragment.showPickerDialog(fragment.photoView2);
			} else {
				fragment.showPreview(1);
			}
			break;

		case R.id.btn_clear2:
			fragment.deleteImage(fragment.photoView2);
			break;

		case R.id.fragment_relearn_add_image_view3:
			if (fragment.photoCount < 3) {
				fragment.showPickerDialog(fragment.photoView3);
			} else {
				fragment.showPreview(2);
			}
			break;

		case R.id.btn_clear3:
			fragment.deleteImage(fragment.photoView3);
			break;
			
		case R.id.fragment_relearn_apply_protocol_button:
			fragment.openProtocolPage();
			break;
			
		case R.id.back_button:
			fragment.submit();
			break;
		}
	}
}
