/*
 * Builds a tree of UserCourse records from an org.json object. getUserCourse copies the scalar
 * keys and derives a percentage progress from studyCount and courseNum. It then calls itself for
 * every object in the myClassList array and adds each result to the parent's list. The constructor
 * creates that list empty, so it is never null.
 */
package com.example.examda.module.review.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @see 我的选课
 *
 */

public class UserCourse {
    private String classId, className, myClassId, myClassName, coverpic, endDateTime, bzcName,newMyClassId;
    private int courseNum,xieyiId,isExpire,relearn;
    private List<UserCourse> myClassList;
    private int studyCount,progress;//进度

    private int zhuHeTf;

    /**
     * Creating the list here lets getUserCourse and addMyClassList append to it without a null
     * check.
     */
    public UserCourse() {
        myClassList = new ArrayList<UserCourse>();
    }

    /**
     * progress is computed after studyCount and courseNum are set because it reads them back
     * through their getters; computing it earlier would use both defaults of 0 and give 0.
     */
    public static UserCourse getUserCourse(JSONObject json) {
        UserCourse data = new UserCourse();

        data.setClassId(json.optString("classId"));
        data.setClassName(json.optString("className"));
        data.setMyClassId(json.optString("myClassId"));
        data.setMyClassName(json.optString("myClassName"));
        data.setCourseNum(json.optInt("courseNum"));
        data.setCoverpic(json.optString("coverpic"));
        data.setEndDateTime(json.optString("endDateTime"));
        data.setBzcName(json.optString("bzcName"));
        data.setXieyiId(json.optInt("xieyiId"));
        data.setStudyCount(json.optInt("studyCount"));
        data.setZhuHeTf(json.optInt("zhuHeTf"));

        //进度
        data.setProgress((int)((float)data.getStudyCount()/(float)data.getCourseNum()*100));

        data.setNewMyClassId(json.optString("newMyClassId"));

        data.setRelearn(json.optInt("relearn"));
        data.setIsExpire(json.optInt("isExpire"));
        
        // Each array element must be a JSON object: another type throws ClassCastException, and a
        // null element makes the recursive call throw. Nested entries may hold their own
        // myClassList, so the depth of the tree follows the JSON.
        JSONArray array = json.optJSONArray("myClassList");

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                data.addMyClassList(getUserCourse((JSONObject) array.opt(i)));
            }
        }

        return data;
    }

    public int getRelearn() {
		return relearn;
	}

	public void setRelearn(int relearn) {
		this.relearn = relearn;
	}

	public int getIsExpire() {
		return isExpire;
	}

	public void setIsExpire(int isExpire) {
		this.isExpire = isExpire;
	}

	public String getNewMyClassId() {
        return newMyClassId;
    }

    public void setNewMyClassId(String newMyClassId) {
        this.newMyClassId = newMyClassId;
    }

    /**
     * Holds the truncated percentage: studyCount 3 and courseNum 8 give 3/8*100 = 37.5, stored as
     * 37. The value is not capped, so 10 of 8 gives 125. When courseNum is 0, a studyCount of 0
     * gives 0 (NaN cast to int), and a positive studyCount gives Integer.MAX_VALUE.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getZhuHeTf() {
        return zhuHeTf;
    }

    public void setZhuHeTf(int zhuHeTf) {
        this.zhuHeTf = zhuHeTf;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this course.
     */
    public List<UserCourse> getMyClassList() {
        return myClassList;
    }
    
    public void addMyClassList(UserCourse userCourse) {
        this.myClassList.add(userCourse);
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getBzcName() {
        return bzcName;
    }

    public void setBzcName(String bzcName) {
        this.bzcName = bzcName;
    }

    public int getXieyiId() {
        return xieyiId;
    }

    public void setXieyiId(int xieyiId) {
        this.xieyiId = xieyiId;
    }

	public int getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}
	
}
