/*
 * Converts the response's "list" object into one Review via Review.fromJson, and returns null when
 * "list" is missing or not an object. MyClassApi uses it for addLables.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.Review;

import org.json.JSONObject;

class ClassTablesParser implements ResponseParser {

  final MyClassApi owner;

  ClassTablesParser(MyClassApi owner) {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject jObj) {
    JSONObject jList = jObj.optJSONObject("list");
    Review bean = null;
    if (jList != null) {
      bean = Review.fromJson(jList);

    }
    return bean;
  }
}
