/*
 * Thread that fetches one image from url into fileName through FileDownloader, passing the user
 * nick held by AppManager as the third argument.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.annotation.SuppressLint;

import com.example.examda.manager.AppManager;
import com.bravoza.library.methods.download.FileDownloader;

/** 图片下载独立线程 */
class ImageDownloadThread extends Thread {
	private String url;
	private String fileName;
	
	public ImageDownloadThread(String url, String fileName){
		this.url = url;
		this.fileName = fileName;
	}

	@Override
    @SuppressLint("SdCardPath")
	public void run() {	   
		// The download runs on this thread, so it blocks only this thread. super.run() afterwards
		// does nothing because no Runnable was given.
		new FileDownloader().download(url, fileName, AppManager.getInstance().userNick);
		super.run();
    }
}
