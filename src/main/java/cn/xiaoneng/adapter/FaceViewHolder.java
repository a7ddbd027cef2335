/*
 * Caches the image view of one emoticon cell for FaceListAdapter.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;

class FaceViewHolder {
	final FaceListAdapter adapter;
    public ImageView image;

    FaceViewHolder(FaceListAdapter adapter) {
        this.adapter = adapter;
    }
}
