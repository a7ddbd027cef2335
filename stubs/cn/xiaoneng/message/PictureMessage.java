// Stand-in for the Xiaoneng chat SDK's PictureMessage: a picture message (plain holder).
package cn.xiaoneng.message;

public class PictureMessage extends ChatMessage {
    public String pictureType;
    public String customTitle;
    public String picPath;
}
