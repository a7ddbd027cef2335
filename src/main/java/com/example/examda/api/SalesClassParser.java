/*
 * Splits the reply's "list" object into two lists of SalesParentEntity held in an ObjectPair:
 * bought classes from isBuySalesClass as first, and not-bought classes from noBuySalesClass as
 * second.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ObjectPair;
import com.example.examda.module.newQuesBank.entitys.SalesParentEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SalesClassParser implements ResponseParser {
    final QuestionBankApi owner;

    SalesClassParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ObjectPair salesData = new ObjectPair();
        JSONObject list = response.optJSONObject("list");
        JSONArray bought = list.optJSONArray("isBuySalesClass");
        if (bought != null) {
            int count = bought.length();
            // An empty array leaves first unset, so callers see the pair's default for it rather
            // than an empty list.
            if (count != 0) {
                List<SalesParentEntity> boughtItems = new ArrayList<SalesParentEntity>();
                for (int i = 0; i < count; i++) {
                    boughtItems.add(SalesParentEntity.fromJson(bought.optJSONObject(i)));
                }
                salesData.setFirst(boughtItems);
            }
        }
        // Read independently of the bought array, so a reply can fill either side of the pair,
        // both or neither.
        JSONArray notBought = list.optJSONArray("noBuySalesClass");
        if (notBought != null) {
            int count = notBought.length();
            if (count != 0) {
                List<SalesParentEntity> notBoughtItems = new ArrayList<SalesParentEntity>();
                for (int i = 0; i < count; i++) {
                    notBoughtItems.add(SalesParentEntity.fromJson(notBought.optJSONObject(i)));
                }
                salesData.setSecond(notBoughtItems);
            }
        }
        return salesData;
    }
}
