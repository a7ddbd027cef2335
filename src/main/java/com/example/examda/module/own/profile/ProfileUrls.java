/*
 * Endpoint URLs for the profile requests, each built from ApiConfig's base URL when a ProfileUrls
 * is created, so a changed base URL only applies to instances made afterwards.
 */
package com.example.examda.module.own.profile;

import com.example.examda.api.ApiConfig;

public class ProfileUrls {
	public String dataUrl=ApiConfig.getBaseUrl()+"v1/basic/data/getData";
	
	public String birthdayUrl=ApiConfig.getBaseUrl()+"v1/account/user/set/birthday";
	
	public String userInfoUrl=ApiConfig.getBaseUrl()+"v1/account/user/info";
	
	public String addressUrl=ApiConfig.getBaseUrl()+"v1/account/user/set/address";
}
