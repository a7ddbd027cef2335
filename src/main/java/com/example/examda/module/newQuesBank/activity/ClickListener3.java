/*
 * Row click handler for ClickListener2. In mode 0, a chapter with children replaces the list with
 * its subtopics. A chapter without children becomes the filter: the request is sent and the popup
 * closes. In mode 1 it selects a filter code and its title, sends the request and closes the
 * popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class ClickListener3 implements View.OnClickListener {

    final ClickListener2 owner;
    private final int position;

    ClickListener3(ClickListener2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (owner.mode == 0) {
            ClassNode node = null;
            if (owner.items != null) {
                node = owner.items.get(position);
            }
            List<ClassNode> child = null;
            if (node != null) {
                child = node.getChildren();
            }
            // The chapter is recorded and the section is reset to -1 before the subtopic list is
            // shown.
            owner.activity.selectedChapter = position;
            owner.activity.selectedSection = -1;
            owner.activity.categoryId = node.getClassName();
            // With children, a TopicListAdapter takes over the list and the popup stays open.
            if (child != null && !child.isEmpty()) { //还有下级章
                TopicListAdapter top = new TopicListAdapter(owner.activity,
                        child);
                owner.listView.setAdapter(top);
                top.notifyDataSetInvalidated();
                if (owner.areaLayout != null) {
                    owner.areaLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (owner.areaLayout != null) {
                    owner.areaLayout.setVisibility(View.GONE);
                }
                if (owner.activity.typeFilterText != null && node != null) {
                    owner.activity.typeFilterText.setText(owner.activity. categoryId);
                }
                // A leaf chapter sets secondId and thirdId to the same class id, clears
                // sectionCode and the filter index, then sends request 2.
                owner.activity.secondId = owner.activity.thirdId = node.getClassId();
                owner.activity.sectionCode = "";
                owner.activity.selectedFilterIndex = -1;

                owner.activity.networkManager.execute(2,owner.activity.requestCallback);

                owner.activity.filterPopup.dismiss();
            }
            // Redraws the rows so the new chapter highlight shows.
            owner.refresh();
        } else if (owner.mode == 1) {

            // selectedIndexes and selectedTitles are read at the same position, so the code and
            // the label match.
            owner.activity.selectedFilterIndex=owner.activity.selectedIndexes.get(position);
            owner.activity.filterLabel = owner.activity.selectedTitles.get(position);
            if (owner.activity.sortFilterText != null) {
                owner.activity.sortFilterText.setText(""+owner.activity.filterLabel);
            }

            //主动刷新数据
            owner.activity.networkManager.execute(2,owner.activity.requestCallback);
            owner.activity.filterPopup.dismiss();
        }
    }
}
