/*
 * Parser used by OrderApi.buildAlipaySign; it returns the msg field after URL-decoding it.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

class BuildAlipaySignCallback implements ResponseParser {
    final OrderApi owner;

    BuildAlipaySignCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        String signStr = json.optString("msg");
        try {
            // Decoding turns percent escapes and plus signs back into characters; for example,
            // a%3Db+c becomes a=b c. If UTF-8 were rejected, the raw string would be returned.
            return URLDecoder.decode(signStr, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            return signStr;
        }
    }
}
