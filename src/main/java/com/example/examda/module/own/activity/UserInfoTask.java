/*
 * Fetches the profile through ProfileRequest and copies it into the personal center's fields and
 * two labels. A birthday that parses is shown in identityText as its month-day part. The address
 * parts are cached for AddressClickListener, and areaText shows them joined only when all four are
 * present. The failure callback leaves the screen unchanged.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.own.bean.UserAddress;
import com.example.examda.module.own.bean.UserInfo;
import com.example.examda.module.own.profile.ProfileRequest;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class UserInfoTask extends NetworkCallback {
	final O09_PersonalCenterActivity activity;

    UserInfoTask(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Message msg) {
		
	}

	@Override
	public void onSuccess(Message msg) {
		UserInfo userInfo = (UserInfo) msg.obj;
		
		activity.birthday = userInfo.getBirthday();
		UserAddress userAddress = userInfo.getUserAddress();
		// userAddress may be null for a profile with no address; the area parts are then cleared.
		if(userAddress!=null){
		activity.city = userAddress.getCity();
		activity.province = userAddress.getProvince();
		
		// The county goes into userId, which AddressClickListener later sends back as the county
		// extra.
		activity.userId = userAddress.getCounty();
		activity.detailAddress = userAddress.getDetailAddress();
		activity.userName = userAddress.getName();
		activity.userSign = userAddress.getMobile();
		}else{
			// userName and userSign are not cleared in this branch, so they keep any earlier
			// values.
			activity.city = null;
			activity.province = null;
			activity.userId = null;
			activity.detailAddress = null;
		}
		
		if(!TextUtils.isEmpty(activity.birthday)&&!activity.birthday.equals("")&&TextDateUtil.parseFlexibleDate(activity.birthday)!=null){
			// Example: a birthday that parses as 12 May 1990 becomes userArea 1990年05月12日, and
			// substring(5, 11) gives 05月12日. This is the same five-character split
			// PhoneInputDialog uses.
			activity.userArea = TextDateUtil.reformatDate(activity.birthday, "yyyy年MM月dd日");
			activity.userBirthday = activity.userArea.substring(5, 11);
			activity.identityText.setText(activity.userBirthday);
		}else{
			activity.identityText.setText(activity.getString(R.string.tm_empty));
		}
		
		
		// If any part is null, the empty placeholder is shown; for example, a province and city
		// with no detail address still show tm_empty.
		if(activity.province!=null&&activity.city!=null&&activity.userId!=null&&activity.detailAddress!=null){
			activity.areaText.setText(activity.province+activity.city+activity.userId+activity.detailAddress);
		}else{
			activity.areaText.setText(activity.getString(R.string.tm_empty));
		}
	}

	@Override
	public Message doRequest() {
		return new ProfileRequest().requestUserInfo(activity.hostActivity);
	}
	
	

}
