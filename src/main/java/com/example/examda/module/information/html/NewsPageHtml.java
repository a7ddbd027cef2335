/*
 * Assembles a full HTML page string around article content, putting the caller's head markup
 * inside head and fixing the body's line height.
 */
package com.example.examda.module.information.html;

public class NewsPageHtml {
	
	public static String styleLinks = "<link rel=\"stylesheet\" href=\"file:///android_asset/app_news.css\" type=\"text/css\" />" +
			"<link rel=\"stylesheet\" href=\"file:///android_asset/app_base.css\" type=\"text/css\" />";

	/**
	 * 构建显示新闻详情页的html字符串
	 * @param content 新闻详情内容
	 * @param headHtml 头部html（一般是css样式的link地址）
	 * @param lineHeight 字符行间距
	 */
	public static String buildPage(String content, String headHtml, String lineHeight) {
		StringBuilder sb = new StringBuilder();
		// lineHeight is followed by "px", so "24" yields line-height:24px, while passing "24px"
		// would yield "24pxpx".
		sb.append("<html><head>").append(headHtml)
		.append("</head><body  width=\"100%\"><div class=\"news-neirong\" style=\"line-height:").append(lineHeight).append("px\">")
		.append(content)
		.append("</body></html>");
		return sb.toString();
	}
	
}
