// Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest: a share request.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    /** Transaction id. */
    public String a;
    /** The message. */
    public WeiboMultiMessage c;
}
