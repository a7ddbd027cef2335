/*
 * Wraps each news, comment and page request in one method. Each method collects its arguments into
 * a map and sends it with a new RequestSender, by GET or, for adding comments and fetching pages,
 * by POST. It then passes the returned Message, with a parser chosen for that reply, to
 * handleMessage inherited from ResponseHandler, and returns the same Message. InformationApi
 * declares no fields and builds a fresh ApiUrls per call, so its methods need no particular call
 * order. Each parser reads the reply's "list" field in its own way.
 */
package com.example.examda.module.information.api;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class InformationApi extends ResponseHandler {
    /**
     * 资讯首页
     *
     * @param context
     * @param classId
     * @param did
     * @param page
     * @param size
     * @return
     */
    public Message loadNewsColumnPage(Context context, String classId, String did, int page, int size) {
        // classId and did go out as given, null included, and page and size as boxed ints.
        // NewsPageParser keeps both the column news list and the grouped news list from the reply.
        String url = new ApiUrls().newsColumnIndexUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("did", did);
        params.put("page", page);
        params.put("size", size);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new NewsPageParser(this));
        return msg;
    }


    /**
     * Fetches the navigation for one id, sent as given, and reads the reply with NavParser.
     */
    public Message loadNav(Context context, String id) {
        String url = new ApiUrls().newsNavUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new NavParser(this));
        return msg;
    }

    /**
     * 栏目推荐
     *
     * @param context
     * @param classId
     * @param did
     * @return
     */
    public Message loadRecommend(Context context, String classId, String did) {
        // Asks for the recommendations of one classId and did pair and hands the reply to
        // RecommendParser.
        String url = new ApiUrls().newsColumnRecommendUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("did", did);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new RecommendParser(this));
        return msg;
    }

    /**
     * 获取动态评论列表
     *
     * @param context
     * @param objectName
     * @param groupName
     * @param touristId
     * @param commentType
     * @param orderType
     * @param tempType
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Message loadDyComments(Context context, String objectName, String groupName, String touristId, int commentType, int orderType, int tempType, int pageIndex, int pageSize) {
        // commentType, orderType and tempType are sent as plain numbers with no range check.
        // CommentPageParser turns the reply into a PageResult whose comment list is null when the
        // server omits the "list" object.
        String url = new ApiUrls().commentDyListUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("objectName", objectName);
        params.put("groupName", groupName);
        params.put("touristId", touristId);
        params.put("commentType", commentType);
        params.put("orderType", orderType);
        params.put("tempType", tempType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new CommentPageParser(this));
        return msg;
    }

    /**
     * Loads the dynamic comments under one comment id. pageIndex and pageSize are sent, but
     * CommentModelParser keeps only the comment model, so the caller gets no count or page data
     * back.
     */
    public Message loadDyCommentList(Context context, String commentId, String groupName, String objectName, int pageIndex, int pageSize) {
        String url = new ApiUrls().commentDyListAllUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("objectName", objectName);
        params.put("groupName", groupName);
        params.put("commentId", commentId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new CommentModelParser(this));
        return msg;
    }

    /**
     * NewsListParser returns a PageResult whose news list is empty, not null, when the server
     * returns no items.
     */
    public Message loadHotSpecials(Context context, String classId, int page, int size) {
        String url = new ApiUrls().hotSpecialListUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("page", page);
        params.put("size", size);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new NewsListParser(this));
        return msg;
    }


    /**
     * 增加评论
     *
     * @param context
     * @param userId
     * @param objectName
     * @param content
     * @param replyId
     * @param groupName
     * @return
     */
    public Message addComment(Context context, String userId, String objectName, String content, String replyId, String groupName) {
        // Only userId, objectName, content, replyId and groupName come from the caller. url is
        // fixed to "Android", touristId and touristName to "0", and ip to an empty string.
        String url = new ApiUrls().commentAddUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("objectName", objectName);
        params.put("content", content);
        params.put("replyId", replyId);
        params.put("groupName", groupName);
        params.put("url", "Android");
        params.put("touristId", "0");
        params.put("touristName", "0");
        params.put("ip", "");
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.post(context, url, null, params);
        handleMessage(msg, new CommentAddParser(this));
        return msg;
    }

    public Message loadComment(Context context, String commentId, String objectName, String groupName, int pageIndex, int pageSize) {
        // tempType 2 and isAudit 0 are fixed here, while loadCommentList takes tempType from its
        // caller. The reply becomes a PageResult holding a CommentModelEntity, not a comment list.
        String url = new ApiUrls().commentGetUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("objectName", objectName);
        params.put("groupName", groupName);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("tempType", 2);
        params.put("isAudit", 0);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new CommentModelPageParser(this));
        return msg;
    }

    /**
     * Sends the comment id by GET to the praise path. PraiseParser returns the reply's "list"
     * field as a string, empty when absent.
     */
    public Message praiseComment(Context context, String commentId) {
        String url = new ApiUrls().commentPraiseUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new PraiseParser(this));
        return msg;
    }

    /**
     * Deletes by comment id with touristId put as the Integer 0. CommentDeleteParser returns the
     * reply's "list" field as a string.
     */
    public Message deleteComment(Context context, String commentId) {
        String url = new ApiUrls().commentDeleteUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("touristId", 0);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);

        handleMessage(msg, new CommentDeleteParser(this));
        return msg;
    }

    /**
     * 资讯详情
     *
     * @param context
     * @param newsId
     * @return
     */
    public Message loadNewsDetail(Context context, String newsId) {
        Map<String, Object> params = new HashMap<>();
        String url = new ApiUrls().newsDetailsUrl;
        params.put("newsId", newsId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);

        // NewsDetailParser also receives the context and newsId because, besides parsing, it
        // stores the raw "list" JSON and the time it was stored in UserSession under keys built
        // from newsId.
        handleMessage(msg, new NewsDetailParser(this, context, newsId));
        return msg;
    }

    /**
     * 获取新闻焦点图列表
     *
     * @param context
     * @param classId
     * @return
     */
    public Message loadFocusMap(Context context, String classId) {
        // Reads newsFocusMapListUrl, which has the same path as newsFocusMapUrl, and parses the
        // reply with FocusMapParser.
        String url = new ApiUrls().newsFocusMapListUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new FocusMapParser(this));
        return msg;
    }

    public Message loadNewsList(Context context, String classId, int page, int pageSize, int type) {
        String url = new ApiUrls().newsListUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // page and pageSize are left out when zero or negative, and type is always sent. For
        // example, loadNewsList(ctx, "12", 0, 0, 1) sends only classId=12 and type=1.
        if (page > 0)
            params.put("page", page);
        if (pageSize > 0)
            params.put("pageSize", pageSize);
        params.put("type", type);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new NewsListPageParser(this));
        return msg;
    }

    /**
     * Loads the navigation for one class and reads it with ClassNavParser.
     */
    public Message loadClassNav(Context context, String classId) {
        String url = new ApiUrls().newsClassNavUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new ClassNavParser(this));
        return msg;
    }


    /**
     * 获取考场及报名信息
     *
     * @param context
     * @param classId
     * @param areaId
     * @return
     */
    public Message loadCalendar(Context context, String classId, String areaId) {
        // SiteTimeParser returns a map that may hold "siteTime" and "stepList", or an empty map
        // when the reply lacks "siteTime".
        String url = new ApiUrls().newsCalendarUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("areaId", areaId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new SiteTimeParser(this));
        return msg;
    }

    /**
     * CountParser reads the count as an int, so a missing count comes back as 0 rather than as an
     * error.
     */
    public Message loadCommentCount(Context context, String groupName, String objectName) {
        String url = new ApiUrls().commentCountUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("objectName", objectName);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new CountParser(this));
        return msg;
    }

    /**
     * Sends only fsClassId and parses the reply with RecommendCourseParser.
     */
    public Message loadRecommendCourse(Context context, String fsClassId) {
        String url = new ApiUrls().recommendCourseUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("fsClassId", fsClassId);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new RecommendCourseParser(this));
        return msg;
    }

    public Message loadMyClassHtml(Context context, String classId, String type) {
        String url = new ApiUrls().myClassHtmlUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // type is sent only when it is neither null nor empty, since TextUtils.isEmpty checks
        // both, while classId is always put in the map.
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        // CssContentParser returns a map of "css" and "content", or null when the reply has no
        // "list" object.
        handleMessage(msg, new CssContentParser(this));
        return msg;
    }

    public Message loadCommentList(Context context, String commentId, String objectName, String groupName, int pageIndex, int pageSize, int commentType, int tempType) {
        // Uses the same path as commentListUrl. touristId is fixed to the string "0", every other
        // field comes from the caller, and CommentListPageParser reads the reply.
        String url = new ApiUrls().commentListPagedUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("objectName", objectName);
        params.put("groupName", groupName);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("commentType", commentType);
        params.put("tempType", tempType);
        params.put("touristId", "0");
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new CommentListPageParser(this));
        return msg;
    }

    /**
     * 根据url获取页面html
     *
     * @param context
     * @param url
     * @return
     */
    public Message loadPageHtml(Context context, String url) {
        // Posts to the full url given by the caller, with no ApiUrls lookup, and puts a fixed
        // Referer value in the map passed as the last argument. PageHtmlParser returns the reply's
        // "list" field as a string.
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Referer", "http://mobile.example");
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.post(context, url, null, headers);
        handleMessage(msg, new PageHtmlParser(this));
        return msg;
    }

    /**
     * 根据Referer获得页面内容
     *
     * @param context
     * @param url
     * @param referer
     * @return
     */
    public Message loadPageHtmlWithReferer(Context context, String url, String referer) {
        // Works like loadPageHtml, except that the Referer comes from the caller and
        // RefererHtmlParser reads the reply.
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Referer", referer);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.post(context, url, null, headers);
        handleMessage(msg, new RefererHtmlParser(this));
        return msg;
    }

    /**
     * appType and appCode go out as numbers. ConfigParser returns the "list" field as a string, so
     * structured config reaches the caller as JSON text.
     */
    public Message loadConfig(Context context, int appType, int appCode) {
        String url = new ApiUrls().configUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("appCode", appCode);
        RequestSender requestSender = new RequestSender();
        Message msg = requestSender.get(context, url, params);
        handleMessage(msg, new ConfigParser(this));
        return msg;
    }

}
