/*
 * Reduces the history-removal reply to its msg string; optString yields an empty string when the
 * key is missing.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class DelHistoryParser
  implements ResponseParser
{
  DelHistoryParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    return json.optString("msg");
  }

  final NoteApi owner;
}
