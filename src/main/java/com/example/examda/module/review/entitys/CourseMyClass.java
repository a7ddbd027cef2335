/*
 * Models a course package or course as a tree node that also keeps references to its list adapter
 * and row views, so selecting a node can restyle its row directly. getCourseMyClass fills the
 * fields from an org.json object and recursively adds nodes from the "children" and "myClass"
 * arrays into one children list. setSelect both stores the flag and recolours the attached
 * TextViews, while notifyDataSetChanged forwards to the attached adapter. The adapter, view and
 * TextViews are set by UI code, not by the JSON factory.
 */
package com.example.examda.module.review.entitys;

import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseMyClass implements Serializable {
	private static final long serialVersionUID = 6112368261495060231L;
	
	
	private BaseAdapter adapter;
	
	/**
	 * Does nothing until setAdapter has been called, so a node without an adapter can be updated
	 * without a null check by the caller.
	 */
	public void notifyDataSetChanged(){
		if(adapter!=null)
			adapter.notifyDataSetChanged();
	}
	public BaseAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(BaseAdapter baseAdapter) {
		this.adapter = baseAdapter;
	}
	
	private View view;
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
	}
	private TextView textView1;
	private TextView textView2;
	public TextView getTextView1() {
		return textView1;
	}
	public void setTextView1(TextView textView1) {
		this.textView1 = textView1;
	}
	public TextView getTextView2() {
		return textView2;
	}
	public void setTextView2(TextView textView2) {
		this.textView2 = textView2;
	}
	private boolean isSelect=false;
	public boolean isSelect() {
		return isSelect;
	}
	/**
	 * Recolouring needs textView1: if it is null, textView2 is left unchanged even when set.
	 * Selecting sets textView1's text and textView2's background to #e13b29; deselecting sets the
	 * text to #333333 and the background to transparent. The flag is stored in every case.
	 */
	public void setSelect(boolean isSelect) {
		if(textView1!=null){
			if(isSelect){
				textView1.setTextColor(Color.parseColor("#e13b29"));
				if(textView2!=null){
					textView2.setBackgroundColor(Color.parseColor("#e13b29"));
				}
			}else{
				textView1.setTextColor(Color.parseColor("#333333"));
				if(textView2!=null){
					textView2.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}
		this.isSelect = isSelect;
	}
	//包主编
	private String bzNum="";
	private String bzName="";
	
	
	//课程
	private String myClassId="";
	private String courseId="";
	private String myClassName="";
	private int goodPrice;
	private int oldPrice;
	private String teacher="";
	private int courseNum;
	private String coverpic="";
	private int isBuy;
	private int studyCount;
	
	private String yxq="";
	public String getYxq() {
		return yxq;
	}
	public void setYxq(String yxq) {
		this.yxq = yxq;
	}



	/**
	 * Holds entries from both "children" and "myClass" arrays in parse order; the diamond operator
	 * needs Java 7 or later.
	 */
	private List<CourseMyClass> children=new ArrayList<>();
	
	
	
	
	public int getGiveBook() {
		return giveBook;
	}
	public void setGiveBook(int giveBook) {
		this.giveBook = giveBook;
	}
	public int getExclusive() {
		return exclusive;
	}
	public void setExclusive(int exclusive) {
		this.exclusive = exclusive;
	}
	private int giveBook;
	private int exclusive;
	public String getExplain() {
		return explain;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	private String explain="";
	//我的课程
	
	private boolean isSelect2=false;
	
	
	/**
	 * A second selection flag with no effect on any view, unlike isSelect.
	 */
	public boolean isSelect2() {
		return isSelect2;
	}
	public void setSelect2(boolean isSelect2) {
		this.isSelect2 = isSelect2;
	}
	private int zhuheTf;
	
	
	public int getZhuheTf() {
		return zhuheTf;
	}
	public void setZhuheTf(int zhuheTf) {
		this.zhuheTf = zhuheTf;
	}
	/**
	 * Missing string keys become "" and missing int keys 0, since every field is read with
	 * optString or optInt; prices are read as whole ints.
	 */
	public static CourseMyClass getCourseMyClass(JSONObject object){
		CourseMyClass courseMyClass=new CourseMyClass();
		courseMyClass.setBzNum(object.optString("bzNum"));
		courseMyClass.setBzName(object.optString("bzName"));
		courseMyClass.setExplain(object.optString("explain"));
		
		courseMyClass.setMyClassId(object.optString("myClassId"));
		courseMyClass.setCourseId(object.optString("courseId"));
		courseMyClass.setMyClassName(object.optString("myClassName"));
		courseMyClass.setGoodPrice(object.optInt("goodPrice"));
		courseMyClass.setOldPrice(object.optInt("oldPrice"));
		courseMyClass.setGiveBook(object.optInt("giveBook"));
		courseMyClass.setExclusive(object.optInt("exclusive"));
		courseMyClass.setTeacher(object.optString("teacher"));
		courseMyClass.setCourseNum(object.optInt("courseNum"));
		courseMyClass.setCoverpic(object.optString("coverpic"));
		courseMyClass.setIsBuy(object.optInt("isBuy"));
		courseMyClass.setStudyCount(object.optInt("studyCount"));
		courseMyClass.setZhuheTf(object.optInt("zhuheTf"));
		courseMyClass.setYxq(object.optString("yxq"));
		
		// Each array element must be a JSON object for the cast; it is parsed by this same method,
		// so nested levels are followed recursively.
		JSONArray children = object.optJSONArray("children");
		if (children!=null) {
			for(int i = 0;i<children.length() ;i++){
				courseMyClass.addChildren(CourseMyClass.getCourseMyClass((JSONObject) children.opt(i)));
			}
		}
		
		// Appended after "children": with 1 children item and 2 myClass items, getChildren returns
		// 3 nodes, the children item first.
		JSONArray myClass = object.optJSONArray("myClass");
		if (myClass!=null) {
			for(int i = 0;i<myClass.length() ;i++){
				courseMyClass.addChildren(CourseMyClass.getCourseMyClass((JSONObject) myClass.opt(i)));
			}
		}
		return courseMyClass;
	}
	
	public static long getSerialversionuid(){
		return serialVersionUID;
	}
	
	public String getBzNum() {
		return bzNum;
	}
	public void setBzNum(String bzNum) {
		this.bzNum = bzNum;
	}
	
	public String getBzName() {
		return bzName;
	}
	public void setBzName(String bzName) {
		this.bzName = bzName;
	}
	public String getMyClassId() {
		return myClassId;
	}
	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}
	public String getCourseId() {
		return courseId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public String getMyClassName() {
		return myClassName;
	}
	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}
	public int getGoodPrice() {
		return goodPrice;
	}
	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}
	public int getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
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
	public int getIsBuy() {
		return isBuy;
	}
	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}
	public int getStudyCount() {
		return studyCount;
	}
	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}
	/**
	 * Returns the live list, so a caller adding or removing entries changes this node's children.
	 */
	public List<CourseMyClass> getChildren() {
		return children;
	}
	
	/**
	 * Appends after the existing entries without removing duplicates; a null list argument makes
	 * addAll throw.
	 */
	public void addAllChildren(List<CourseMyClass> children){
		this.children.addAll(children);
	}
	
	public void addChildren(CourseMyClass courseMyClass){
		this.children.add(courseMyClass);
	}
}
