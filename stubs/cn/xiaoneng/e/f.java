// Stand-in for the Xiaoneng chat SDK's item parameters of a chat (obfuscated, held by e.c.a).
package cn.xiaoneng.e;

public class f {
    public int a;
    public int b;
    public int c;
    /** Item id or name. */
    public String d;
}
