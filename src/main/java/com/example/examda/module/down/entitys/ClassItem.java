/*
 * Holds one offline class entry: the class id and name, the teacher id and name, the year and
 * expiry strings, a stored video count and a checked flag for list selection. Every value is a
 * plain field with a getter and setter and nothing is validated or converted. The extra getters at
 * the end return the same fields again: the class name, then the teacher name as second line and
 * the stored count as third line.
 */
package com.example.examda.module.down.entitys;

/**
 * 离线内部班级: a class (with its teacher) that has downloaded videos; downCount is the number
 * of videos stored when the class was first saved.
 */
public class ClassItem {
	/**
	 * Neither constructor sets idAuto, so it stays 0 until setIdAuto is called.
	 */
	private int idAuto;
	private String myClassId;
	private String myClassName;
	private String teacherId;
	private String teacherName;
	private String yearTf;
	/**
	 * Kept as text, not as a number, so getTertiaryText passes the same string on without any
	 * formatting.
	 */
	private String downCount;
	private String expireDate;
	/**
	 * False in both constructors; only setChecked changes it.
	 */
	private boolean checked;

	public ClassItem() {
	}

	/**
	 * Sets every field except idAuto and checked.
	 */
	public ClassItem(String myClassId, String myClassName, String teacherId, String teacherName,
			String yearTf, String downCount, String expireDate) {
		this.myClassId = myClassId;
		this.myClassName = myClassName;
		this.teacherId = teacherId;
		this.teacherName = teacherName;
		this.yearTf = yearTf;
		this.downCount = downCount;
		this.expireDate = expireDate;
	}

	public int getIdAuto() {
		return idAuto;
	}

	public void setIdAuto(int idAuto) {
		this.idAuto = idAuto;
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

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getYearTf() {
		return yearTf;
	}

	public void setYearTf(String yearTf) {
		this.yearTf = yearTf;
	}

	public String getDownCount() {
		return downCount;
	}

	public void setDownCount(String downCount) {
		this.downCount = downCount;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	// The offline class list reads the same values under these names.
	public String getClassId() { return myClassId; }
	public String getClassName() { return myClassName; }
	public String getSecondaryText() { return teacherName; }
	public String getTertiaryText() { return downCount; }
}
