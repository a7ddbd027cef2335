package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.BodyProvider;

import java.util.Map;

/**
 * Hands params, files, headers and the charset to the requester as one array, in this order.
 */
class MultipartBodyProvider implements BodyProvider {
    final RequestSender sender;
    private final Map params;
    private final Map files;
    private final Map headers;

    MultipartBodyProvider(RequestSender sender1, Map params1, Map files1, Map headers1) {
        this.sender = sender1;
        this.params = params1;
        this.files = files1;
        this.headers = headers1;
    }

    @Override
    public Object getBody() {
        // The requester reads elements by position, so this order must be kept.
        return new Object[]{params, files, headers, "utf-8"};
    }

    @Override
    public void handleMessage(Message msg) {
        sender.stripEntities(msg);
    }
}
