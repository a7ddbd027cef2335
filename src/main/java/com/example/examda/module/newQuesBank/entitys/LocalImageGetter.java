/*
 * Supplies images for Html rendering from a per-user folder under the storage path. If the file
 * for a source URL is already there, it is loaded and sized. Otherwise a background
 * ImageDownloadThread is started and null is returned, so the image can only show on a later
 * render after the download ends.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.example.examda.manager.AppManager;
import com.example.examda.util.ImageCompressor;
import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

class LocalImageGetter implements Html.ImageGetter {
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;			
			// With no storage path, nothing is loaded or downloaded and null is returned.
			String sPath = new InputValidator().getStoragePath();
			if (sPath != null){
				source = new ImageCompressor().fixImageUrl(source);
				// The local name is the part after the last slash, so a source ending in
				// "/img/a.png" maps to "a.png". Two URLs with the same last segment share one
				// local file.
				String fileName = source.substring(source.lastIndexOf("/") + 1, source.length());
				//---------------------------得到在本地的路径-----------------------
				String localPath = new InputValidator().getStoragePath() + AppManager.getInstance().userNick;
				File file = new File(localPath);
				if (!file.exists())
					try{
						file.mkdirs();
					}catch (Exception e){}
				localPath += File.separator + fileName;
				//---------------------------尝试到本地得到图像-----------------------
				File localFile = new File(localPath);
				if (localFile.exists()) {
					drawable = Drawable.createFromPath(localPath);
					if (drawable != null)
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}				 
				else {
					//---------------------------在本地没有找到图像，则开始下载-----------------------
					Thread dt = new ImageDownloadThread(source, fileName);
					dt.start();
				}
			}
        return drawable;
	}

}
