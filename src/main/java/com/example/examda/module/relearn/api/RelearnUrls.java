/*
 * Relearn endpoint URLs built from ApiConfig's base URLs per instance. RelearnApi appends path
 * segments to the two that end in "/".
 */
package com.example.examda.module.relearn.api;

import com.example.examda.api.ApiConfig;

public class RelearnUrls {
	public String relearnListUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/getrelearn/";
	public String addRelearnUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/addrelearn";
	public String cancelDownUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/canceldown/";
	public String sevenDayUrl = ApiConfig.getWebBaseUrl() + "webapp/course/sevenday/1";
}
