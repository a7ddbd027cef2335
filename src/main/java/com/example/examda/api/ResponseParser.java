/*
 * The contract each response parser fulfils: ResponseHandler hands it the decoded JSON and stores
 * whatever it returns in Message.obj.
 */
package com.example.examda.api;

import org.json.JSONObject;

public interface ResponseParser {

    Object parse(JSONObject json);

}
