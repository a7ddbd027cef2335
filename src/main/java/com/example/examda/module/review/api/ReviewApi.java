/*
 * Client calls for the course review and study area, all following the same steps. Each method
 * fills a new parameter map and sends it with a fresh RequestSender to a URL read from a new
 * ReviewUrls. It then passes the reply Message and an endpoint-specific parser to the inherited
 * handleMessage, and returns that same Message. Most calls use get. addFavorites, addProtocol,
 * deleteFavorites and deleteStudyLog use post, and they differ in which argument of post carries
 * the map.
 */
package com.example.examda.module.review.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;
import com.example.examda.manager.UserSession;
import com.bravoza.library.methods.util.InputValidator;

import java.util.HashMap;
import java.util.Map;

public class ReviewApi extends ResponseHandler {

	public Message getCoupons(Context context) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().couponUrl, data);
		handleMessage(msg, new CouponsParser(this));
		return msg;
	}
	
	public Message getUserCoupons(Context context) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().userCouponUrl, data);
		handleMessage(msg, new UserCouponsParser(this));
		return msg;
	}
	
	public Message getUserCourses(Context context) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().userCourseUrl, data);
		handleMessage(msg, new UserCoursesParser(this));
		return msg;
	}
	
	public Message getMyClassComment(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		// The server key here is lowercase "myclassid", unlike the mixed-case "MyClassId" that
		// addProtocol sends.
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().myClassCommentUrl, data);
		handleMessage(msg, new MyClassCommentParser(this));
		return msg;
	}
	
	public Message getFreeCourses(Context context, String courseid, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		// The keys mix cases, "courseId" next to "myclassid", and must be sent exactly as written.
		data.put("courseId", courseid);
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().freeCourseUrl, data);
		handleMessage(msg, new BzListParser(this));
		return msg;
	}
	
	public Message getCourseDetail(Context context, String id, String myClassId, String teacherid) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("id", id);
		data.put("myclassid", myClassId);
		data.put("teacherid", teacherid);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().courseDetailUrl, data);
		handleMessage(msg, new CourseDetailParser(this));
		return msg;
	}
	
	public Message getEdition(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().editionUrl, data);
		handleMessage(msg, new EditionParser(this));
		return msg;
	}
	
	public Message getFavorites(Context context) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().favoritesUrl, data);
		handleMessage(msg, new FavoritesParser(this));
		return msg;
	}
	
	public Message addFavorites(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		// The map goes in post's third argument with null as the fourth, the reverse of
		// addProtocol. deleteFavorites and deleteStudyLog use the same layout as this call.
		Message msg = s.post(context, new ReviewUrls().addFavoritesUrl, data, (Map) null);
		handleMessage(msg, new AddFavoritesParser(this));
		return msg;
	}
	
	public Message getCourseContent(Context context, String myClassId, String courseid) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("myclassid", myClassId);
		data.put("courseId", courseid);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().courseContentUrl, data);
		handleMessage(msg, new CourseContentParser(this));
		return msg;
	}
	
	public Message getStudyLogs(Context context, int orderType, int pageIndex) {
		Map<String, Object> data = new HashMap<String, Object>();
		// orderType is sent under "type", and both values go into the map as boxed Integers.
		data.put("type", orderType);
		data.put("pageIndex", pageIndex);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().studyLogUrl, data);
		handleMessage(msg, new StudyLogListParser(this));
		return msg;
	}
	
	public Message getProtocol(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().protocolUrl, data);
		// ProtocolParser here and ProtocolIdParser in getProtocolId both call Protoco.getProtoco
		// and differ only in the flag, 0 or 1.
		handleMessage(msg, new ProtocolParser(this));
		return msg;
	}
	
	public Message addProtocol(Context context, String trueName, String tel, String myClassId, String codeId) {
		Map<String, Object> data = new HashMap<String, Object>();
		// The keys are capitalised (TrueName, Tel, MyClassId, CodeId), and the map goes in post's
		// fourth argument with null as the third.
		data.put("TrueName", trueName);
		data.put("Tel", tel);
		data.put("MyClassId", myClassId);
		data.put("CodeId", codeId);
		RequestSender s = new RequestSender();
		Message msg = s.post(context, new ReviewUrls().addProtocolUrl, null, data);
		handleMessage(msg, new AddProtocolParser(this));
		return msg;
	}
	
	public Message getProtocolId(Context context, String productId, String protocolid) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("productId", productId);
		data.put("protocolId", protocolid);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().protocolIdUrl, data);
		handleMessage(msg, new ProtocolIdParser(this));
		return msg;
	}
	
	public Message addProtocolVip(Context context, String productId, String mobile, String name, String studyGenre, String zkzMajor) {
		Map<String, Object> data = new HashMap<String, Object>();
		// The server keys differ from the parameter names: mobile goes out as protocolId, name as
		// nickName, studyGenre as card and zkzMajor as tel. Callers must pass values in this
		// positional order, whatever the names suggest.
		data.put("productId", productId);
		data.put("protocolId", mobile);
		data.put("nickName", name);
		data.put("card", studyGenre);
		data.put("tel", zkzMajor);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().addProtocolVipUrl, data);
		handleMessage(msg, new AddProtocolVipParser(this));
		return msg;
	}
	
	public Message deleteFavorites(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.post(context, new ReviewUrls().deleteFavoritesUrl, data, (Map) null);
		handleMessage(msg, new DeleteFavoritesParser(this));
		return msg;
	}
	
	public Message checkDownload(Context context, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("machine", "mobile");
		// The "code" field normally carries the device's machine code. When getMachineCode returns
		// an empty string, the session's bzName() is sent instead.
		String cpu = new InputValidator().getMachineCode(context);
		data.put("code", cpu.equals("") ? UserSession.getSession(context).bzName() : cpu);
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().checkDownloadUrl, data);
		handleMessage(msg, new CheckDownloadParser(this));
		return msg;
	}
	
	public Message addDownloadLog(Context context, String dcourseid, String myClassId) {
		Map<String, Object> data = new HashMap<String, Object>();
		// Tags the log with machine=mobile, the same value that checkDownload sends.
		data.put("machine", "mobile");
		data.put("dcourseid", dcourseid);
		data.put("myclassid", myClassId);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().addDownloadLogUrl, data);
		handleMessage(msg, new AddDownloadLogParser(this));
		return msg;
	}
	
	public Message shareIntegral(Context context, String integralId, String shareText) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("integralId", integralId);
		// The share text is sent under the key "context".
		data.put("context", shareText);
		RequestSender s = new RequestSender();
		Message msg = s.get(context, new ReviewUrls().shareIntegralUrl, data);
		handleMessage(msg, new ShareIntegralParser(this));
		return msg;
	}
	
	// 删除学习记录
	public Message deleteStudyLog(Context context, String dcourseid) {
		Map<String, Object> data = new HashMap<String, Object>();
		// Only dcourseid is sent, in post's third argument, matching the layout of
		// deleteFavorites.
		data.put("dcourseid", dcourseid);
		RequestSender s = new RequestSender();
		Message msg = s.post(context, new ReviewUrls().deleteStudyLogUrl, data, (Map) null);
		handleMessage(msg, new DeleteStudyLogParser(this));
		return msg;
	}
	
}
