/*
 * Handles taps on filter menu rows by writing the choice into the activity's shared filter fields
 * and refreshing the record list. In mode 0, a tap sets lastQuery, groupIndex and classId. A
 * category with children then swaps the bound list view to a QuestionItemAdapter of those children
 * and keeps the popup open. A category without children sets the tab text, refreshes the records
 * and dismisses the popup. In mode 1, the row title is written into filterTabView1 and matched
 * against string resources to set vipFlag and examType before refreshing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

/**
 * 菜单点击事件
 */
class FilterMenuClickListener implements View.OnClickListener {
	final FilterMenuAdapter adapter;
	private final View itemView;
	private final int position;

	FilterMenuClickListener(FilterMenuAdapter adapter, View itemView, int position) {
		super();
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The tapped row turns white at once, and adapter.refresh below redraws every row from the
		// updated state.
		if(adapter.mode == 0) {
			itemView.setBackgroundColor(adapter.activity.getResources().
					getColor(android.R.color.white));
			ClassNode item = adapter.categories != null ?
					adapter.categories.get(position) : null;
			adapter.activity.lastQuery = item.getName();
			adapter.activity.groupIndex = position;
			List<ClassNode> subItems = item != null ? 
					item.getChildren() : null;
			
			// classId first takes the category's id and is then replaced by its first child's id
			// when it has children. For example, category 10 with children 11 and 12 leaves
			// classId at 11 until a subcategory is picked.
			adapter.activity.classId = item.getId();
			// The first child is taken only when the child list is non-null and non-empty.
			ClassNode subItem = item != null && item.getChildren()
					!= null && !item.getChildren().isEmpty() ? item.getChildren().get(0) : null;
			if(subItem != null) {
				adapter.activity.classId = subItem.getId();
			}
			// Only categories with children open the second-level list, and the popup stays open
			// so the user can choose one.
			if(subItems != null && !subItems.isEmpty()) {
				QuestionItemAdapter itemAdapter = new
						QuestionItemAdapter(adapter.activity, subItems);
				adapter.listView.setAdapter(itemAdapter);
				itemAdapter.notifyDataSetInvalidated();
				if(adapter.subListContainer != null) {
					adapter.subListContainer.setVisibility(View.VISIBLE);
				}
			} else {
				if(adapter.subListContainer != null) {
					adapter.subListContainer.setVisibility(View.GONE);						
				}
				if(adapter.activity.filterTabView0 != null) {
					String classifyName = "";
					
					classifyName = item != null ? 
							item.getName() : "";														
					adapter.activity.filterTabView0.setText(classifyName);
				}
				// This is the same sequence used in mode 1: load-more is turned off, a refresh
				// starts with the new classId, and the popup closes.
				adapter.activity.recordListView.setPullLoadEnable(false);
				adapter.activity.recordListView.startRefresh();
				adapter.activity.filterPopup.dismiss();
			}
			// Redrawing moves the highlight to the new groupIndex and lastQuery, and clears white
			// backgrounds set on rows tapped earlier.
			adapter.refresh();
		} else if(adapter.mode == 1) {
			itemView.setBackgroundColor(adapter.activity.getResources().
					getColor(android.R.color.white));
			if(adapter.activity.filterTabView1 != null) {
				adapter.activity.filterTabView1.setText(adapter.menuItems.get
						(position).get("title") + "");
			}
			
			// vipFlag is true only for the VIP exchange title. ExamOpenCallback reads it before
			// examFlag.
			if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.exchangeVIPSingleFeatureName))) {
				adapter.activity.vipFlag = true;
			} else {
				adapter.activity.vipFlag = false;
			}
			
			// The tab text is compared with each type-name string in turn, and the first match
			// sets examType.
			if(adapter.activity.filterTabView1.getText().toString().equals
					(adapter.activity.getString(R.string.specialExamTypeName))) {
				adapter.activity.examType = ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.easyErrorExamTypeName))) {
				adapter.activity.examType = ExamTypeEnum.EASYERROR.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.mockExamTypeName))) {
				adapter.activity.examType = ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.chapterExamTypeName))) {				
				adapter.activity.examType = ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.dailyExamTypeName))) {
				adapter.activity.examType = ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.single_activityNewExamTypeName))) {
				adapter.activity.examType = ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.errorRecordTypeName))) {
				adapter.activity.examType = ExamTypeEnum.ERRORQUESDB.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.favRecordesTypeName))) {
				adapter.activity.examType = ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE;
			} else if(adapter.activity.filterTabView1.getText().toString()
					.equals(adapter.activity.getString(R.string.vipExerciseQuesTypeName))) {
				adapter.activity.examType = ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE;
			} else {
				// When no name matches, the row position itself becomes examType. For example,
				// tapping row 2 with an unlisted title sets examType to 2.
				adapter.activity.examType = position;
			}
			// The filter tip is updated only after vipFlag and examType are both set.
			adapter.activity.updateFilterTip();
			adapter.activity.recordListView.setPullLoadEnable(false);
			adapter.activity.recordListView.startRefresh();
			adapter.activity.filterPopup.dismiss();
		}
	}    	
}
