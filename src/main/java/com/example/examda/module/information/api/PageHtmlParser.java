/*
 * Gives the callers of InformationApi.loadPageHtml the reply's "list" field as a string. optString
 * returns "" when the field is absent.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class PageHtmlParser implements ResponseParser {
    final InformationApi api;

    PageHtmlParser(InformationApi api) {
        this.api = api;
    }

    /**
     * 用于解析响应数据
     * @param json 响应数据
     * @return list字段的内容
     */
    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }
}
