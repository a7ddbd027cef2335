/*
 * Finishes a skin package download: the file is renamed with a ".zip" suffix, unzipped through
 * SkinLoader using the owning activity's loadUrl, and, when unzip returns non-null, loaded into
 * skinBean. A failed rename skips the unzip and leaves the file under its old name.
 */
package com.example.examda.activity;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

import com.example.examda.skin.SkinLoader;

class ZipDownloadCallback extends AjaxCallBack<File> {
    final SkinConfigCallback owner;

    ZipDownloadCallback(SkinConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
    }

    @Override
    public void onSuccess(File f) {
        super.onSuccess(f);

        // 获得其.zip后缀的名字
        File newFile = new File(f + ".zip");
        if (f.renameTo(newFile)) {

            // 解压
            if (SkinLoader.unzip(owner.activity.hostActivity, newFile.toString(), owner.activity.loadUrl) != null) {
                // A null unzip result leaves skinBean as it was.
                owner.activity.skinBean = SkinLoader.load(owner.activity.hostActivity);
            }
        }
    }
}
