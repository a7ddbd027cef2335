package com.example.examda.module.down.entitys;

/**
 * 正在下载的视频: one entry of the download queue, as the DownloadMovieItem table keeps it.
 * downloadState: 3 downloading (or waiting for its turn), 4 paused, 5 failed. While downloading,
 * orderId is the path of the target file.
 */
public class DownloadMovieItem {
	/**
	 * Not set by the constructor.
	 */
	private int id;
	private String courseId;
	private String courseName;
	private String chapterName;
	private String chapterId;
	private String myClassId;
	private String myClassName;
	private String teacherId;
	private String teacherName;
	private String yearTf;
	/**
	 * The constructor leaves it null. DownloadService sets it when loading begins, and removal
	 * skips the file delete while it is null.
	 */
	private String orderId;
	private String expireDate;
	/**
	 * Both start at 0 and are filled by the download callback. The total is the reported length,
	 * or the bytes so far when the server sends none.
	 */
	private long progressCount;
	private long currentProgress;
	private int downloadState;
	private String downloadUrl;
	private String percentage;
	/** Marked for removal from the queue (service type 8). */
	private boolean selected;
	/** Ticked in the edit mode of the download list. */
	private boolean checked;

	public DownloadMovieItem(String courseId, String courseName, String chapterName,
			String chapterId, String myClassId, String myClassName, String teacherId,
			String teacherName, String yearTf, String expireDate, int downloadState,
			String downloadUrl) {
		this.courseId = courseId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.myClassId = myClassId;
		this.myClassName = myClassName;
		this.teacherId = teacherId;
		this.teacherName = teacherName;
		this.yearTf = yearTf;
		this.expireDate = expireDate;
		this.downloadState = downloadState;
		this.downloadUrl = downloadUrl;
	}

	/** Key of the item: class, teacher, chapter and course id with the "new233" suffix. */
	public String getString() {
		// The parts are joined with no separator. DownloadManager matches queue entries by this
		// key, and DownloadService names the target file after it plus ".mp4".
		return myClassId + teacherId + chapterId + courseId + "new233";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getYearTf() {
		return yearTf;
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

	public long getProgressCount() {
		return progressCount;
	}

	public void setProgressCount(long progressCount) {
		this.progressCount = progressCount;
	}

	public long getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(long currentProgress) {
		this.currentProgress = currentProgress;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
