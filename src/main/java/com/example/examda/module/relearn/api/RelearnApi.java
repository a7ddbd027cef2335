/*
 * Relearn endpoints. Each method builds its parameters and sends the request through a fresh
 * RequestSender to a URL from a new RelearnUrls. It then hands the reply Message to the inherited
 * handleMessage together with the parser for that endpoint, and returns that same Message. No
 * fields are kept between calls.
 */
package com.example.examda.module.relearn.api;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;
import com.example.examda.module.relearn.model.RelearnRecord;

import java.util.HashMap;
import java.util.Map;

public class RelearnApi extends ResponseHandler {

	public Message submitRelearn(Context context, RelearnRecord record) {
		Map<String, Object> data = new HashMap<String, Object>();
		// Record fields go out under the server's key names. The map is post's fourth argument,
		// with null as the third.
		data.put("typeId", record.getTypeId());
		data.put("types", record.getTypes());
		data.put("trueName", record.getTrueName());
		data.put("mobilePhone", record.getMobilePhone());
		data.put("sfzCard", record.getSfzCard());
		data.put("zkzCard", record.getZkzCard());
		data.put("area", record.getArea());
		data.put("imgPath", record.getImgPath());
		RequestSender sender = new RequestSender();
		Message msg = sender.post(context, new RelearnUrls().addRelearnUrl, null, data);
		handleMessage(msg, new AddRelearnParser(this));
		return msg;
	}

	/**
	 * 获得重修列表
	 */
	public Message getRelearnList(Context context, int pageIndex, String courseName) {
		// The URL is relearnListUrl, then the page number, "/" and the encoded name; page 2 with
		// "a b" gives .../getrelearn/2/a%20b.
		RequestSender sender = new RequestSender();
		// courseName goes into the path percent-encoded, so a slash or a space in it stays within
		// one segment.
		Message msg = sender.get(context, new RelearnUrls().relearnListUrl + pageIndex + "/" + Uri.encode(courseName), null);
		handleMessage(msg, new GetRelearnParser(this));
		return msg;
	}

	/**
	 * 取消下载
	 */
	public Message cancelDownload(Context context, String id) {
		RequestSender sender = new RequestSender();
		// The id is appended unencoded after cancelDownUrl's trailing slash, so id 42 gives
		// .../canceldown/42.
		Message msg = sender.post(context, new RelearnUrls().cancelDownUrl + id, (Map) null, (Map) null);
		handleMessage(msg, new CancelDownParser(this));
		return msg;
	}

}
