/*
 * Parses the reply to InformationApi.loadDyCommentList. The "list" object is turned back into text
 * and given to CommentModelEntity.getCommentModelEntity, and no paging data is kept.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.CommentModelEntity;

import org.json.JSONObject;

class CommentModelParser implements ResponseParser {
    final InformationApi api;

    CommentModelParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");

        // Null is returned when "list" is absent or is not an object.
        return jsonObject != null ? CommentModelEntity.getCommentModelEntity(jsonObject.toString()) : null;
    }
}
