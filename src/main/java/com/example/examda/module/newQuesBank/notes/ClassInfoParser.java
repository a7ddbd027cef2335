/*
 * Parses a class-info reply into a map of counters and flags read from the "list" object. When the
 * nested fsClassInfo object is present and its class id differs from the one stored, it also
 * copies the class details into the shared UserSession singleton. The session fields receive class
 * data under setter names that differ from the JSON keys; for example, the class id goes into the
 * token and the class name into the user id.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newQuesBank.entitys.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ClassInfoParser
  implements ResponseParser
{
  ClassInfoParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    JSONObject data = json.optJSONObject("list");
    Map map = new HashMap();
    JSONObject classInfoJson;
    
    // A reply without a "list" object yields an empty map.
    if (data != null) {
      // optString returns an empty string rather than null, so the equals call below cannot throw.
      String classId = data.optString("classId");
      map.put("classId", classId);
      // optInt stores 0 for missing or non-numeric keys, so absent counters appear as 0 instead of
      // being left out.
      map.put("lnPaperCount", Integer.valueOf(data.optInt("lnPaperCount")));
      map.put("mnPaperCount", Integer.valueOf(data.optInt("mnPaperCount")));
      map.put("vipChapterExamCount", Integer.valueOf(data.optInt("vipChapterExamCount")));
      map.put("yaPaperDay", Integer.valueOf(data.optInt("yaPaperDay")));
      map.put("yaPaperCount", Integer.valueOf(data.optInt("yaPaperCount")));
      map.put("doneExamToday", Integer.valueOf(data.optInt("doneExamToday")));
      map.put("doneExamYeaterday", Integer.valueOf(data.optInt("doneExamYeaterday")));
      map.put("isPay", Integer.valueOf(data.optInt("isPay")));
      map.put("isBuyClass", Integer.valueOf(data.optInt("isBuyClass")));
      map.put("isOpenYaTi", Integer.valueOf(data.optInt("isOpenYaTi")));

      classInfoJson = data.optJSONObject("fsClassInfo");

      // Class info is only refreshed when the class id changed
      UserSession session = UserSession.getInstance();
      // A reply with the same classId as before leaves the session untouched and adds no
      // fsClassInfo entry, so callers must handle that key being absent.
      if ((classInfoJson != null) && (!classId.equals(session.getToken()))) {
        session.setToken(classId);
        session.setUserId(classInfoJson.optString("fsClassName"));
        session.setCity(classInfoJson.optString("bzNum"));
        session.setSchool(classInfoJson.optString("bzXingZhi"));
        session.setAvatar(classInfoJson.optString("description"));
        session.setUserName(classInfoJson.optString("teacherName"));
        session.setRegion(classInfoJson.optString("childCId"));
        session.setEmail(classInfoJson.optString("fsClassId"));
        session.setPhone(classInfoJson.optString("fsClassImageUrl"));
        session.setLevel(classInfoJson.optInt("isHasClass"));
        map.put("fsClassInfo", session);
      }
    }
    return map;
  }

  final NoteApi owner;
}
