// Stand-in for the Xiaoneng chat SDK's GoodsMessage: a message about an item (plain holder).
package cn.xiaoneng.message;

public class GoodsMessage extends ChatMessage {
    public String itemInfo;
}
