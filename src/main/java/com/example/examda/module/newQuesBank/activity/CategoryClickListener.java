/*
 * Handles a tap on a top-level category row by recording the chosen chapter in the activity, then
 * either opening its children or applying it as the filter. A node with children replaces the
 * shared ListView's adapter with a ChapterTreeAdapter and shows the footer. A leaf node hides the
 * footer, copies its name into the filter view, starts a list refresh and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    private final View view;
    private final int position;

    CategoryClickListener(CategoryAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.level == 0) {
            this.view.setBackgroundColor(adapter.activity.getResources().getColor(android.R.color.white));
            ClassNode item = adapter.items != null ? adapter.items.get(position) : null;
            adapter.activity.chapterId = item.getClassName();
            adapter.activity.selectedChapter = position;
            List<ClassNode> children = item != null ? item.getChildren() : null;
            // classId starts as the node's own id and is replaced by the first child's id when
            // children exist, so selecting a parent defaults to its first child.
            adapter.activity.classId = item.getClassId();
            ClassNode firstChild = (item != null && item.getChildren() != null && !item.getChildren().isEmpty()) ? item.getChildren().get(0) : null;
            if (firstChild != null) {
                adapter.activity.classId = firstChild.getClassId();
            }

            if (children != null && !children.isEmpty()) {
                ChapterTreeAdapter treeAdapter = new ChapterTreeAdapter(adapter.activity, children);
                adapter.listView.setAdapter(treeAdapter);
                treeAdapter.notifyDataSetInvalidated();
                if (adapter.footerLayout != null) {
                    adapter.footerLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (adapter.footerLayout != null) {
                    adapter.footerLayout.setVisibility(View.GONE);
                }
                if (adapter.activity.filterView != null) {
                    String name = item != null ? item.getClassName() : "";
                    adapter.activity.filterView.setText(name);
                }

                adapter.activity.listView.startRefresh();
                adapter.activity.popupWindow.dismiss();
            }

            // Repaints the category rows so the new chapterId highlight takes effect.
            adapter.refresh();
        }
    }
}
