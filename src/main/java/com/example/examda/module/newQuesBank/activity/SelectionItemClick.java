/*
 * Applies a tap in SelectionAdapter. In mode 0 it selects a chapter group. If the group has a
 * children list, that list opens in the second list view; if not, the chapter tab is relabelled, a
 * request starts and the popup closes. In mode 1 it selects a practice option, relabels the
 * practice tab, stores the position as requestType, starts the matching request and closes the
 * popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class SelectionItemClick implements View.OnClickListener {

	SelectionItemClick(SelectionAdapter owner, View view, int position) {
		this.owner = owner;
		this.view = view;
		this.position = position;
	}

	private final View view;
	private final int position;
	final SelectionAdapter owner;

	@Override
	public void onClick(View v) {
		if (owner.mode == 0) {
			// The row turns white at once, before refresh redraws the list.
			view.setBackgroundColor(owner.activity.getResources().getColor(android.R.color.white));
			ClassNode node = owner.chapterList != null ? owner.chapterList.get(position) : null;
			owner.activity.selectedGroupName = node.getClassName();
			owner.activity.selectedClassIndex = position;
			List<ClassNode> childrens = node != null ? node.getChildren() : null;
			// pendingObjectId is set to the node's id, then replaced by the first child's id if
			// there is one. For example, node "10" with children ["11", "12"] leaves "11".
			owner.activity.pendingObjectId = node.getClassId();
			ClassNode classNode = node != null && node.getChildren() != null && !node.getChildren().isEmpty() ? node.getChildren().get(0) : null;
			if (classNode != null){
				owner.activity.pendingObjectId = classNode.getClassId();
			}
			// Any non-null children list, even an empty one, is shown through a
			// ChapterNameAdapter, and the popup stays open for the second choice.
			if (childrens != null) {
				ChapterNameAdapter adapter = new ChapterNameAdapter(owner.activity, childrens);
				owner.listView.setAdapter(adapter);
				adapter.notifyDataSetInvalidated();
				if (owner.container != null)
					owner.container.setVisibility(View.VISIBLE);
			} else {
				if (owner.container != null)
					owner.container.setVisibility(View.GONE);
				if (owner.activity.tabView1 != null){		//设置章节的名字
					String name = node != null ? node.getClassName() : "";
					owner.activity.tabView1.setText(name);
				}
				owner.activity.showContent();
				// Only the zhenti and tiku tab texts start a request here; any other text starts
				// none.
				if(owner.activity.getString(R.string.nq1_str_practice_zhenti).equals(owner.activity.tabView2.getText())){
					owner.activity.networkManager.startRequest(2,owner.activity.callback);
				}else if(owner.activity.getString(R.string.nq1_str_practice_tiku).equals(owner.activity.tabView2.getText())){
					owner.activity.networkManager.startRequest(3,owner.activity.callback);
				}
				owner.activity.popupWindow.dismiss();
			}
			// The redraw moves the highlight to the new selectedGroupName.
			owner.refresh();
			return;
		} else if (owner.mode == 1) {
			view.setBackgroundColor(owner.activity.getResources().getColor(android.R.color.white));
			if (owner.activity.tabView2 != null)
				owner.activity.tabView2.setText(owner.optionList.get(position).get("title") + "");
			// Position 0 starts request 2 and position 1 starts request 3; other positions start
			// none, but the popup still closes.
			owner.activity.requestType = position;
			if (position == 0){
				owner.activity.networkManager.startRequest(2,owner.activity.callback);
			}else if (position == 1){
				owner.activity.networkManager.startRequest(3,owner.activity.callback);
			}
			owner.activity.popupWindow.dismiss();
			return;
		}
	}
}
