/*
 * Response parser used by the address update request; it returns the reply's "msg" string, the
 * same extraction that MessageParser does.
 */
package com.example.examda.module.own.profile;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class ResultMsgParser implements ResponseParser{

	final ProfileRequest request;
	
	ResultMsgParser(ProfileRequest request){
		this.request=request;
	}
	
	@Override
	public Object parse(JSONObject obj) {
		return obj.optString("msg");
	}
	
}
