// Stand-in for the Xiaoneng chat SDK's FunctionItem: one entry of the chat's function panel (plain holder).
package cn.xiaoneng.function;

public class FunctionItem {
    public int iconRes;
    public String name;
}
