package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.BodyProvider;

import java.util.Map;

/**
 * Gives a GET request its parameters (sent as the URL query) and cleans its answer.
 */
class RequestParamsProvider implements BodyProvider {
    final RequestSender sender;
    private final Map<String, Object> params;

    RequestParamsProvider(RequestSender sender, Map<String, Object> params) {
        this.sender = sender;
        this.params = params;
    }

    @Override
    public Object getBody() {
        // Returns the map it was given, not a copy, so later changes to it show here.
        return params;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every answer message is handed to the sender, which does the cleaning.
        sender.stripEntities(msg);
    }
}
