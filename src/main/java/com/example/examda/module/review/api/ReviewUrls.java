/*
 * Endpoint strings for the review module: API paths sit on ApiConfig.getBaseUrl() and web page
 * paths on ApiConfig.getWebBaseUrl(). Every field is an instance field, so the base URLs are read
 * each time a ReviewUrls is constructed, which ReviewApi does on every call.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ApiConfig;

public class ReviewUrls {
	
	public String couponUrl = ApiConfig.getBaseUrl() + "v1/course/order/getcoupon";
	public String userCouponUrl = ApiConfig.getBaseUrl() + "v1/course/order/getusercoupon";
	/**
	 * Ends with "/", so anything appended becomes its own path segment.
	 */
	public String receiveCouponUrl = ApiConfig.getBaseUrl() + "v1/course/order/receivecoupon/";
	public String myClassUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getmyclass";
	public String userCourseUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getusercourse";
	public String myClassCommentUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getmyclasscomtent";
	public String freeCourseUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getfree";
	public String courseDetailUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getdetail";
	public String editionUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getedition";
	public String favoritesUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getfavorites";
	public String addFavoritesUrl = ApiConfig.getBaseUrl() + "study/myclassv2/addfavorites";
	public String courseContentUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getcontent";
	public String studyLogUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/getstudylog";
	public String deleteStudyLogUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/delstudylog";
	public String protocolUrl = ApiConfig.getBaseUrl() + "study/myclassv2/getprotoco";
	public String addProtocolUrl = ApiConfig.getBaseUrl() + "study/myclassv2/addprotoco";
	public String protocolIdUrl = ApiConfig.getBaseUrl() + "v1/tiku/vip/protocol/getIdByUser";
	public String addProtocolVipUrl = ApiConfig.getBaseUrl() + "v1/tiku/vip/protocol/AddProtocol";
	public String deleteFavoritesUrl = ApiConfig.getBaseUrl() + "study/myclassv2/delfavorites";
	public String checkDownloadUrl = ApiConfig.getBaseUrl() + "study/isdown";
	public String addDownloadLogUrl = ApiConfig.getBaseUrl() + "study/adddownlog";
	public String addIntegralUrl = ApiConfig.getBaseUrl() + "study/myclassv2/addintegral";
	public String shareIntegralUrl = ApiConfig.getBaseUrl() + "v1/course/integral/shardintegral";
	public String orderUrl = ApiConfig.getBaseUrl() + "v1/order/build/order";
	
	/**
	 * Ends with "myClassId=", so the id is concatenated directly as the query value; id 7 gives
	 * ...protoco?myClassId=7.
	 */
	public String protocolPageUrl = ApiConfig.getWebBaseUrl() + "course/app/protoco?myClassId=";
	/**
	 * Has three %s slots for String.format, filled in order: String.format(protocolWebUrl, "p",
	 * "9", "u") ends in protocolId=p&productId=9&userId=u.
	 */
	public String protocolWebUrl = ApiConfig.getWebBaseUrl() + "webApp/vip/protocol?protocolId=%s&productId=%s&userId=%s";
	/**
	 * Same pattern as protocolPageUrl: the myClassId value is appended directly to the end.
	 */
	public String myClassPageUrl = ApiConfig.getWebBaseUrl() + "course/app/myclass?myClassId=";
	public String helpUrl = ApiConfig.getWebBaseUrl() + "course/app/help";
	
}
