/*
 * Hands back the response's "list" object as a raw JSONObject, or null when it is missing or not
 * an object.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class OtherParser implements ResponseParser{

	final MyClassApi owner;
	OtherParser(MyClassApi owner){
		this.owner=owner;
	}
	@Override
	public Object parse(JSONObject jObj) {
		JSONObject newObj=jObj.optJSONObject("list");
		return newObj;
	}

}
