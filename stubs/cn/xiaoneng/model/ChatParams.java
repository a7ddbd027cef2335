// Stand-in for the Xiaoneng chat SDK's ChatParams: the parameters a chat was started with (plain holder).
package cn.xiaoneng.model;

public class ChatParams {
}
