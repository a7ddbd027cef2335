/*
 * Client for message, news, comment, favourite and points requests. Each public method puts its
 * arguments into a map under the server's field names, sends it with a new RequestSender to a URL
 * from a new ApiConfig, and runs the inherited handleMessage on the reply with a parser chosen for
 * that endpoint. It then returns that same Message, so callers see whatever handleMessage left in
 * it. Most calls are GET; updateReviewCount, submitWords and submitCourseTime POST with a null
 * fourth argument. The last three methods only forward to others under different names.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class ExamApi extends ResponseHandler {

	/**
	 * Pages the message list by type; page and pageSize are sent as given, and PagedExamListParser
	 * reads the reply.
	 */
	public Message fetchMessageList(Context context, String userid, String clientId, int type, int page, int pageSize) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("clientId", clientId);
		map.put("type", type);
		map.put("page", page);
		map.put("pageSize", pageSize);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlMessageList, map);
		ResponseParser parser = new PagedExamListParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Asks for unread totals for this user and push client id; MessageTypeListParser reads the
	 * reply.
	 */
	public Message fetchUnreadMessageTotal(Context context, String userid, String clientId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("clientId", clientId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlUnreadMessageTotal, map);
		ResponseParser parser = new MessageTypeListParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Registers a push client id with type fixed at 0 and the given app version;
	 * ResultMessageParser reads the reply.
	 */
	public Message addPushClientId(Context context, String userid, String clientId, String version) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("clientId", clientId);
		map.put("type", 0);
		map.put("version", version);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlAddClientId, map);
		ResponseParser parser = new ResultMessageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * POSTs the class id under myclassId, which differs in case from myclassid in
	 * fetchCommentLabels, so copy each key exactly as written.
	 */
	public Message updateReviewCount(Context context, String myClassId, String sid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("myclassId", myClassId);
		map.put("sid", sid);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.post(context, apiConfig.urlCommentUpdateReviewCount, map, null);
		ResponseParser parser = new ErrorMessageParser2(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Loads the news calendar for a class and area through SiteTimeParser.
	 */
	public Message fetchByClassArea(Context context, String classId, String areaId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("classId", classId);
		map.put("areaId", areaId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlNewsCalendar, map);
		ResponseParser parser = new SiteTimeParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Removes favourites; newsIds goes out as a single string value and typeId as an int.
	 */
	public Message cancelCollectNews(Context context, String newsIds, int typeId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newsIds", newsIds);
		map.put("typeId", typeId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlFavDelete, map);
		ResponseParser parser = new StatusMessageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Fetches news navigation for one id, parsed by NewsNavParser.
	 */
	public Message fetchById(Context context, String id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlNewsNav, map);
		ResponseParser parser = new NewsNavParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Sends the same class and area pair as fetchByClassArea but adds v=1, uses another URL and
	 * uses ClassAreaParser.
	 */
	public Message fetchByClassAreaV(Context context, String classId, String areaId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("classId", classId);
		map.put("areaId", areaId);
		map.put("v", "1");
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlHookLocator, map);
		ResponseParser parser = new ClassAreaParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Fetches one special-topic article by news id and class, parsed by ArticleParser.
	 */
	public Message getSpecialDetail(Context context, String newsId, String fsClassId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newsId", newsId);
		map.put("fsClassId", fsClassId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlSpecialView, map);
		ResponseParser parser = new ArticleParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Adds a digg to a news item; TextMessageParser reads the reply.
	 */
	public Message diggNews(Context context, String newsId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newsId", newsId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlDiggAdd, map);
		ResponseParser parser = new TextMessageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Loads a recommendation page for an id and class; page and size pass to the server unchanged
	 * and HomeDataParser reads the reply.
	 */
	public Message getRecommendList(Context context, String id, String fsClassId, int page, int size) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("fsClassId", fsClassId);
		map.put("page", page);
		map.put("size", size);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlHotIndex, map);
		ResponseParser parser = new HomeDataParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Sends an empty parameter map; AreaListParser also receives the context.
	 */
	public Message fetchAll(Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlNewsArea, map);
		ResponseParser parser = new AreaListParser(this, context);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Pages the user's review view, using only page and size.
	 */
	public Message fetchPage(Context context, int page, int size) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("size", size);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlMyReviewView, map);
		ResponseParser parser = new BriefPageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Deletes messages; ids is sent as one string together with userId, and NoticeMessageParser
	 * reads the reply.
	 */
	public Message deleteMessages(Context context, String ids, String userId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ids", ids);
		map.put("userId", userId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlDeleteMessage, map);
		ResponseParser parser = new NoticeMessageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Pages a column by id, did and tagId; getNewsList forwards here.
	 */
	public Message fetchPagedByTag(Context context, String id, String did, String tagId, int page, int size) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("did", did);
		map.put("tagId", tagId);
		map.put("page", page);
		map.put("size", size);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlColumnIndex, map);
		ResponseParser parser = new ReviewPageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Adds a favourite; typeId is a String here but an int in cancelCollectNews, and addCollection
	 * forwards here.
	 */
	public Message collectNews(Context context, String newsId, String typeId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newsId", newsId);
		map.put("typeId", typeId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlFavAdd, map);
		ResponseParser parser = new ErrorMessageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Fetches comment labels with the lowercase keys myclassid and teacherid; AnswerTableMapParser
	 * reads the reply.
	 */
	public Message fetchCommentLabels(Context context, String myClassId, String teacherId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("myclassid", myClassId);
		map.put("teacherid", teacherId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlCommentLabels, map);
		ResponseParser parser = new AnswerTableMapParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Pages the favourites of one type through NewsPageParser.
	 */
	public Message getCollectionList(Context context, int page, int size, int typeId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("size", size);
		map.put("typeId", typeId);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlFavUserList, map);
		ResponseParser parser = new NewsPageParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Lists points tasks and sends no parameters.
	 */
	public Message fetchIntegralTasks(Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlIntegralTask, map);
		ResponseParser parser = new AccessInfoParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * POSTs comment words for a course together with the parent id pid.
	 */
	public Message submitWords(Context context, String dcourseid, String words, String pid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dcourseid", dcourseid);
		map.put("words", words);
		map.put("pid", pid);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.post(context, apiConfig.urlCommentAddLabels, map, null);
		ResponseParser parser = new AnswerListParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * POSTs the course time as a long under the key time.
	 */
	public Message submitCourseTime(Context context, String dcourseid, long time) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dcourseid", dcourseid);
		map.put("time", time);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.post(context, apiConfig.urlMyClassAddLog, map, null);
		ResponseParser parser = new StatusMessageParser2(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Loads points products for recharge with no parameters, parsed by EntityListParser.
	 */
	public Message loadRechargeItems(Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlIntegralProduct, map);
		ResponseParser parser = new EntityListParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Pages the points detail of one type.
	 */
	public Message fetchPageByTypeList(Context context, int type, int page, int pageSize) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("page", page);
		map.put("pageSize", pageSize);
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlIntegralDetail, map);
		ResponseParser parser = new PagedEntityParser(this);
		handleMessage(message, parser);
		return message;
	}

	/**
	 * Fetches the points total; IntParser reads the reply.
	 */
	public Message fetchTotalIntegral(Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		RequestSender sender = new RequestSender();
		ApiConfig apiConfig = new ApiConfig();
		Message message = sender.get(context, apiConfig.urlAllIntegral, map);
		ResponseParser parser = new IntParser(this);
		handleMessage(message, parser);
		return message;
	}

	// The names other classes call these requests by.
	public Message addCollection(Context context, String newsId, String typeId) {
		return collectNews(context, newsId, typeId);
	}

	/**
	 * Forwards to cancelCollectNews with the same arguments.
	 */
	public Message cancelCollection(Context context, String newsIds, int typeId) {
		return cancelCollectNews(context, newsIds, typeId);
	}

	/**
	 * Forwards to fetchPagedByTag with the same arguments.
	 */
	public Message getNewsList(Context context, String id, String did, String tagId, int page, int size) {
		return fetchPagedByTag(context, id, did, tagId, page, size);
	}
}
