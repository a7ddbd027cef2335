// Stand-in for the Xiaoneng chat SDK's ImageMessage: an image message (plain holder).
package cn.xiaoneng.message;

public class ImageMessage extends ChatMessage {
    public String picPath;
}
