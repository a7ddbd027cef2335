/*
 * Opens the chapter filter screen when a group chapter row is tapped. It does nothing when the
 * row's count text is the placeholder the adapter writes for chapters with no questions. Otherwise
 * it sets needsReload on the chapter activity and passes the chapter id, with the activity's
 * thirdId as classId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity3;

class ChapterGroupClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter adapter;
    private final GroupViewHolder5 holder;
    private final ChapterEntity3 entity;

    ChapterGroupClickListener(ChapterExpandableAdapter adapter, GroupViewHolder5 holder, ChapterEntity3 entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (!holder.countText.getText().equals("暂无")) {
            adapter.activity.needsReload = true;
            Intent intent = new Intent(
                    adapter.activity.hostActivity,
                    NQ03_ChapterFilterActivity.class);
            intent.putExtra("chapterId", entity.getChapterId());
            intent.putExtra("classId", adapter.activity.thirdId);
            adapter.activity.startActivity(intent);
        }
    }
}
