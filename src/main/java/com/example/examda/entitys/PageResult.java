/*
 * Holds one page of a list answer plus the extras some screens need, as a bean whose getters and
 * setters accept and return several names for the same stored value. The total is one field, read
 * as count, total, totalCount or allNoteCount. The page index is one field, read as pageIndex,
 * pgIndex, page, pageNumber or currentPage. The page content is one untyped field that is written
 * as a list or as data and read back through either name. No method checks or copies what it
 * stores.
 */
package com.example.examda.entitys;

import java.util.List;

/**
 * One page of a list answer: the total ("count"), the page index ("pageIndex" or "pgIndex") and
 * size ("pgSize"), the page's content (the items of "list", or a single item or a map, written as
 * list or data and read by either name), and what some screens get besides (a second list,
 * descriptions and counts).
 */
public class PageResult<T> {
    /**
     * The only total: getCount, getTotal, getTotalCount and getAllNoteCount all read it, and
     * setCount or setAllNoteCount overwrite it for all of them.
     */
    private int count;
    private int pageIndex;
    private int pageSize;
    /**
     * Shared by setList and setData, so whichever ran last decides what getList, getItems, getData
     * and getExtra see.
     */
    private Object data;
    private List groupList;
    private List labelList;
    private Object commentList;
    private Object commentModel;
    private Object courseTables;
    private Object teacherTables;
    private String topDescription;
    private String cpmDescription;
    private int myNoteCount;
    private Boolean delFlag;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() { return count; }

    public int getTotalCount() { return count; }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPgIndex(int pgIndex) { setPageIndex(pgIndex); }

    public int getPgIndex() { return pageIndex; }

    public int getPage() { return pageIndex; }

    public int getPageNumber() { return pageIndex; }

    public int getCurrentPage() { return pageIndex; }

    /**
     * Rounds up: count 25 with pageSize 10 gives 25 / 10 = 2, plus 1 for the remainder 5, so 3
     * pages. Count 20 gives exactly 2. A pageSize of zero or less gives 0 and avoids dividing by
     * zero.
     */
    public int getTotalPages() { return pageSize > 0 ? count / pageSize + (count % pageSize == 0 ? 0 : 1) : 0; }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPgSize(int pgSize) { setPageSize(pgSize); }

    public int getPgSize() { return pageSize; }

    @SuppressWarnings("unchecked")
    public List<T> getList() {
        // The cast is checked at runtime only against List, so getList throws ClassCastException
        // when setData stored something that is not a List. The element type is not checked.
        return (List<T>) data;
    }

    public void setList(List<T> list) {
        this.data = list;
    }

    public List<T> getItems() { return getList(); }

    @SuppressWarnings("unchecked")
    public T getData() {
        // Because of erasure this cast is not checked here. A wrong type fails only where the
        // caller assigns the result to a concrete type.
        return (T) data;
    }

    public Object getExtra() { return data; }

    public void setData(Object data) {
        this.data = data;
    }

    public List getGroupList() {
        return groupList;
    }

    public void setGroupList(List groupList) {
        this.groupList = groupList;
    }

    /**
     * The same groupList, under the name getExtraData. getHotList below does the same for
     * labelList.
     */
    public List getExtraData() { return groupList; }

    public List getLabelList() {
        return labelList;
    }

    public void setLabelList(List labelList) {
        this.labelList = labelList;
    }

    public List getHotList() { return labelList; }

    public Object getCommentList() {
        return commentList;
    }

    public void setCommentList(Object commentList) {
        this.commentList = commentList;
    }

    public Object getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(Object commentModel) {
        this.commentModel = commentModel;
    }

    /**
     * courseTables has no getter of its own and is read only here. teacherTables is read only
     * through getSecondEntity.
     */
    public Object getFirstEntity() { return courseTables; }

    public void setCourseTables(Object courseTables) {
        this.courseTables = courseTables;
    }

    public Object getSecondEntity() { return teacherTables; }

    public void setTeacherTables(Object teacherTables) {
        this.teacherTables = teacherTables;
    }

    public String getTopDescription() {
        return topDescription;
    }

    public void setTopDescription(String topDescription) {
        this.topDescription = topDescription;
    }

    public String getCpmDescription() {
        return cpmDescription;
    }

    public void setCpmDescription(String cpmDescription) {
        this.cpmDescription = cpmDescription;
    }

    /** A notes page's total ("allNoteCount") is its count. */
    public int getAllNoteCount() {
        return count;
    }

    public void setAllNoteCount(int allNoteCount) {
        this.count = allNoteCount;
    }

    public int getMyNoteCount() {
        return myNoteCount;
    }

    public void setMyNoteCount(int myNoteCount) {
        this.myNoteCount = myNoteCount;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }
}
