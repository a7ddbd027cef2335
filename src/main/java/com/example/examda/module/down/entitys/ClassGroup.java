/*
 * Holds one offline chapter entry: the chapter id and name, plus the class, teacher, year and
 * expiry strings of the class it belongs to, and a checked flag for selection in a list. Every
 * value is a plain field read and written through getters and setters, and nothing here checks or
 * converts it.
 */
package com.example.examda.module.down.entitys;

/**
 * 离线章: a chapter with downloaded videos; its id is the chapter id.
 */
public class ClassGroup {
	private String id;
	private String chapterName;
	private String myClassId;
	private String teacherId;
	private String yearTf;
	private String expireDate;
	/**
	 * Neither constructor sets it, so each new entry starts unchecked until setChecked is called.
	 */
	private boolean checked;

	/**
	 * Leaves every string null; callers then fill the fields through the setters.
	 */
	public ClassGroup() {
	}

	/**
	 * The first argument is the chapter id, which getId and getChapterId both return; checked
	 * stays false.
	 */
	public ClassGroup(String id, String chapterName, String myClassId, String teacherId,
			String yearTf, String expireDate) {
		this.id = id;
		this.chapterName = chapterName;
		this.myClassId = myClassId;
		this.teacherId = teacherId;
		this.yearTf = yearTf;
		this.expireDate = expireDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getYearTf() {
		return yearTf;
	}

	public void setYearTf(String yearTf) {
		this.yearTf = yearTf;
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

	// The cache screen reads the same values under these names.
	public String getChapterId() { return id; }
	public String getClassId() { return myClassId; }
}
