// Stand-in for the Xiaoneng chat SDK's visitor information (obfuscated e.j).
package cn.xiaoneng.e;

public class j {
    /** Nickname. */
    public String a;
    /** Phone number. */
    public String c;
}
