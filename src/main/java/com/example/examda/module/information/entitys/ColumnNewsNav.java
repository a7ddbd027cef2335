/*
 * Describes one navigation column and, through childList, its subcolumns, forming a tree that Gson
 * fills from nested JSON in a single fromJson call. Each column may also carry ClassTagEntity tags
 * in classTagList. Fields are matched to JSON keys by their exact names, so renaming a field
 * leaves it at its default. Missing keys leave ints at 0 and lists null.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ColumnNewsNav implements Serializable{
    
    /**
     * Fixed so that adding fields does not change the serial identity; changing it makes earlier
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6405146718091782645L;

    /**
     * 栏目ID
     */
    private String classId;
    
    /**
     * 栏目名称
     */
    private String classCName;
    
    /**
     * 自动地区标志
     */
    private int showDiquTf;
    
    private String abClassId;
    
    /**
     * tag栏目
     */
    private int tagNum;
    
    /**
     * 关键字
     */
    private String keyWords;
    
    /**
     * 描述
     */
    private String description;
    
    /**
     * 子列表
     */
    private List<ColumnNewsNav> childList;
    
    /**
     * tag栏目列表
     */
    private List<ClassTagEntity> classTagList;
    
    /**
     * Parses nested childList entries to any depth, e.g.
     * {"classId":"1","childList":[{"classId":"2"}]} yields a column whose childList holds one
     * column with classId "2" and a null childList.
     */
    public static ColumnNewsNav getColumnNewsNav(String data){
        Gson gson = new Gson();

        return gson.fromJson(data, ColumnNewsNav.class);
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassCName() {
        return classCName;
    }

    public void setClassCName(String classCName) {
        this.classCName = classCName;
    }

    public int getShowDiquTf() {
        return showDiquTf;
    }

    public void setShowDiquTf(int showDiquTf) {
        this.showDiquTf = showDiquTf;
    }

    public String getAbClassId() {
        return abClassId;
    }

    public void setAbClassId(String abClassId) {
        this.abClassId = abClassId;
    }

    public int getTagNum() {
        return tagNum;
    }

    public void setTagNum(int tagNum) {
        this.tagNum = tagNum;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null when the JSON omits the key, so a missing key and an empty array reach callers
     * differently and both need handling before iterating.
     */
    public List<ColumnNewsNav> getChildList() {
        return childList;
    }

    public void setChildList(List<ColumnNewsNav> childList) {
        this.childList = childList;
    }

    public List<ClassTagEntity> getClassTagList() {
        return classTagList;
    }

    public void setClassTagList(List<ClassTagEntity> classTagList) {
        this.classTagList = classTagList;
    }

	
}
