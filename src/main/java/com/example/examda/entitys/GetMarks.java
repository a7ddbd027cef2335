/*
 * Holds one exam class and, in childList, the classes under it as further GetMarks objects, so the
 * classes form a tree. getExamMarks reads every field from one JSON object and calls itself for
 * each entry of "childList", passing the same context down. Plain getters and setters then read or
 * change single fields. As built by getExamMarks, childList is an ArrayList, so the tree can be
 * serialized with its root.
 */
package com.example.examda.entitys;

import android.content.Context;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An exam class ("marks"): ids and names, the question-bank, course and book flags, and the classes
 * under it. Kept in the marks table and the session, and passed in Intents.
 */
public class GetMarks implements Serializable {
    private String classId;
    private String newsClassId;
    private String classCname;
    private String classEname;
    private String courseClassId;
    private String parentId;
    /**
     * Read and written through getCourseShow and setCourseShow, whose names drop the "is" prefix.
     */
    private int isCourseShow;
    private int tikuFlag;
    private int vipTypes;
    private int isBookEnable;
    /**
     * type1 to type9 are nine separate ints, each read from the JSON key of the same name and 0
     * when that key is absent.
     */
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;
    private int type7;
    private int type8;
    private int type9;
    /**
     * Null on an object made with new until setChildList runs; never null from getExamMarks.
     */
    private List<GetMarks> childList;

    /**
     * A class from its JSON object, with the classes under it ("childList") read the same way.
     */
    public static GetMarks getExamMarks(Context context, JSONObject json) {
        // Each setter writes only its own field, so the order of the calls below does not change
        // the result.
        GetMarks marks = new GetMarks();
        // Missing string keys give "", so no String field set here is left null.
        marks.setClassId(json.optString("classId"));
        marks.setNewsClassId(json.optString("newsClassId"));
        marks.setClassCname(json.optString("classCname"));
        marks.setClassEname(json.optString("classEname"));
        marks.setCourseClassId(json.optString("courseClassId"));
        marks.setParentId(json.optString("parentId"));
        // Each optInt gives 0 for a missing or non-numeric value and converts a numeric string, so
        // "1" and 1 both read as 1.
        marks.setCourseShow(json.optInt("isCourseShow"));
        marks.setTikuFlag(json.optInt("tikuFlag"));
        marks.setVipTypes(json.optInt("vipTypes"));
        marks.setIsBookEnable(json.optInt("isBookEnable"));
        marks.setType1(json.optInt("type1"));
        marks.setType2(json.optInt("type2"));
        marks.setType3(json.optInt("type3"));
        marks.setType4(json.optInt("type4"));
        marks.setType5(json.optInt("type5"));
        marks.setType6(json.optInt("type6"));
        marks.setType7(json.optInt("type7"));
        marks.setType8(json.optInt("type8"));
        marks.setType9(json.optInt("type9"));
        List<GetMarks> children = new ArrayList<GetMarks>();
        // Each child is parsed by this same method, so nested classes are read to the depth the
        // JSON has. Each entry must be a JSON object, as optJSONObject gives null otherwise and
        // that null is read at once.
        JSONArray array = json.optJSONArray("childList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                children.add(getExamMarks(context, array.optJSONObject(i)));
            }
        }
        // Example: {"classId":"a","childList":[{"classId":"b"}]} gives class a with one child b,
        // and b gets an empty childList because its JSON has no such key.
        marks.setChildList(children);
        return marks;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getNewsClassId() {
        return newsClassId;
    }

    public void setNewsClassId(String newsClassId) {
        this.newsClassId = newsClassId;
    }

    public String getClassCname() {
        return classCname;
    }

    public void setClassCname(String classCname) {
        this.classCname = classCname;
    }

    public String getClassEname() {
        return classEname;
    }

    public void setClassEname(String classEname) {
        this.classEname = classEname;
    }

    public String getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(String courseClassId) {
        this.courseClassId = courseClassId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getCourseShow() {
        return isCourseShow;
    }

    public void setCourseShow(int isCourseShow) {
        this.isCourseShow = isCourseShow;
    }

    public int getTikuFlag() {
        return tikuFlag;
    }

    public void setTikuFlag(int tikuFlag) {
        this.tikuFlag = tikuFlag;
    }

    public int getVipTypes() {
        return vipTypes;
    }

    public void setVipTypes(int vipTypes) {
        this.vipTypes = vipTypes;
    }

    public int getIsBookEnable() {
        return isBookEnable;
    }

    public void setIsBookEnable(int isBookEnable) {
        this.isBookEnable = isBookEnable;
    }

    public int getType1() {
        return type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public int getType3() {
        return type3;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }

    public int getType4() {
        return type4;
    }

    public void setType4(int type4) {
        this.type4 = type4;
    }

    public int getType5() {
        return type5;
    }

    public void setType5(int type5) {
        this.type5 = type5;
    }

    public int getType6() {
        return type6;
    }

    public void setType6(int type6) {
        this.type6 = type6;
    }

    public int getType7() {
        return type7;
    }

    public void setType7(int type7) {
        this.type7 = type7;
    }

    public int getType8() {
        return type8;
    }

    public void setType8(int type8) {
        this.type8 = type8;
    }

    public int getType9() {
        return type9;
    }

    public void setType9(int type9) {
        this.type9 = type9;
    }

    public List<GetMarks> getChildList() {
        return childList;
    }

    public void setChildList(List<GetMarks> childList) {
        this.childList = childList;
    }
}
