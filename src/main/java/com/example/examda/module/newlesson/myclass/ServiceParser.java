/*
 * Turns a response object into a list of WxMyClassLable items, one for each JSON object in its
 * "list" array.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.WxMyClassLable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the services of the "list" array, empty when it is absent.
 */
class ServiceParser implements ResponseParser {

	final MyClassApi owner;

	ServiceParser(MyClassApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject jObj) {
		List<WxMyClassLable> list = new ArrayList<WxMyClassLable>();
		JSONArray jList = jObj.optJSONArray("list");
		// A missing array gives an empty list rather than null, and entries that are not objects
		// are skipped, so [{...}, 5, null] yields one item.
		if (jList != null) {
			for (int i = 0; i < jList.length(); i++) {
				JSONObject item = jList.optJSONObject(i);
				if (item != null) {
					list.add(WxMyClassLable.getWxMyClassLable(item));
				}
			}
		}
		return list;
	}
}
