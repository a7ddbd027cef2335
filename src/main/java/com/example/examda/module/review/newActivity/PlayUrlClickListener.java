/*
 * Plays a GetBzList child of ReviewExpandableAdapter when it is tapped, choosing the address by
 * the activity's shared playType. If playType is 0 or 2 and that address is empty, a toast is
 * shown, the free-listen address plays instead and playType is set to 1. The free-listen address
 * is then used for every later tap.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.GetBzList;
import com.example.examda.view.ToastUtil;

/**
 * 子项点击后播放对应地址的视频
 */
class PlayUrlClickListener implements View.OnClickListener {

    final ReviewExpandableAdapter adapter;
    private final GetBzList link;

    /**
     * 构造函数
     */
    PlayUrlClickListener(ReviewExpandableAdapter adapter, GetBzList link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // Stays empty for a playType outside 0 to 2, so playUrl is called with an empty string.
        String tmpUrl = "";

        // 按当前播放类型选择地址，地址为空时退回试听地址
        switch (adapter.activity.playType) {
            case 0:
                tmpUrl = link.getLiuchangUrl();
                if (tmpUrl.equals("")) {
                    ToastUtil.showToastById(adapter.activity.hostActivity, R.string.string_toast_no_url_liuchang);
                    // Example: with playType 0 and an empty getLiuchangUrl(), this toast appears,
                    // playType becomes 1 and getFreelistenUrl() is played.
                    adapter.activity.playType = 1;
                    tmpUrl = link.getFreelistenUrl();
                }
                break;
            case 1:
                tmpUrl = link.getFreelistenUrl();
                break;
            case 2:
                tmpUrl = link.getChaoqingUrl();
                if (tmpUrl.equals("")) {
                    ToastUtil.showToastById(adapter.activity.hostActivity, R.string.string_toast_no_url_chaoqing);
                    adapter.activity.playType = 1;
                    tmpUrl = link.getFreelistenUrl();
                }
                break;
        }

        adapter.activity.videoController.playUrl(tmpUrl);
    }
}
