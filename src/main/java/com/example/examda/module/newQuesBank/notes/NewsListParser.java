/*
 * Turns a paged note-news reply into a StatusData whose data is a list of ExamComment objects, one
 * built from each element of "list".
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newQuesBank.entitys.ExamComment;
import com.example.examda.module.newQuesBank.entitys.StatusData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListParser
  implements ResponseParser
{
  NewsListParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    StatusData data = new StatusData();
    // The total count is stored as the type and the page index as the code, so readers must use
    // those getters.
    data.setType(json.optInt("count"));
    data.setCode(json.optInt("pgIndex"));
    List list = new ArrayList();
    JSONArray array = json.optJSONArray("list");
    // A missing or empty array still produces an empty list, not null.
    if ((array != null) && (array.length() > 0)) {
      for (int i = 0; i < array.length(); i++) {
        // Each element is expected to be a JSON object.
        ExamComment cmt = ExamComment.fromJson((JSONObject)array.opt(i));
        list.add(cmt);
      }
    }

    data.setData(list);
    return data;
  }

  final NoteApi owner;
}
