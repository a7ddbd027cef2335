/*
 * Finishes a download by renaming the file to its own path plus ".json"; a failed rename leaves
 * the file under its old name with no further action, and download failures go to the superclass
 * handler.
 */
package com.example.examda.activity;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class JsonDownloadCallback extends AjaxCallBack<File> {
    final SkinConfigCallback owner;

    JsonDownloadCallback(SkinConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
    }

    @Override
    public void onSuccess(File f) {

        // 获得其.json后缀的名字
        File newFile = new File(f + ".json");
        f.renameTo(newFile);
    }
}
