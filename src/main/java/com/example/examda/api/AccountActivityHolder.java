package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.GetMarks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The exam class categories ("list"), each a GetMarks with its classes ("childList").
 */
class AccountActivityHolder implements ResponseParser {
    final QuestionBankApi owner;
    private final Context context;

    AccountActivityHolder(QuestionBankApi owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        // A new list on each call, never null. Callers cast it to List<GetMarks>.
        List<GetMarks> items = new ArrayList<GetMarks>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // An element that isn't an object reaches getExamMarks as null. Each category gets
                // the same context this holder was built with.
                items.add(GetMarks.getExamMarks(context, array.optJSONObject(i)));
            }
        }
        return items;
    }
}
