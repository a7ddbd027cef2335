package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The products bought for a class with their protocols ("list") as ProductPurchaseEntity items.
 */
class ClassNoticeParser implements ResponseParser {
    final QuestionBankApi owner;

    ClassNoticeParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<ProductPurchaseEntity> items = new ArrayList<ProductPurchaseEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // ProductPurchaseEntity.fromJson as null.
                items.add(ProductPurchaseEntity.fromJson(array.optJSONObject(i)));
            }
        }
        // Callers always get a List, empty rather than null, and never the raw array.
        return items;
    }
}
