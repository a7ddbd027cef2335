/*
 * Builds a PageResult for the discussion list. The count, page index and page size come from the
 * top-level "count", "pgIndex" and "pgSize" keys, each 0 when absent. The "list" object supplies
 * the course and teacher Review tables plus a "taolun" array of Review entries, kept in array
 * order.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newlesson.entity.Review;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedClassParser implements ResponseParser {

  final MyClassApi owner;

  PagedClassParser(MyClassApi owner) {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject jObj) {
    PageResult result = new PageResult();
    result.setCount(jObj.optInt("count"));
    result.setPageIndex(jObj.optInt("pgIndex"));
    result.setPageSize(jObj.optInt("pgSize"));

    JSONObject jList = jObj.optJSONObject("list");
    // A response without a "list" object yields an empty page result, with empty tables.
    if (jList == null) {
      jList = new JSONObject();
    }
    List<Review> list = new ArrayList<Review>();
    // The keys are read exactly as spelled, including "tearcherTables"; when a key is absent,
    // optJSONObject passes null to fromJson.
    Review tablesBean = Review.fromJson(jList.optJSONObject("courseTables"));
    Review tearcherTables =
      Review.fromJson(jList.optJSONObject("tearcherTables"));
    JSONArray jArray = jList.optJSONArray("taolun");

    Review bean = null;
    if (jArray != null && jArray.length() > 0) {
      for (int i = 0; i < jArray.length(); i++) {
        // Each "taolun" element must be a JSON object, or this cast throws.
        bean = Review.fromJson((JSONObject) jArray.opt(i));
        list.add(bean);
        bean = null;
      }
    }

    result.setList(list);
    result.setCourseTables(tablesBean);
    result.setTeacherTables(tearcherTables);

    return result;
  }
}
