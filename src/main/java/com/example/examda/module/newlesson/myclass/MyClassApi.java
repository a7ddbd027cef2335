/*
 * Client methods for the course module's endpoints. Each method puts its arguments into a
 * parameter map and sends it with a new RequestSender, using GET for reads and POST for the add
 * and delete calls. The URL comes from a fresh ApiUrls, so it is built from ApiConfig at call
 * time. The resulting Message goes, together with an endpoint-specific parser, to the inherited
 * handleMessage, and is then returned. The class declares no fields, so calls are independent of
 * each other.
 */
package com.example.examda.module.newlesson.myclass;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程模块的API
 */
public class MyClassApi extends ResponseHandler {

	/**
	 * 支持列表
	 */
	public Message getShoppopup(Context context, String bznum,
			String fsclassid, String childcid, String cityid) {
		// The city goes out under the key "area".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bznum", bznum);
		params.put("fsclassid", fsclassid);
		params.put("childcid", childcid);
		params.put("area", cityid);

		Message message = new RequestSender().get(context,
				new ApiUrls().shopPopupUrl, params);
		handleMessage(message, new ShopPopupParser(this));
		return message;
	}

	/**
	 * 获取学次列表
	 */
	public Message getStudyPopup(Context context, String bznum,
			String fsclassid, String childcid, String cityid) {
		// Same parameters and keys as getShoppopup, sent to the study popup URL instead.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bznum", bznum);
		params.put("fsclassid", fsclassid);
		params.put("childcid", childcid);
		params.put("area", cityid);

		Message message = new RequestSender().get(context,
				new ApiUrls().studyPopupUrl, params);
		handleMessage(message, new StudyPopupParser(this));
		return message;
	}

	/**
	 * 获取试听列表
	 */
	public Message getTryLearn(Context context) {
		// No parameters are sent, only an empty map; ClassListParser turns the reply's "list"
		// array into CourseInfo items.
		HashMap<String, Object> params = new HashMap<String, Object>();
		Message message = new RequestSender().get(context,
				new ApiUrls().getTryLearnUrl, params);
		handleMessage(message, new ClassListParser(this));
		return message;
	}

	/**
	 * 添加试听
	 */
	public Message addTryLearn(Context context, String myclassId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The key here is "myclassId" with a lowercase c, while getClassDetail and getOther send
		// "myClassId"; each endpoint gets exactly the spelling written in its method.
		params.put("myclassId", myclassId);
		Message message = new RequestSender().post(context,
				new ApiUrls().addTryLearnUrl, params, null);
		handleMessage(message, new AddTryLearnParser(this));
		return message;
	}

	/**
	 * 课程特性详情
	 */
	public Message getClassDetail(Context context, String myclassId,
			String teacherId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myClassId", myclassId);
		params.put("teacherId", teacherId);
		Message message = new RequestSender().get(context,
				new ApiUrls().classDetailUrl, params);
		handleMessage(message, new ClassDetailParser(this));
		return message;
	}

	/**
	 * 在线客服
	 */
	public Message getService(Context context, String bzNum, String fsClassId,
			String childCid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bznum", bzNum);
		params.put("fsclassid", fsClassId);
		params.put("childcid", childCid);
		Message message = new RequestSender().get(context, new ApiUrls().serviceUrl,
				params);
		handleMessage(message, new ServiceParser(this));
		return message;
	}

	/**
	 * 课程讨论列表
	 */
	public Message getTaolunList(Context context, String classId,
			int pageIndex, int pageSize) {
		// pageIndex and pageSize go out as Integer values, and "from" is fixed at 1;
		// PagedClassParser reads the response's paging from "pgIndex" and "pgSize".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("from", 1);
		Message message = new RequestSender().get(context,
				new ApiUrls().taolunListUrl, params);
		handleMessage(message, new PagedClassParser(this));
		return message;
	}

	/**
	 * 课程评价添加
	 */
	public Message addLables(Context context, String content, String pid,
			String classId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("content", content);
		params.put("pid", pid);
		params.put("classId", classId);

		Message message = new RequestSender().post(context,
				new ApiUrls().addLablesUrl, params, null);
		// The reply is parsed into a single Review by ClassTablesParser, or null when the response
		// has no "list" object.
		handleMessage(message, new ClassTablesParser(this));
		return message;
	}

	/**
	 * 删除试听
	 */
	public Message delTryLearn(Context context, String myclassId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Uses the same "myclassId" key spelling as addTryLearn.
		params.put("myclassId", myclassId);
		Message message = new RequestSender().post(context,
				new ApiUrls().delTryLearnUrl, params, null);
		handleMessage(message, new DelTryLearnParser(this));
		return message;
	}

	/**
	 * 课程详情讨论数量
	 */
	public Message getTaolunCount(Context context, String classId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		Message message = new RequestSender().get(context,
				new ApiUrls().taolunCountUrl, params);
		// TaolunCountParser hands back the count as a String, not an int.
		handleMessage(message, new TaolunCountParser(this));
		return message;
	}

	/**
	 * 用户是否购买课程
	 */
	public Message isBuyCourse(Context context) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Message message = new RequestSender().get(context,
				new ApiUrls().isBuyCourseUrl, params);
		// Besides returning the value, BuyStatusParser also stores it in AppManager.courseCount.
		handleMessage(message, new BuyStatusParser(this));
		return message;
	}
	
	/**
	 * 其他学次信息
	 */
	public Message getOther(Context context, String myclassId){
		Map<String, Object> params = new HashMap<String, Object>();
		// OtherParser returns the raw "list" JSONObject, so callers read its fields themselves.
		params.put("myClassId", myclassId);
		Message message = new RequestSender().get(context, new ApiUrls().otherUrl,
				params);
		handleMessage(message, new OtherParser(this));
		return message;
	}
}
