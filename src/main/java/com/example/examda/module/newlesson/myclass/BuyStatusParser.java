package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.manager.AppManager;

import org.json.JSONObject;

class BuyStatusParser implements ResponseParser {

	final MyClassApi owner;

	BuyStatusParser(MyClassApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject jObj) {
		// optInt yields 0 when "list" is missing or not numeric, and that 0 is also written to
		// courseCount.
		int result = jObj.optInt("list");
		AppManager.getInstance().courseCount = result;
		return result;
	}
}
