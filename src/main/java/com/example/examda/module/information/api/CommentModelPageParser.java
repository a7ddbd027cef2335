/*
 * Parses the reply to InformationApi.loadComment into a PageResult. Its count, page index and page
 * size come from the top level. Its comment model is built from the "list" object by
 * CommentModelEntity.getCommentModelEntity.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.CommentModelEntity;

import org.json.JSONObject;

class CommentModelPageParser implements ResponseParser {
    final InformationApi api;

    CommentModelPageParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        PageResult pageResult = new PageResult();

        pageResult.setCount(json.optInt("count"));
        pageResult.setPgIndex(json.optInt("pgIndex"));
        pageResult.setPgSize(json.optInt("pgSize"));
        // If "list" is missing or is not a JSON object the model is set to null, while absent
        // paging fields read as 0.
        pageResult.setCommentModel(jsonObject != null ? CommentModelEntity.getCommentModelEntity(jsonObject.toString()) : null);
        return pageResult;
    }

}
