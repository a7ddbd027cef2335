/*
 * Builds a PageResult of UserNote items for one page of a question's notes, with the total and own
 * note counts, delFlag and pageIndex from the list object.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.UserNote;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QuestionNotesParser
  implements ResponseParser
{
  QuestionNotesParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    PageResult pagerData = null;
    // Status 10009, or a reply without a list, yields an empty page
    if (json.optInt("s") == 10009 || json.optJSONObject("list") == null) {
      // Here only the empty list is set; counts and pageIndex keep whatever PageResult starts
      // with.
      pagerData = new PageResult();
      pagerData.setList(new ArrayList());
    } else {
      JSONObject data = json.optJSONObject("list");
      pagerData = new PageResult();
      // optInt and optBoolean give 0 and false for missing keys, so a sparse reply still yields a
      // page.
      pagerData.setAllNoteCount(data.optInt("allNoteCount"));
      pagerData.setDelFlag(Boolean.valueOf(data.optBoolean("delFlag")));
      pagerData.setMyNoteCount(data.optInt("myNoteCount"));
      pagerData.setPageIndex(data.optInt("pageIndex"));
      List list = new ArrayList();
      JSONArray array = data.optJSONArray("userNoteModelList");
      if ((array != null) && (array.length() > 0)) {
        for (int i = 0; i < array.length(); i++) {
          // Each element is cast straight to JSONObject, so the array must hold only objects.
          UserNote note = UserNote.fromJson((JSONObject)array.opt(i));
          list.add(note);
        }
      }

      pagerData.setList(list);
    }
    return pagerData;
  }

  final NoteApi owner;
}
