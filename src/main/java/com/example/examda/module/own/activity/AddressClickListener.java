/*
 * Opens O25_AddAddress with the personal center's cached address fields as intent extras, so the
 * form starts filled in; it uses startActivity, so no result comes back here.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    AddressClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O25_AddAddress.class);
		intent.putExtra("name", activity.userName);
		intent.putExtra("mobile", activity.userSign);
		intent.putExtra("province", activity.province);
		intent.putExtra("city", activity.city);
		// The county extra comes from the userId field, which UserInfoTask fills from the
		// address's county.
		intent.putExtra("county", activity.userId);
		intent.putExtra("detaileAddress", activity.detailAddress);
		activity.startActivity(intent);
	}
}
