/*
 * Plain mutable holder for one chat entry's display text, avatar, url, priority and status, with
 * no behavior of its own.
 */
package cn.xiaoneng.util;

public class ChatInfo {
    public String name;

    public String title;

    public String content;

    public String avatar;

    public int priority;

    public int status;

    public String url;
}
