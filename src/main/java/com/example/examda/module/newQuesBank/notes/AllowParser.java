/*
 * Response parser that returns the reply's "list" field as a string, or an empty string when the
 * field is absent.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class AllowParser
  implements ResponseParser
{
  AllowParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    return json.optString("list");
  }

  final NoteApi owner;
}
