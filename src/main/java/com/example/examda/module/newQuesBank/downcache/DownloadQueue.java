/*
 * Process-wide holder of the download list. setDownloads replaces the list reference, so code
 * still holding the old list stops seeing changes made through this holder.
 */
package com.example.examda.module.newQuesBank.downcache;

import com.example.examda.module.newQuesBank.entitys.AudioDownload;

import java.util.ArrayList;
import java.util.List;

//下载队列
public class DownloadQueue {
	private static DownloadQueue instance = null;
	private AudioDownload current;// 当前下载项
	private List<AudioDownload> downloads = new ArrayList<AudioDownload>();
	/**
	 * Creates the holder on the first call; later calls return the same instance.
	 */
	public static DownloadQueue getInstance() {
		if (instance == null) 
			instance = new DownloadQueue();
		return instance;
	}
	
	public List<AudioDownload> getDownloads() {
		return downloads;
	}	
	
	public void setDownloads(List<AudioDownload> downloads) {
		this.downloads = downloads;
	}
	
	public AudioDownload getCurrent() {
		return current;
	}
	
	public void addDownload(AudioDownload ad){
		this.downloads.add(ad);
	}

}
