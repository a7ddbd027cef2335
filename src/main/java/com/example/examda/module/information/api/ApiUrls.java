/*
 * Holds the endpoint addresses used by InformationApi for news, comment and page requests. Each
 * field is built when an ApiUrls object is created, by adding a relative path to
 * ApiConfig.getBaseUrl(), or for the two page templates to ApiConfig.getWebBaseUrl().
 * InformationApi creates a new instance for each request that needs an address and reads one field
 * from it.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ApiConfig;

public class ApiUrls {
    public String newsColumnIndexUrl = ApiConfig.getBaseUrl() + "v1/news/column/index";
    public String newsNavUrl = ApiConfig.getBaseUrl() + "v1/news/nav";
    public String newsColumnRecommendUrl = ApiConfig.getBaseUrl() + "v1/news/column/recommend";
    public String newsFocusMapUrl = ApiConfig.getBaseUrl() + "v1/news/focus/map";
    public String newsClassNavUrl = ApiConfig.getBaseUrl() + "v1/news/class/nav";

    //动态评论列表
    public String commentDyListUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/dYCommentlist";
    public String commentDyListAllUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/getDYCommentList";
    public String hotSpecialListUrl = ApiConfig.getBaseUrl() + "v1/news/hot/special/list";
    /**
     * The query string is part of the address itself, so InformationApi.addComment sends its
     * fields on top of isVerificationEnabled=0. commentAddSimpleUrl is the same path without that
     * query.
     */
    public String commentAddUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/Add?isVerificationEnabled=0";
    public String commentListUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/list";
    public String commentPraiseUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/praise";
    public String commentGetUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/getComment";
    /**
     * Same path as commentListUrl; InformationApi.loadCommentList reads this field and parses the
     * reply with CommentListPageParser.
     */
    public String commentListPagedUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/list";
    public String commentAddSimpleUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/Add";
    public String commentDeleteUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/del";
    /**
     * A format template that takes classid then type. It is on the web host setting instead of the
     * API base URL.
     */
    public String myClassAppHtmlUrl = ApiConfig.getWebBaseUrl() + "myclass/apphtml?classid=%s&type=%s";

    public String myClassHtmlUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/gethtml";

    public String newsDetailsUrl = ApiConfig.getBaseUrl() + "v1/news/details";

    //新闻焦点图列表
    public String newsFocusMapListUrl = ApiConfig.getBaseUrl() + "v1/news/focus/map";

    //新闻列表
    public String newsListUrl = ApiConfig.getBaseUrl() + "v1/news/list";

    //考场及报名信息
    public String newsCalendarUrl = ApiConfig.getBaseUrl() + "v1/news/calendar";

    /**
     * A format template filled with commentId, groupName and objectName, in that order. Page index
     * 1 and page size 10 are fixed in the string, and like myClassAppHtmlUrl it is built on the
     * web host.
     */
    public String answerPageUrl = ApiConfig.getWebBaseUrl() + "webapp/answer?commentId=%s&groupName=%s&objectName=%s&pageIndex=1&pageSize=10";

    public String commentCountUrl = ApiConfig.getBaseUrl() + "v1/basic/comment/count";

    public String recommendCourseUrl = ApiConfig.getBaseUrl() + "v1/news/recommend/course";

    public String cnzzUrl = ApiConfig.getBaseUrl() + "v1/news/cnzz";

    public String skinUrl = ApiConfig.getBaseUrl() + "/v1/news/skin";

    public String configUrl = ApiConfig.getBaseUrl() + "v1/news/config";
}
