/*
 * Handles a tap on a top-level category in the filter list. It first records the category on the
 * activity. If the category has children, they are shown in the second list. If it has none, that
 * list is hidden, the filter label is updated, the chapter choice is cleared, a query starts and
 * the popup closes. Last, it redraws the category list so the new highlight shows.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class ErrorItemClickListener implements View.OnClickListener {
	final ErrorProneAdapter adapter;
	private final int position;
	
    ErrorItemClickListener(ErrorProneAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
    
    @Override
    public void onClick(View view) {
        ClassNode node = null;
        if (adapter.items != null) {
            node = adapter.items.get(position);
        }
        adapter.activity.subjectId = node.getClassName();
        
        // 记录
        adapter.activity.selectedCategory = position;
        List<ClassNode> children = node != null ? node.getChildren() : null;
        
        // The keyword starts as the category's own id and is replaced by the first child's id when
        // a child exists.
        adapter.activity.keyword = node.getClassId();
        ClassNode child = null;
        if (node != null && node.getChildren() != null && !node.getChildren().isEmpty()) {
            child = node.getChildren().get(0);
        }
        if (child != null) {
        	adapter.activity.keyword = child.getClassId();
        }

        // 刷新ListView
        if (children != null && !children.isEmpty()) {
            // A new adapter is built on each tap, so the second list shows only the tapped
            // category's children.
            ChapterListAdapter eAdapter = new ChapterListAdapter(adapter.activity, children);
            adapter.listView.setAdapter(eAdapter);
            eAdapter.notifyDataSetInvalidated();
            
            if (adapter.container != null) {
                adapter.container.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapter.container != null) {
                adapter.container.setVisibility(View.GONE);
            }
            
            if (adapter.activity.filterView != null) {
                String curTag = node != null ? node.getClassName() : "";
                adapter.activity.filterView.setText(curTag);
            }
            
            // 记录
            adapter.activity.chapterId = "";
            // A category without children resets the sub-category index to 0 and the chapter id to
            // empty before the request is run.
            adapter.activity.selectedSubCategory = 0;
            
            // 查询请求
            adapter.activity.networkManager.execute(2, 
                    adapter.activity.networkCallback);
            // The popup closes only on this branch; with children it stays open for a second
            // choice.
            adapter.activity.filterPopup.dismiss();
        }
        
        adapter.refresh();
    }
}
