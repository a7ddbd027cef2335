/*
 * Plays the video of a CourseDetail row when it is tapped, choosing the address by the activity's
 * shared playType. If playType is 0 or 2 and that address is empty, it shows a toast, plays the
 * free-listen address instead and sets playType to 1. Because playType is shared, every later tap
 * on any row then goes straight to the free-listen address.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.ToastUtil;

/**
 * 子项点击后播放对应地址的视频
 */
class DetailPlayClickListener implements View.OnClickListener {

    final ReviewExpandableAdapter adapter;
    private final CourseDetail detail;

    /**
     * 构造函数
     */
    DetailPlayClickListener(ReviewExpandableAdapter adapter, CourseDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Stays empty when playType is none of 0, 1 or 2, so playUrl then receives an empty
        // string.
        String tmpUrl = "";

        // 按当前播放类型选择地址，地址为空时退回试听地址
        switch (adapter.activity.playType) {
            case 0:
                tmpUrl = detail.getLiuchangUrl();
                if (tmpUrl.equals("")) {
                    ToastUtil.showToastById(adapter.activity.hostActivity, R.string.string_toast_no_url_liuchang);
                    // Example: with playType 2 and an empty getChaoqingUrl(), the toast is shown,
                    // playType becomes 1 and getFreelistenUrl() is played.
                    adapter.activity.playType = 1;
                    tmpUrl = detail.getFreelistenUrl();
                }
                break;
            case 1:
                tmpUrl = detail.getFreelistenUrl();
                break;
            case 2:
                tmpUrl = detail.getChaoqingUrl();
                if (tmpUrl.equals("")) {
                    ToastUtil.showToastById(adapter.activity.hostActivity, R.string.string_toast_no_url_chaoqing);
                    adapter.activity.playType = 1;
                    tmpUrl = detail.getFreelistenUrl();
                }
                break;
        }
        adapter.activity.videoController.playUrl(tmpUrl);
    }
}
