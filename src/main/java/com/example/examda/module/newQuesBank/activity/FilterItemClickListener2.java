/*
 * Handles a tap on a FilterListAdapter2 row in NQ21_FavListActivity according to the adapter's
 * mode. Mode 0 stores the chosen class and either drills into its children in the same list or,
 * for a leaf, loads favourites and closes the popup. Mode 1 stores the chosen title index, starts
 * a request for the first two rows and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class FilterItemClickListener2 implements View.OnClickListener {

	final FilterListAdapter2 adapter;
	private final View itemView;
	private final int position;
	
	FilterItemClickListener2(FilterListAdapter2 adapter, View itemView, int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		if (adapter.mode==0) {
			itemView.setBackgroundColor(adapter.activity.getResources().getColor(android.R.color.white));
			
			ClassNode item=null;
			if (adapter.items!=null) {
				item = adapter.items.get(position);
			}
			adapter.activity.extraLabel = item.getClassName();
			adapter.activity.selectedClassIndex = position;
			List<ClassNode> children = null;
			if (item != null) {
				children = item.getChildren();
			}
			// classId first takes the tapped class's id and is replaced by its first child's id
			// when children exist; e.g. a class with children [c1, c2] leaves classId at c1's id.
			adapter.activity.classId = item.getClassId();
			ClassNode subItem = null;
			if(item != null && item.getChildren() != null && !item.getChildren().isEmpty()) {
				subItem = item.getChildren().get(0);
			}
			if(subItem != null) {
				adapter.activity.classId = subItem.getClassId();
			}
			if (children!=null && !children.isEmpty()) {
				// The shared list view now shows the sub-level, and the popup stays open with the
				// footer visible.
				ChapterListAdapter2 subAdapter = new ChapterListAdapter2(adapter.activity,children);
				adapter.listView.setAdapter(subAdapter);
				subAdapter.notifyDataSetInvalidated();
				if (adapter.footerLayout!=null) {
					adapter.footerLayout.setVisibility(View.VISIBLE);
				}
				
			} else {
				if (adapter.footerLayout!=null) {
					adapter.footerLayout.setVisibility(View.GONE);
				}
				
				if (adapter.activity.tabView1 != null) {
					String title = "";
					if (item != null) {
						title = item.getClassName();
					}
					adapter.activity.tabView1.setText(title);
				}
				adapter.activity.requestFavList(true);
				adapter.activity.popupWindow.dismiss();
			}
			
			// Rebinds the rows so the white background and orange text follow the new extraLabel
			// and selectedClassIndex.
			adapter.refresh();
		}
		else if (adapter.mode==1) {
			itemView.setBackgroundColor(adapter.activity.getResources().getColor(android.R.color.white));
			
			// Position 0 runs action 3 and position 1 runs action 2; any later position only
			// updates the tab text and closes the popup.
			adapter.activity.requestType = position;
			
			if (adapter.activity.tabView2 != null) {
				adapter.activity.tabView2.setText("" + adapter.titleItems.get(position).get("title"));
			}
			
			if(position == 0) {
				adapter.activity.networkManager.execute(3, adapter.activity.callback);
			} else if(position == 1) {
				adapter.activity.networkManager.execute(2, adapter.activity.callback);
			}
			
			adapter.activity.popupWindow.dismiss();
		}
			
	}

}
