/*
 * Reduces the digg reply to its msg string, or an empty string when that key is absent.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class DiggParser
  implements ResponseParser
{
  DiggParser(NoteApi owner)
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
