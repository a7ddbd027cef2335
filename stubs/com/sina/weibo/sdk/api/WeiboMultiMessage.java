// Stand-in for the Weibo SDK's WeiboMultiMessage: the media of a share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    /** The shared web page. */
    public WebpageObject c;
}
