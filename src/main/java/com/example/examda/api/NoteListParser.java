/*
 * Turns a note list response into a list of maps, one per element of "list". Each map carries the
 * parsed "note", the raw "memberInfo" string and "nt", a list of notes shared by every map. Only
 * the first map carries the "count" and "pageIndex" totals. A missing or empty "list" gives an
 * empty list.
 */
package com.example.examda.api;

import com.example.examda.entitys.Note;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class NoteListParser implements ResponseParser {
    final ExamApi2 owner;

    NoteListParser(ExamApi2 exam) {
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        List<Object> list = new ArrayList<Object>();
        JSONArray arr = json.optJSONArray("list");
        List<Note> note = new ArrayList<Note>();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                // Note.fromJson runs twice per element: once for this map's own note and once for
                // the shared list.
                map.put("note", Note.fromJson(((JSONObject) arr.opt(i)).optJSONObject("note")));
                note.add(Note.fromJson(((JSONObject) arr.opt(i)).optJSONObject("note")));
                // Every map points at the same growing list, so after parsing each "nt" holds all
                // notes; for example, three elements give three notes under every map.
                map.put("nt", note);
                map.put("memberInfo", ((JSONObject) arr.opt(i)).optString("memberInfo"));
                if (i == 0) {
                    // Paging totals go only into the first map, with pageIndex read from pgIndex;
                    // later maps lack these keys.
                    map.put("count", json.optInt("count"));
                    map.put("pageIndex", json.optInt("pgIndex"));
                }
                list.add(map);
            }
            return list;
        }
        return list;
    }
}
