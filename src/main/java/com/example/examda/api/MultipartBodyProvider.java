/*
 * Supplies the multipart body for RequestSender.upload as an array of the params, files and
 * headers maps plus the "utf-8" charset. Finished responses go through RequestSender.stripEntities
 * to drop "&#160;" entities.
 */
package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.BodyProvider;

import java.util.Map;

class MultipartBodyProvider implements BodyProvider {
    final RequestSender sender;
    private final Map params;
    private final Map files;
    private final Map headers;

    MultipartBodyProvider(RequestSender sender, Map params, Map files, Map headers) {
        this.sender = sender;
        this.params = params;
        this.files = files;
        this.headers = headers;
    }

    @Override
    public Object getBody() {
        // Maps go in as given, null included, in the order params, files, headers, charset.
        return new Object[]{params, files, headers, "utf-8"};
    }

    @Override
    public void handleMessage(Message msg) {
        sender.stripEntities(msg);
    }
}
