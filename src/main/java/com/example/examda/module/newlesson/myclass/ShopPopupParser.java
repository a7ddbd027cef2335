/*
 * Turns the response's "list" object into a Shoppopup via Shoppopup.getShoppopup, and returns null
 * without calling it when "list" is missing or not an object.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.Shoppopup;

import org.json.JSONObject;

class ShopPopupParser implements ResponseParser {

	final MyClassApi owner;

	ShopPopupParser(MyClassApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject jObj) {
		JSONObject jList = jObj.optJSONObject("list");
		Shoppopup shop = null;
		if (jList != null) {
			shop = Shoppopup.getShoppopup(jList);
		}
		return shop;
	}
}
