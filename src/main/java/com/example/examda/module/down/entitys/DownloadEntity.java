package com.example.examda.module.down.entitys;

/**
 * 离线课程明细: one downloaded video as the offline database keeps it. The id is the course
 * id, orderId the path of the downloaded file, expireDate the order of the video in its chapter
 * followed by "&&" and its quality (0 free listen, 1 fluent, 2 high definition).
 */
public class DownloadEntity {
	private String id;
	private String courseName;
	private String chapterId;
	private String myClassId;
	private String teacherId;
	private String yearTf;
	private String orderId;
	private String expireDate;
	private boolean checked;

	public DownloadEntity() {
	}

	/**
	 * The argument order differs from the fields: courseName comes before courseId, and courseId
	 * goes into id.
	 */
	public DownloadEntity(String courseName, String courseId, String chapterId, String myClassId,
			String teacherId, String yearTf, String orderId, String expireDate) {
		this.courseName = courseName;
		this.id = courseId;
		this.chapterId = chapterId;
		this.myClassId = myClassId;
		this.teacherId = teacherId;
		this.yearTf = yearTf;
		this.orderId = orderId;
		this.expireDate = expireDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	// The cache and study record screens read the same values under these names.
	public String getCourseId() { return id; }
	/**
	 * getTitle and getName both return courseName. getVid and getTypeInfo both return expireDate,
	 * the order and quality joined by "&&".
	 */
	public String getTitle() { return courseName; }
	public String getName() { return courseName; }
	public String getParentId() { return chapterId; }
	public String getClassId() { return myClassId; }
	/**
	 * Returns the local file path kept in orderId.
	 */
	public String getUrl() { return orderId; }
	public String getVid() { return expireDate; }
	public String getTypeInfo() { return expireDate; }
}
