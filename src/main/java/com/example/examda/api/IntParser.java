/*
 * Reads the response's list field as an int; optInt yields 0 when it is missing or non-numeric.
 */
package com.example.examda.api;

import org.json.JSONObject;

/** Parses int value from list. */
class IntParser implements ResponseParser {
    IntParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        return result.optInt("list");
    }
}
