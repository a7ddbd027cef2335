// Stand-in for the Xiaoneng chat SDK's StatusUiListener: file and connection status for the host app's UI.
package cn.xiaoneng.api;

public interface StatusUiListener {
    void onFileUpdate(String name, String size, String url, int status);

    void onConnectionError(int errorCode);
}
