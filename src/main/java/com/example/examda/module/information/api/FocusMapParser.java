/*
 * Each entry of the response's "list" array is read back as JSON text with optString and handed to
 * AdFlashNewViewModel.getAdFlashNewViewModel, which maps it with Gson; the ads keep the order the
 * server sent them in.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.AdFlashNewViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "list" array into the focus-map ads; a missing array gives an empty list.
 */
class FocusMapParser implements ResponseParser {
    final InformationApi api;

    FocusMapParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<AdFlashNewViewModel> list = new ArrayList<AdFlashNewViewModel>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(AdFlashNewViewModel.getAdFlashNewViewModel(jsonArray.optString(i)));
            }
        }
        return list;
    }
}
