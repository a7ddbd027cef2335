// Stand-in for the Xiaoneng chat SDK's GoodsInfo: the item a chat is about (plain holder).
package cn.xiaoneng.model;

public class GoodsInfo {
    public String name;
    public String imageUrl;
    public String url;
    public String price;
    public String size;
    public String color;
}
