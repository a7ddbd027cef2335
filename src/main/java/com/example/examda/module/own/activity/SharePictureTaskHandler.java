/*
 * Captures the current WebView page as an image, uploads it, and then opens the share dialog for
 * the page with the uploaded image's URL. doRequest does the capture, the file write and the
 * upload. onSuccess shares with message.obj as the image URL, and onFailure falls back to a fixed
 * icon URL. A loading dialog on the activity reached through outer.owner covers the request and is
 * dismissed in onFinish.
 */
package com.example.examda.module.own.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.utils.BitmapUtil;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

class SharePictureTaskHandler extends NetworkCallback {

    final BindStartClickListener outer;

    SharePictureTaskHandler(BindStartClickListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onStart() {
        // Any dialog already in the shared loadingDialog field is dismissed before the field is
        // replaced, so an earlier one is not left on screen.
        if (outer.owner.activity.loadingDialog != null) {
            outer.owner.activity.loadingDialog.dismiss();
        }
        outer.owner.activity.loadingDialog = new LoadingDialog(outer.owner.activity.hostActivity, R.string.text_loading_submit, false);
    }

    @Override
    public void onFinish() {
        if (outer.owner.activity.loadingDialog != null) {
            outer.owner.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        this.shareLink("http://img.studyhub.example/m/img/app/512.android.png");
    }

    @Override
    public void onSuccess(Message message) {
        shareLink(message.obj.toString());
    }

    private void shareLink(String imgUrl) {
        // The session's name and imageUrl are reset before sharing. The invite share listeners set
        // other values, so whichever share path runs last decides what these fields hold.
        outer.owner.activity.appSession.name = "0";
        outer.owner.activity.appSession.imageUrl = "";

        boolean isShareDefault = true;
        if (null != null && !"".equals(null)) {
            isShareDefault = false;
        }
        new ShareHelper().showShareDialogDefault(outer.owner.activity.hostActivity, outer.owner.activity.webView.getTitle(),
                isShareDefault ? outer.owner.activity.webView.getTitle() : null, outer.owner.activity.webView.getUrl(), imgUrl);
    }

    @Override
    public Message doRequest() {
        Picture picture = null;
        Bitmap bitmap = null;
        try {
            picture = outer.owner.activity.webView.capturePicture();
            // Any exception while capturing or drawing is swallowed, and the method goes on with
            // whatever bitmap holds at that point.
            bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getWidth(), Bitmap.Config.ARGB_8888);
            picture.draw(new Canvas(bitmap));
        } catch (Exception e) {
        }

        // The bytes go to one fixed share.jpg under the storage path, so each capture overwrites
        // the previous file. That single file is then uploaded.
        File[] files = new File[1];
        files[0] = new ShareHelper().saveBytesToFile(new BitmapUtil().bitmapToBytes(bitmap),
                (new InputValidator().getStoragePath()) + "/.studyhub/studyhub/COURSE" + "/share.jpg");
        return new AccountApi().uploadImages(outer.owner.activity.hostActivity, files);
    }

}
