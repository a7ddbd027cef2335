/*
 * Plain holder of a session id, type, url and three state flags, with no logic.
 */
package cn.xiaoneng.model;

public class SessionInfo {

    public String sessionId;
    public int type;
    public String url;
    public boolean isTransferred;
    public boolean isActive;
    public boolean isClosed;

}
