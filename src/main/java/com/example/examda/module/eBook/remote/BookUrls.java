/*
 * Builds each e-book endpoint address from ApiConfig's base URL each time an instance is created.
 * BookApi appends a book id to the detail and catalog addresses and sends the list, content,
 * activation and image addresses with parameter maps; bookInfoUrl uses the separate web base
 * instead.
 */
package com.example.examda.module.eBook.remote;

import com.example.examda.api.ApiConfig;

public class BookUrls {
	public String bookListUrl = ApiConfig.getBaseUrl()+"v1/course/book/list";
	public String myBookListUrl = ApiConfig.getBaseUrl() + "v1/course/book/my/list";
	public String bookDetailUrl = ApiConfig.getBaseUrl()+"v1/course/book/detail/";
	public String catalogUrl = ApiConfig.getBaseUrl()+"v1/course/book/catalog/";
	public String bookContentUrl = ApiConfig.getBaseUrl() + "v1/course/book/content";
	public String addBookUrl = ApiConfig.getBaseUrl()+"study/orders/addbook";
	public String activateBookUrl = ApiConfig.getBaseUrl()+"study/orders/activebook";
	public String catalogImagesUrl = ApiConfig.getBaseUrl()+"v1/course/book/catalog/images";
	public String bookInfoUrl = ApiConfig.getWebBaseUrl() + "Activity/EBook/bookinfo/";
}
