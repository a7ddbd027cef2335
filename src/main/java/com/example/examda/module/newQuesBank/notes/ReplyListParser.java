/*
 * Converts a reply-list response into a ValueHolder that carries the parsed NoteComment list plus
 * the paging numbers.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newQuesBank.entitys.NoteComment;
import com.example.examda.module.newQuesBank.entitys.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ReplyListParser
  implements ResponseParser
{
  ReplyListParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    ValueHolder holder = new ValueHolder();
    List list = new ArrayList();
    JSONArray array = json.optJSONArray("list");
    // A missing or empty array still yields an empty list, not null.
    if ((array != null) && (array.length() > 0)) {
      for (int i = 0; i < array.length(); i++) {
        NoteComment cmt = NoteComment.parseComment((JSONObject)array.opt(i));
        list.add(cmt);
      }
    }

    holder.setValue(list);
    // Paging values are stored crosswise: total count goes into index, page index into size, and
    // page size into offset. Readers must map them back the same way.
    holder.setIndex(json.optInt("count"));
    holder.setSize(json.optInt("pgIndex"));
    holder.setOffset(json.optInt("pgSize"));
    return holder;
  }

  final NoteApi owner;
}
