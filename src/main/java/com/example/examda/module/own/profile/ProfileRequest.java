/*
 * Builds and sends the profile requests: class data, birthday change, user info and address
 * change. Each method gathers its parameters into a map and sends them through a new RequestSender
 * to a URL from a fresh ProfileUrls. It then passes the returned Message to the inherited
 * handleMessage, together with a parser suited to that reply. The same Message object is returned,
 * so the caller gets the one that handleMessage was given.
 */
package com.example.examda.module.own.profile;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;
import com.example.examda.manager.AppManager;

import java.util.HashMap;
import java.util.Map;

public class ProfileRequest extends ResponseHandler {

	/**
	 * 获取数据
	 * @param context
	 * @return
	 */
	public Message requestData(Context context){
		Map<String,Object> params=new HashMap<String,Object>();
		// The class id comes from the current marks held by the AppManager singleton for this
		// context, so those marks must already be available when this is called.
		params.put("classId", AppManager.getInstance().getCurrentMarks(context).getClassId());
		
		Message message = new RequestSender().get(context, new ProfileUrls().dataUrl, params);
		handleMessage(message, new ListParser(this));
		return message;
	}
	
	/**
	 * 设置用户生日
	 * @param context
	 * @param date
	 * @return
	 */
	public Message requestBirthdayUpdate(Context context,String date){
		 Map<String,Object> params=new HashMap<String,Object>();
		 params.put("date", date);
		 
		 Message message = new RequestSender().get(context, new ProfileUrls().birthdayUrl, params);
		 handleMessage(message, new MessageParser(this));
		 return message;
	}
	
	/**
	 * 获取用户信息
	 * @param context
	 * @return
	 */
	public Message requestUserInfo(Context context){
		 // Sent without a parameter map, unlike the other requests.
		 Message message = new RequestSender().get(context, new ProfileUrls().userInfoUrl, null);
		 handleMessage(message, new UserInfoParser(this));
		 return message;
	}
	
	
	/**
	 * 修改地址
	 * @param context
	 * @param name			姓名
	 * @param mobile		电话号码
	 * @param province		省
	 * @param city			市
	 * @param area			地区
	 * @param detailAddress 详细地址
	 * @return
	 *
	 * msg 返回消息,String
	 */
	public Message requestAddressUpdate(Context context,String name,String mobile,String province,String city,String area,String detailAddress){
        Map<String,Object> params=new HashMap<>();
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		// The key sent is "detaileAddress", not the Java parameter's name; renaming it changes
		// what the request carries.
		params.put("detaileAddress", detailAddress);

		// This is the only POST here; the cast on null picks the post overload whose last argument
		// is a Map.
		Message message = new RequestSender().post(context,new ProfileUrls().addressUrl,params, (Map) null);
		// ResultMsgParser reads the "msg" string named in the return note above.
		handleMessage(message, new ResultMsgParser(this));
		return message;
	}
	

	
}
