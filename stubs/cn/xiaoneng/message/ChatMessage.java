// Stand-in for the Xiaoneng chat SDK's ChatMessage: one chat message (plain holder).
package cn.xiaoneng.message;

public class ChatMessage {
    public int msgType;
    public int msgSubType;
    public String msgId;
    public String text;
    public String userId;
    public String userName;
    public String iconUrl;
    public String cityId;
    public long timestamp;
    public boolean isHidden;
    public boolean content;
    public boolean downloading;
}
