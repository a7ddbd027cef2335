package com.example.examda.util;

import android.os.Message;
import android.text.TextUtils;

/**
 * Alipay's pay result string, "resultStatus={9000};memo={...};result={...}": the status code
 * (9000 paid), the message and the signed result.
 */
public class PayResult {
	private String resultStatus = "";
	private String result = "";
	private String memo = "";

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// Must come before the "result" check, since "resultStatus" also starts with "result".
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	// "key={value}" gives value.
	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		// "resultStatus={9000}" gives "9000". A part without the braces gives "".
		return part.startsWith(prefix) && part.endsWith("}") ? part.substring(prefix.length(), part.length() - 1) : "";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	/** what is the status code (0 when there is none), obj the message. */
	public Message toMessage() {
		Message msg = new Message();
		try {
			// "9000" gives 9000. An empty or non-numeric status gives 0.
			msg.what = Integer.parseInt(resultStatus);
		} catch (NumberFormatException e) {
			msg.what = 0;
		}
		msg.obj = memo;
		return msg;
	}
}
