/*
 * Holds a page number, a page size and a label as plain mutable values; the numbers start at 0 and
 * no range is checked.
 */
package com.example.examda.entitys;

public class Paging {
    private int pageNo; // 页码
    private int pageSize; // 每页对象数量
    private String label;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
