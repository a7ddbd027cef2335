/*
 * Holds the state of one audio download for a paper section: a selection flag, a display
 * percentage, byte counts, a download state code, the paper and section ids, the local and remote
 * locations, and the DownloadFile it is tied to. Every field is a plain get/set pair with no
 * checks, so callers keep currentProgress and progressCount consistent with each other. Because
 * the class is Serializable, the whole object can be passed between components. getString builds
 * the text key that identifies the item.
 */
package com.example.examda.module.newQuesBank.entitys;

import com.example.examda.module.down.service.DownloadFile;

import java.io.Serializable;

public class AudioDownload implements Serializable {

	private static final long serialVersionUID = 4673881577126150755L;
	/**
	 * A plain flag for whether the item is marked. Nothing in this class reads it.
	 */
	private boolean isSelected;
	/**
	 * Kept as text, apart from the numeric counts. Nothing here derives it from currentProgress
	 * and progressCount, so whoever updates the counts also sets this value.
	 */
	private String percentage;
	//文件大小
	private long progressCount;
	//当前下载进度
	private long currentProgress;
	//当前下载状态
	private int downloadState;
	//试卷id
	private String paperId;
	//试卷部分id
	private String examId;
	//本地下载地址
	private String downlocalUrl;
	//网络地址
	private String netAddress;

	private DownloadFile downloadFile;

	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getPercentage() {
		return percentage;
	}
	public void setPercentage(String percentage) {
		this.percentage = percentage;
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
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public String getDownlocalUrl() {
		return downlocalUrl;
	}
	public void setDownlocalUrl(String downlocalUrl) {
		this.downlocalUrl = downlocalUrl;
	}
	public String getNetAddress() {
		return netAddress;
	}
	public void setNetAddress(String netAddress) {
		this.netAddress = netAddress;
	}
	public DownloadFile getDownloadFile() {
		return downloadFile;
	}
	public void setDownloadFile(DownloadFile downloadFile) {
		this.downloadFile = downloadFile;
	}
	/**
	 * Joins the two ids with an underscore. For example, paperId "12" and examId "3" give "12_3".
	 * A null id shows up as the text "null" in the key.
	 */
	public String getString(){
		return paperId+"_"+examId;
	}
}
