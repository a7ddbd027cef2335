// Stand-in for the Xiaoneng chat SDK's PushMessage: a pushed chat notice (plain holder).
package cn.xiaoneng.push;

public class PushMessage {
}
