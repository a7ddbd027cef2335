/*
 * Holds the full endpoint URLs for the question-and-answer requests, each formed by appending a
 * fixed study/ask path to the base URL from ApiConfig. The fields are public and not final, and
 * AskService builds a new instance for every call and reads only the one field it needs.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ApiConfig;

public class AskUrls {
	
	public String saveAskUrl;
	public String getAskUrl;
	public String getTeacherAskListUrl;
	public String getMyAskListUrl;
	public String getMoreReplyListUrl;
	public String agreeAnswerUrl;
	public String agreeReplyUrl;
	public String deleteAskUrl;
	public String deleteAnswerUrl;
	public String deleteReplyUrl;
	public String saveAnswerUrl;
	public String saveReplyUrl;
	public String setAnswerUrl;
	public String updateAskUrl;
	public String getSearchUrl;
	public String deleteAskRelatedUrl;
	
	public AskUrls() {
		super();
		
		// The base URL is read once in the constructor, so an instance keeps the value current at
		// creation, and a new instance picks up a changed base URL.
		String baseUrl = ApiConfig.getBaseUrl();
		
		this.saveAskUrl = baseUrl + "study/ask/savaask";
		this.getAskUrl = baseUrl + "study/ask/getaskapi";
		this.getTeacherAskListUrl = baseUrl + "study/ask/getteacherasklist";
		this.getMyAskListUrl = baseUrl + "study/ask/getmyasklist";
		this.getMoreReplyListUrl = baseUrl + "study/ask/getmorereplylist";
		this.agreeAnswerUrl = baseUrl + "study/ask/answeragree";
		this.agreeReplyUrl = baseUrl + "study/ask/replyagree";
		this.deleteAskUrl = baseUrl + "study/ask/delask";
		this.deleteAnswerUrl = baseUrl + "study/ask/delanswer";
		this.deleteReplyUrl = baseUrl + "study/ask/delreply";
		this.saveAnswerUrl = baseUrl + "study/ask/savaanswer";
		this.saveReplyUrl = baseUrl + "study/ask/savareply";
		this.setAnswerUrl = baseUrl + "study/ask/setanswer";
		this.updateAskUrl = baseUrl + "study/ask/updateask";
		this.getSearchUrl = baseUrl + "study/ask/getsearch";
		this.deleteAskRelatedUrl = baseUrl + "study/ask/delaskrelated";
	}

}
