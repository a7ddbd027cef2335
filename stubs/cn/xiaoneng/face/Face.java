// Stand-in for the Xiaoneng chat SDK's Face: one emoticon, its icon and name.
package cn.xiaoneng.face;

public class Face {
    private final int icon;
    private final String name;

    public Face(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
