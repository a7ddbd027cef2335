/*
 * Builds the captcha and verify endpoint URLs from ApiConfig's base URL, beside a fixed static
 * page address held in indexUrl.
 */
package com.example.examda.module.geetest;

import com.example.examda.api.ApiConfig;

public class GeetestUrls {
	
	public String captchaUrl;
	public String verifyUrl;
	public String indexUrl;
	
	public GeetestUrls() {
		super();
		this.captchaUrl = ApiConfig.getBaseUrl() + "account/gt/captcha";
		this.verifyUrl= ApiConfig.getBaseUrl() + "account/gt/verify";
		
		this.indexUrl = "http://static.geetest.com/static/appweb/app-index.html";
	}
}
