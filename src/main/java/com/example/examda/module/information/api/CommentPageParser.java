/*
 * Parses the reply to InformationApi.loadDyComments into a PageResult, in the same way as
 * CommentListPageParser. It takes count, pgIndex and pgSize from the top level and builds a
 * comment list from the "list" object.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.CommentListEntity;

import org.json.JSONObject;

class CommentPageParser implements ResponseParser {
    final InformationApi api;

    CommentPageParser(InformationApi api) {
        this.api = api;
    }

    /**
     * 用于解析响应数据
     * @param json 响应数据
     * @return 解析结果的实体类对象
     */
    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        PageResult pageResult = new PageResult();

        pageResult.setCount(json.optInt("count"));
        pageResult.setPgIndex(json.optInt("pgIndex"));
        pageResult.setPgSize(json.optInt("pgSize"));
        // A "list" that is missing or is not an object gives a null comment list, not an empty
        // one, so readers of the PageResult must check for null.
        pageResult.setCommentList(jsonObject != null ? CommentListEntity.getCommentListEntity(jsonObject.toString()) : null);
        return pageResult;
    }
}
