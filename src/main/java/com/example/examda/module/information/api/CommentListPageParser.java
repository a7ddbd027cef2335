/*
 * Builds a PageResult for InformationApi.loadCommentList. The count, pgIndex and pgSize values
 * come from the top level of the reply. The "list" object is passed as text to
 * CommentListEntity.getCommentListEntity.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.CommentListEntity;

import org.json.JSONObject;

class CommentListPageParser implements ResponseParser {
    final InformationApi api;

    CommentListPageParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        PageResult pageResult = new PageResult();

        pageResult.setCount(json.optInt("count"));
        pageResult.setPgIndex(json.optInt("pgIndex"));
        pageResult.setPgSize(json.optInt("pgSize"));
        // Missing paging fields become 0 through optInt. A "list" that is absent or is not an
        // object leaves the comment list null rather than empty.
        pageResult.setCommentList(jsonObject != null ? CommentListEntity.getCommentListEntity(jsonObject.toString()) : null);
        return pageResult;
    }

}
