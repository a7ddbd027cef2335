/*
 * Issues the e-book network requests and turns each reply into parsed objects. Each method builds
 * a parameter map, sends it through RequestSender, and passes the resulting Message to the
 * inherited handleMessage with a ResponseParser chosen for that reply; the same Message is then
 * returned to the caller. Catalog and chapter content can be served from BookLocalStore first, the
 * member's book list falls back to BookCache when the request fails, and catalog images are read
 * from BookContentCache before any request is made.
 */
package com.example.examda.module.eBook.remote;

import android.content.Context;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;
import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;
import com.example.examda.manager.AppManager;
import com.example.examda.module.eBook.cache.BookCache;
import com.example.examda.module.eBook.cache.BookContentCache;
import com.example.examda.module.eBook.cache.BookLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BookApi extends ResponseHandler {

	/**
	 * Paged list for one class; BookPageCallback parses the reply into a PageResult.
	 */
	public Message fetchBooks(Context context, String classId, int page, int pagesize){
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("page", page);
		params.put("pageSize", pagesize);
		params.put("classId", classId);

		Message msg = new RequestSender().get(context, new BookUrls().bookListUrl, params);

		handleMessage(msg, new BookPageCallback(this));

		return msg;
	}

	public Message fetchMyBooks(Context context) {
		Map<String, Object> params = new HashMap<String, Object>();

		Message msg = new RequestSender().get(context, new BookUrls().myBookListUrl, params);
		// 对这几种返回码，我的电子书返回之前本地缓存的电子书列表
		if((msg.what == NetworkCallback.NETWORK_ERROR || msg.what == NetworkCallback.DATA_ERROR 
				|| msg.what == NetworkCallback.SERVER_ERROR)
				&& AppManager.getInstance().getMemberInfo(context) != null) {
			// The cache is keyed by the member's user id; a null or empty cached body leaves the
			// error code as it was, so the caller still sees the failure.
			String result = BookCache.getInstance(context).getMyBooks(AppManager.getInstance().getMemberInfo(context).getUserId());
			if(result!=null && !result.equals("")){
				msg.what=NetworkCallback.SUCCESS;
				msg.obj = result;
			}
		}
		else if(msg.what == NetworkCallback.SUCCESS && AppManager.getInstance().getMemberInfo(context) != null) {
			try {
				//缓存
				JSONObject json = new JSONObject((String) msg.obj);
				// Only the two arg2 values tested below cause the raw body to be saved for the
				// fallback above; any parse error is swallowed and msg goes on to handleMessage
				// unchanged.
				msg.arg2=json.optInt("");
				if(msg.arg2==0){
					msg.arg2=json.optInt("");
				}
				// 缓存提示
				if(msg.arg2 == 10006
				||msg.arg2 == 1)
				BookCache.getInstance(context).saveMyBooks(AppManager.getInstance().getMemberInfo(context).getUserId(), (String) msg.obj);
			} catch (Exception e) {
			}
		}

		handleMessage(msg, new BookListCallback(this));

		return msg;
	}

	public Message fetchBookDetail(Context context, String bookId){
		Map<String, Object> params = new HashMap<String, Object>();

		Message msg = new RequestSender().get(context, new BookUrls().bookDetailUrl + bookId, params);

		handleMessage(msg, new BookDetailCallback(this));

		return msg;
	}

	/**
	 * With type 0 a stored catalog is tried first and returned at once on SUCCESS, without going
	 * through handleMessage; any other type goes straight to the network, and BookCatalogCallback
	 * then does not save the reply.
	 */
	public Message fetchBookCatalogs(Context context, String bookId, int type){
		Message msg = null;
		if(type==0){
			msg = new BookLocalStore().loadCatalogs(context, bookId);
			if(msg.what == NetworkCallback.SUCCESS){
				return msg;
			}
		}
		Map<String, Object> params = new HashMap<String, Object>();

		msg = new RequestSender().get(context, new BookUrls().catalogUrl + bookId,
				params);

		handleMessage(msg, new BookCatalogCallback(this, type, context, bookId));

		return msg;
	}

	public Message fetchBookContent(Context context, String catalogId,String bookId, int type){
		Message msg = null;
		// A null catalogId becomes an empty string, so later use as a request parameter and local
		// store key never sees null.
		if(catalogId == null || catalogId.equals(""))
			catalogId="";
		if(type==0){
			msg = new BookLocalStore().loadContent(context, catalogId,bookId);
			if(msg.what == NetworkCallback.SUCCESS){
				return msg;
			}
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("bookId", bookId);
		params.put("catalogId", catalogId);
		params.put("regexReplace", "");

		msg = new RequestSender().get(context, new BookUrls().bookContentUrl, params);

		handleMessage(msg, new BookContentCallback(this, context, catalogId, bookId));

		return msg;
	}

	public Message activateBook(Context context, String bookId, String code) {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("", bookId);
		params.put("code", code);

		// Sent as a form POST; BookMessageCallback reduces the reply to its msg text.
		Message msg = new RequestSender().postForm(context, new BookUrls().activateBookUrl, params);

		handleMessage(msg, new BookMessageCallback(this));

		return msg;
	}

	//缓存电子书目录图片
	public Message fetchCatalogImages(Context context,String catalogId){
		Message msg = new Message();

		// A non-empty cached value replaces the request but, unlike fetchBookCatalogs, still
		// passes through handleMessage, so CatalogImagesCallback handles cached and fresh replies
		// the same way.
		String result = BookContentCache.getInstance(context).getCatalogImages(catalogId);
		if(result!=null && !result.equals("")){
			msg.what=NetworkCallback.SUCCESS;
			msg.obj = result;
		}else {
			Map<String, Object> params = new HashMap<String, Object>();		

			params.put("catalogId", catalogId);

			msg = new RequestSender().get(context, new BookUrls().catalogImagesUrl, params);
		}
		handleMessage(msg, new CatalogImagesCallback(this, context, catalogId));

		return msg;
	}
}
