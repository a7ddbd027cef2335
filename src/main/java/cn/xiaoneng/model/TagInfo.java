/*
 * Plain pair of a tag name and a count, with no logic.
 */
package cn.xiaoneng.model;

public class TagInfo {

    public String name;
    public int count;

}
