package com.example.examda.api;

import com.example.examda.entitys.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The vouchers ("list") as Coupon items; when "list" is not an array it is a notice, returned as
 * text.
 */
class VoucherListParser implements ResponseParser {
    final ExamApi2 owner;

    VoucherListParser(ExamApi2 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONArray array = response.optJSONArray("list");
        // Callers must accept either a String or a List; an absent "list" gives the String "".
        if (array == null) {
            return response.optString("list");
        }
        List<Coupon> items = new ArrayList<Coupon>();
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object reaches Coupon.fromJson as null.
            items.add(Coupon.fromJson(array.optJSONObject(i)));
        }
        return items;
    }
}
