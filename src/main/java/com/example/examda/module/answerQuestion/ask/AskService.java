/*
 * Wraps the question-and-answer endpoints. Each public method copies its arguments into a HashMap
 * under lowercase keys, creates its own RequestSender and AskUrls, and sends a get or post that
 * returns a Message directly. It then hands that Message, together with a matching package-private
 * parser built with this service, to the inherited handleMessage, and returns the same Message.
 * AskService declares no fields of its own, so its methods need no particular call order.
 */
package com.example.examda.module.answerQuestion.ask;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class AskService extends ResponseHandler {
	
	/**
	 * 保存问(提问)
	 * */
	public Message saveAsk(Context context, String myClassId, String words, String dcourseId,
			String recordTime, String images, String audio, int timeSpan) {

		// Every argument goes in under its lowercase key, with timespan kept as an int. The reply
		// is read by MessageParser, the only parser here that reads msg instead of s.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myclassid", myClassId);
		params.put("words", words);
		params.put("dcourseid", dcourseId);
		params.put("recordtime", recordTime);
		params.put("images", images);
		params.put("audio", audio);
		params.put("timespan", timeSpan);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.saveAskUrl;

		// Saving uses post with a null fourth argument, as do saveAnswer, saveReply and updateAsk;
		// all other methods use get.
		Message response = sender.post(context, url, params, null);
		this.handleMessage(response, new MessageParser(this));

		return response;
	}
	
	/**
	 * 根据ID获取问(问题/答案)详情
	 * */
	public Message getAskDetail(Context context, int sid, int page, int pageSize) {
		// AskDetailParser turns the reply into a PageResult holding one QuestionHolder whose
		// payload is a list of answers; page and pagesize are passed through unchanged.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("page", page);
		params.put("pagesize", pageSize);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.getAskUrl;

		Message response = sender.get(context, url, params);
		this.handleMessage(response, new AskDetailParser(this));

		return response;
	}
	/**
	 * 获取更多评论
	 * @param context 当前是在那个activity中
	 * @param sid sid
	 * @return Message
	 * */
	public Message getMoreReplyList(Context context,int sid,int page,int pageSize) {
		// Takes the same parameters as getAskDetail but uses another endpoint and
		// AnswerDetailParser, so the holder's payload is a single Answer and its tag is the review
		// list.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("page", page);
		params.put("pagesize", pageSize);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.getMoreReplyListUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new AnswerDetailParser(this));
		return response;
	}
	
	/**
	 * 获取老师问题列表
	 * @param page 当前页数
	 * @param pageSize 一页多少条
	 * @param classId 班级id
	 * @param bzNum 班主id
	 * @return Message
	 * */
	public Message getTeacherAskList(Context context,int ower,int page,int pageSize,String myClassId,int time,String classId,String bzNum) {
		// The keys ower, myclassid, time, classid and bznum take the arguments of the same name,
		// beside page and pagesize; string arguments go into the map unchanged, null included.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ower", ower);
		params.put("myclassid", myClassId);
		params.put("time", time);
		params.put("classid", classId);
		params.put("bznum", bzNum);
		params.put("page", page);
		params.put("pagesize", pageSize);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.getTeacherAskListUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new TeacherAskListParser(this));
		return response;
	}
	/**
	 * 获取我的问题列表
	 * @param page 当前页数
	 * @param pageSize 一页多少条
	 * @return Message
	 * */
	public Message getMyAskList(Context context,int isA,int page,int pageSize) {
		// isA is sent under isa. The result is a PageResult whose data is a list of
		// QuestionHolder, each with its own answer list.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("isa", isA);
		params.put("page", page);
		params.put("pagesize", pageSize);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.getMyAskListUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new MyAskListParser(this));
		return response;
	}
	
	/**
	 * 点答案赞
	 * @param sid 答案id
	 * @return Message
	 * */
	public Message agreeAnswer(Context context,int sid) {
		// Sends the answer id as sid; AnswerAgreeParser gives back the s value as a string.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.agreeAnswerUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new AnswerAgreeParser(this));
		return response;
	}
	
	/**
	 * 点评论赞
	 * @return Message
	 * */
	public Message agreeReply(Context context,int sid) {
		// Same shape as agreeAnswer, but uses the reply endpoint and ReplyAgreeParser.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);

		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.agreeReplyUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new ReplyAgreeParser(this));
		return response;
	}
	
	/**
	 * 删除问题
	 * @param sid 问题id
	 * @return Message
	 * */
	public Message deleteAsk(Context context,int sid) {
		// The three delete methods differ only in endpoint and parser; each sends the id under sid
		// and reads back s.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.deleteAskUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new DeleteAskParser(this));
		return response;
	}
	
	/**
	 * 删除答案
	 * @param sid 答案id
	 * @return Message
	 * */
	public Message deleteAnswer(Context context,int sid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.deleteAnswerUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new DeleteAnswerParser(this));
		return response;
	}
	
	/**
	 * 删除评论
	 * @param sid 评论id
	 * @return Message
	 * */
	public Message deleteReply(Context context,int sid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.deleteReplyUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new DeleteReplyParser(this));
		return response;
	}
	
	/**
	 * 保存答案(回答)
	 * @param words 文字
	 * @param images 图片 逗号分隔
	 * @param audio 录音
	 * @param timeSpan 录音时长
	 * @return Message
	 * */
	public Message saveAnswer(Context context,String sid,String words,String images,String audio,int timeSpan) {
		// Here sid is a String, unlike the int sid of the other methods, so the map holds whatever
		// text the caller passes.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("words", words);
		params.put("images", images);
		params.put("audio", audio);
		params.put("timespan", timeSpan);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.saveAnswerUrl;
		Message response = sender.post(context, url, params, null);
		this.handleMessage(response, new SaveAnswerParser(this));
		return response;
	}
	
	/**
	 * 保存评论(回复)
	 * @param context 当前是在那个activity中
	 * @param sid sid
	 * @param toWho 回复给谁
	 * @param images 图片路径
	 * @param audio 录音
	 * @param timeSpan 录音时长
	 * @return Message
	 * */
	public Message saveReply(Context context,int sid,String words,int toWho,String images,String audio,int timeSpan) {
		// toWho goes under towho as an int, next to the same words, images, audio and timespan
		// keys that saveAnswer posts.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("words", words);
		params.put("towho", toWho);
		params.put("images", images);
		params.put("audio", audio);
		params.put("timespan", timeSpan);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.saveReplyUrl;
		Message response = sender.post(context, url, params, null);
		this.handleMessage(response, new SaveReplyParser(this));
		return response;
	}
	
	/**
	 * 设置推荐答案
	 * @param context 当前是在那个activity中
	 * @param sid sid
	 * @return Message
	 * */
	public Message setAnswer(Context context,int sid) {
		// Sends sid only; SetAnswerParser returns s.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.setAnswerUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new SetAnswerParser(this));
		return response;
	}
	
	/**
	 * 编辑问题
	 * @param context 当前是在那个activity中
	 * @param sid sid
	 * @param words 文字
	 * @param images 图片
	 * @param audio 录音
	 * @param timeSpan 录音时长
	 * @param imgFont 原图片逗号分隔
	 * @param audioFont 原录音
	 * @return Message
	 * */
	public Message updateAsk(Context context,int sid,String words,String images,String audio,int timeSpan,String audioFont,String imgFont) {
		// audioFont comes before imgFont in the parameter list, the reverse of the Javadoc order.
		// Positional callers must pass the original audio seventh and the original images eighth.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("words", words);
		params.put("images", images);
		params.put("audio", audio);
		params.put("timespan", timeSpan);
		params.put("audiofont", audioFont);
		params.put("imgfont", imgFont);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.updateAskUrl;
		Message response = sender.post(context, url, params, null);
		this.handleMessage(response, new UpdateAskParser(this));
		return response;
	}
	/**
	 * 获取筛选集合
	 * @param context 当前是在那个activity中
	 * @param cid 课程id
	 * @param xzid 班级id
	 * @return Message
	 * */
	public Message getSearch(Context context,String cid,String xzid) {
		// The result is not a PageResult but a Quadruple of four option lists built by
		// SearchListParser.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cid", cid);
		params.put("xzid", xzid);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.getSearchUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new SearchListParser(this));
		return response;
	}
	/**
	 * 删除问题相关
	 * @param context 当前是在那个activity中
	 * @param sid 问题id
	 * @param group 类型值
	 * @return Message
	 * */
	public Message deleteAskRelated(Context context,int sid,String group) {
		// group is sent unchanged beside sid, and DeleteRelatedParser returns s.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sid", sid);
		params.put("group", group);
		RequestSender sender = new RequestSender();
		AskUrls urls = new AskUrls();
		String url = urls.deleteAskRelatedUrl;
		Message response = sender.get(context, url, params);
		this.handleMessage(response, new DeleteRelatedParser(this));
		return response;
	}
}
