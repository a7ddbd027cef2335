/*
 * Returns the add-trial response's "msg" string as the parse result; optString yields an empty
 * string when "msg" is missing.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class AddTryLearnParser implements ResponseParser {

  final MyClassApi owner;

  AddTryLearnParser(MyClassApi owner) {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject jObj) {
    return jObj.optString("msg");
  }
}
