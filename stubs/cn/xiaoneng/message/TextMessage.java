// Stand-in for the Xiaoneng chat SDK's TextMessage: a text message (plain holder).
package cn.xiaoneng.message;

public class TextMessage extends ChatMessage {
}
