package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * One exam of a paged exam list, kept as the JSON object it came in.
 */
public class ExamEntry {
    private final JSONObject json;

    private ExamEntry(JSONObject json) {
        this.json = json;
    }

    public static ExamEntry fromJson(JSONObject json) {
        return new ExamEntry(json);
    }
}
