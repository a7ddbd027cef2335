package cn.xiaoneng.adapter;

import android.widget.ImageView;

class FaceViewHolder {
	final FaceListAdapter adapter;
    public ImageView image;

    FaceViewHolder(FaceListAdapter adapter_1) {
        adapter = adapter_1;
    }
}
