package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class DiggParser
  implements ResponseParser
{
  DiggParser(NoteApi whichOne)
  {
    this.owner = whichOne;
  }

  @Override
  public Object parse(JSONObject json)
  {
    // Returns the server's msg text. A missing key gives an empty string, not null.
    String msg = json.optString("msg");
    return msg;
  }

  final NoteApi owner;
}
