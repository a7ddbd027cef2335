package com.example.examda.manager;

public final class AppConfig {
	public static String appId = "YOUR_APP_KEY";
}
