/*
 * Wraps a JSON object of the form {"method": ..., "params": [...]}. It is either parsed from a
 * received string or built from a method name and a string array, and toString gives the
 * serialized text.
 */
package cn.xiaoneng.util;

import android.util.Log;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创建JSON对象
 * 
 * */
public class MqttJson {

	private JSONObject json;
	private String method;
	private JSONArray params;

	public MqttJson(String jsons) {
		if (jsons == null || jsons.length() <= 0)
			return;
		try {
			json = new JSONObject(jsons);
			if (json != null) {
				// The method key is read before params, so a missing method key throws before
				// params is read and leaves both unset; the failure is only logged.
				method = json.getString("method");
				JSONArray arr = json.getJSONArray("params");
				if (arr != null) {
					params = arr;
				}
			}
		} catch (Exception e) {
			Log.w("", "Exception :" + e.toString());
		}
	}

	public MqttJson(String method, String[] params) {
		try {
			json = new JSONObject();
			if (json != null) {
				if (method != null && method.length() > 0)
					json.put("method", method);

				json.put("params", new JSONArray(Arrays.asList(params)));
			}
		} catch (Exception e) {
			Logger.logWarn("Exception MQTTJSON", e.toString());
		}
	}

	public String getMethod() {
		return method;
	}

	public JSONArray getParams() {
		return params;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
