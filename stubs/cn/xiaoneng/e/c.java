// Stand-in for the Xiaoneng chat SDK's chat parameters (obfuscated e.c).
package cn.xiaoneng.e;

public class c {
    /** Item parameters. */
    public f a = new f();
    public int h;
}
