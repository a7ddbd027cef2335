// Stand-in for the Xiaoneng chat SDK's ChatCallback: what the chat screen does when recording starts.
package cn.xiaoneng.chat;

public interface ChatCallback {
    void interruptPlayback();
}
