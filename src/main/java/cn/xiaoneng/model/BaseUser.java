/*
 * Holds the profile fields shared by agent and visitor users; numbers start at 0 and strings at
 * null until a parser fills them.
 */
package cn.xiaoneng.model;

public abstract class BaseUser {

    /**
     * Set to 1 by AgentUser.fromJson and to 0 by VisitorUser.fromJson.
     */
    public int sourceType = 1;

    public String userId = null;

    public String userName = null;

    public String iconUrl = null;
    public String iconPath = null;

    public boolean isSelf = false;

    public String signature = null;

    public int status = 0;

    public int age = 0 ;

    public int sex = 0 ;

    public int isEnter = 0;

}
