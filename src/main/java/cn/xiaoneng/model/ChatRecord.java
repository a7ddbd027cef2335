/*
 * Plain holder of a key, a value and an integer type, with no logic.
 */
package cn.xiaoneng.model;

public class ChatRecord {

    public String key = null;

    public String value = null;

    public int type = 0;

}
