/*
 * Carries one cart entry's display values as a plain bean: titles, count, image links, dates,
 * remark and status, all read through getters. Only checked and sort have setters, so selection
 * state and ordering are the only values the shown code lets callers change.
 */
package com.example.examda.module.payment.order;

public class CartItem {
    private String title;
    private String subtitle;
    private int count;
    private String cover;
    private String url;
    private int sort;
    private String desc;
    private String date;
    private String remark;
    private int status;
    private String expire;
    private String pic;
    /**
     * Defaults to false, so a new item starts unchecked until setChecked is called.
     */
    private boolean checked;

    // Getters and Setters
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPic() {
        return pic;
    }

    public String getExpire() {
        return expire;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public int getSort() {
        return sort;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }
}
