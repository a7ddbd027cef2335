/*
 * Response parser that reads the "list" field as a string, passes it to UserInfo.getUserInfo and
 * returns that result.
 */
package com.example.examda.module.own.profile;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.own.bean.UserInfo;

import org.json.JSONObject;

class UserInfoParser implements ResponseParser{

	final ProfileRequest request;
	
	UserInfoParser(ProfileRequest request){
		this.request=request;
	}
	
	@Override
	public Object parse(JSONObject obj) {
		return UserInfo.getUserInfo(obj.optString("list"));
	}
	
}
