package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.entitys.Review;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of my reviews: "count", "pgIndex", "pgSize" and the Review items of "list".
 */
class BriefPageParser implements ResponseParser {
    /**
     * The API object this parser belongs to; parse reads nothing from it.
     */
    final ExamApi owner;

    BriefPageParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        // Absent paging fields read as 0 through optInt.
        result.setCount(response.optInt("count"));
        result.setPgIndex(response.optInt("pgIndex"));
        result.setPgSize(response.optInt("pgSize"));
        List<Review> items = new ArrayList<Review>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // Review.fromJson as null.
                items.add(Review.fromJson(array.optJSONObject(i)));
            }
        }
        // Set even when empty, so the page always carries a list rather than null.
        result.setList(items);
        return result;
    }
}
