/*
 * Builds a list of CourseInfo from the response's "list" array, with one entry per element in
 * array order, each made by CourseInfo.fromJson. A missing array yields an empty list, never null.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.CourseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassListParser implements ResponseParser {

  final MyClassApi owner;

  ClassListParser(MyClassApi owner) {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject jObj) {
    JSONArray classInfo = jObj.optJSONArray("list");

    List<CourseInfo> myClass = new ArrayList<CourseInfo>();

    CourseInfo course;
    if (classInfo != null) {
      for (int i = 0; i < classInfo.length(); i++) {
        // Every element must be a JSON object; any other value makes this cast throw
        // ClassCastException.
        course = CourseInfo.fromJson((JSONObject) classInfo.opt(i));
        myClass.add(course);
      }
    }
    return myClass;
  }
}
