/*
 * Builds a course detail model from one JSON response. getCourseNewContent reads the scalar fields
 * from the nested "myClass" object, the label strings from the "myClassLable" array and the
 * entries of the "huoDong" array, each turned into a Coupon2 by Coupon2.fromJson. Each of the
 * three sections is optional and is read independently of the others. The two lists are filled
 * only through the add methods, in array order.
 */
package com.example.examda.module.review.entitys;

import com.example.examda.entitys.Coupon2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *新的课程详情的类
 */
public class CourseNewContent {

	//返回参数:myClass
	private String myClassId ;//课程ID
	private String myClassName ;//课程名称
	private int isFavor ;//是否被收藏
	private String coverPic ;//课程图片
	private String courseNum ;//课程节数
	private String studyNum ;//课程学习人数
	private String jieShao ;//课程介绍
	private int goodPrice ;//优惠价格
	private int oldPrice ;//课程原来的价格
	private String teacher ;//老师名字
	private String yearth ;
	private String taolunCount ;//讨论数量
	private int star ;//课程星级
	
	//参数：huoDong
	private List<Coupon2> huoDong ;
	//参数：myClassLable
	private List<String> myClassLable ;
	
	/**
	 * Both lists are created here, and no setter replaces them. So the getters never return null,
	 * and the parser's add calls can append straight away.
	 */
	public CourseNewContent(){
		huoDong = new ArrayList<Coupon2>() ;
		myClassLable = new ArrayList<String>() ;
	}
	
	/**
	 * json must not be null, because optJSONObject and optJSONArray are called on it directly.
	 * Inside "myClass", a missing or non-numeric int key such as "goodPrice" reads as 0, and a
	 * missing string key reads as the library's default string. An absent price is therefore
	 * stored the same way as a price of 0.
	 */
	public static CourseNewContent getCourseNewContent(JSONObject json){
		CourseNewContent course = new CourseNewContent() ;
		
		//其实就是返回参数myClass
		JSONObject myClass = json.optJSONObject("myClass") ;
		// When "myClass" is missing or is not an object, optJSONObject gives null. Every scalar
		// field then keeps its unset value: null for strings and 0 for ints.
		if(myClass != null){
			course.setMyClassId(myClass.optString("myClassId"));
			course.setMyClassName(myClass.optString("myClassName"));
			course.setIsFavor(myClass.optInt("isFavor"));
			course.setCoverPic(myClass.optString("coverPic"));
			course.setCourseNum(myClass.optString("courseNum"));
			course.setStudyNum(myClass.optString("studyNum"));
			course.setJieShao(myClass.optString("jieShao"));
			course.setGoodPrice(myClass.optInt("goodPrice"));
			course.setOldPrice(myClass.optInt("oldPrice"));
			course.setTeacher(myClass.optString("teacher"));
			course.setYearth(myClass.optString("yearth"));
			course.setTaolunCount(myClass.optString("taolunCount"));
			course.setStar(myClass.optInt("star"));
		}
		
		//返回参数myClassLable
		JSONArray myClassLable = json.optJSONArray("myClassLable") ;
		if(myClassLable != null){
			// Labels keep the array order. optString turns non-string entries into text, so a
			// numeric entry 3 is stored as "3".
			for(int t=0;t<myClassLable.length();t++){
				course.addMyClassLable(myClassLable.optString(t));
			}
		}
		
		//返回参数huoDong
		JSONArray huoDong = json.optJSONArray("huoDong") ;
		if(huoDong != null){
			for(int m=0;m<huoDong.length();m++){
				// Each element must be a JSON object. Anything else, including a JSON null (which
				// opt returns as a non-null placeholder), fails the cast with ClassCastException
				// and aborts the whole parse.
				Coupon2 coupon = Coupon2.fromJson((JSONObject) huoDong.opt(m)) ;
				course.addHuoDong(coupon);
			}
		}
		
		return course ;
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

	public int getIsFavor() {
		return isFavor;
	}

	public void setIsFavor(int isFavor) {
		this.isFavor = isFavor;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public String getStudyNum() {
		return studyNum;
	}

	public void setStudyNum(String studyNum) {
		this.studyNum = studyNum;
	}

	public String getJieShao() {
		return jieShao;
	}

	public void setJieShao(String jieShao) {
		this.jieShao = jieShao;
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

	public String getYearth() {
		return yearth;
	}

	public void setYearth(String yearth) {
		this.yearth = yearth;
	}

	public String getTaolunCount() {
		return taolunCount;
	}

	public void setTaolunCount(String taolunCount) {
		this.taolunCount = taolunCount;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	/**
	 * Returns the internal list itself, so a caller that changes it changes this object.
	 */
	public List<Coupon2> getHuoDong() {
		return huoDong;
	}

	/**
	 * Appends with no checks, so null or duplicate entries are kept in the order they arrive.
	 */
	public void addHuoDong(Coupon2 coupon) {
		this.huoDong.add(coupon);
	}

	public List<String> getMyClassLable() {
		return myClassLable;
	}

	public void addMyClassLable(String str) {
		this.myClassLable.add(str);
	}
	
	
}
