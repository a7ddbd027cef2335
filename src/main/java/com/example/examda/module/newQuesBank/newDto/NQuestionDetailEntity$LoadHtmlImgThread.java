/*
 * Downloads one image on its own thread: the constructor stores the image URL and target file
 * name, and start() then runs the download away from the caller's thread.
 */
package com.example.examda.module.newQuesBank.newDto;

import android.annotation.SuppressLint;

import com.bravoza.library.methods.download.FileDownloader;

class NQuestionDetailEntity$LoadHtmlImgThread extends Thread {
   private String imgUrl;
   private String filename;
   
   public NQuestionDetailEntity$LoadHtmlImgThread(String imgUrl, String filename) {
      this.imgUrl = imgUrl;
      this.filename = filename;
   }
   
   @SuppressLint("SdCardPath")
   @Override
   public void run() {
      FileDownloader downloader = new FileDownloader();
      // The call runs synchronously inside run, so the thread finishes only once downloadFile
      // returns.
      downloader.downloadFile(imgUrl,filename,"/.233/233/TIKU");
      super.run();
   }
}
