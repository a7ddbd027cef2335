/*
 * Applies a tap on one filter-popup row to the mock-exam activity, branching on the adapter's
 * mode. In mode 0, a class with children drills down by swapping a SectionListAdapter into the
 * bound list. A class without children is committed instead. Modes 1 and 2 commit a number or an
 * area code. Each commit writes activity fields, shows the choice in a header TextView, restarts
 * the list load and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.entitys.Areas;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class FilterItemClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;
	/**
	 * Row index captured at bind time; it indexes whichever list matches the adapter's mode.
	 */
	private final int position;
	private final TextView paperView;
	private final TextView numberView;
	private final TextView areaView;

	FilterItemClickListener(FilterListAdapter adapter, int position, TextView paperView, TextView numberView, TextView areaView) {
		this.adapter = adapter;
		this.position = position;
		this.paperView = paperView;
		this.numberView = numberView;
		this.areaView = areaView;
	}

	@Override
	public void onClick(View v) {
		if (adapter.mode == 0) {
			ClassNode clazz = null;
			if (adapter.papers != null)
				clazz = adapter.papers.get(position);
            adapter.activity.selectedClassName = clazz.getClassName();
            // Stored now so that the childless branch below can copy it into selectedAreaIndex.
            adapter.activity.clickedPosition = position;
			List<ClassNode> sections = null;
			if (clazz != null)
				sections = clazz.getChildren();
            adapter.activity.classId = clazz.getClassId();
            adapter.activity.selectedClassId = clazz.getClassId();
			// A class with children keeps the popup open and replaces its content in place. Only a
			// childless class ends the selection.
			if (sections != null && !sections.isEmpty()) {
				SectionListAdapter clsAdapter = new SectionListAdapter(adapter.activity, sections);
				adapter.listView.setAdapter(clsAdapter);
				clsAdapter.notifyDataSetInvalidated();
				if (adapter.panel != null)
					adapter.panel.setVisibility(View.VISIBLE);
			} else {
				if (paperView != null) {
					String title = "";
					if (clazz != null)
						title = clazz.getClassName();
					paperView.setText(title);
				}
                adapter.activity.selectedAreaIndex = adapter.activity.clickedPosition;
                adapter.activity.selectedSubClassName = "";
                adapter.activity.selectedClassIndex = 0;
                // Turns off pull-to-load-more, starts a fresh load under the new filter, then
                // closes the popup. The other two modes end with the same three steps.
                adapter.activity.listView.setPullLoadEnable(false);
                adapter.activity.listView.startRefresh();
                adapter.activity.popupWindow.dismiss();
			}
			// Rebinds this adapter's rows so the highlight follows the selectedClassName set
			// above.
			adapter.refresh();
		} else if (adapter.mode == 1) {
            // Reset first so that a missing numbers list commits 0.
            adapter.activity.filterNumber = 0;
			if (adapter.numbers != null)
                adapter.activity.filterNumber = adapter.numbers.get(position);
			if (numberView != null)
				numberView.setText(adapter.activity.filterNumber + "");
            adapter.activity.listView.setPullLoadEnable(false);
            adapter.activity.listView.startRefresh();
            adapter.activity.popupWindow.dismiss();
		} else {
			Areas area = null;
			if (adapter.areas != null)
				area = adapter.areas.get(position);
            // Reset first so that a missing list or item commits area code 0 and an empty name.
            adapter.activity.areaCode = 0;
			if (area != null)
                adapter.activity.areaCode = area.getAreaCode();
			String areaName = "";
			if (area != null)
				areaName = area.getAreaName();
			if (areaView != null)
				areaView.setText(areaName);
            adapter.activity.listView.setPullLoadEnable(false);
            adapter.activity.listView.startRefresh();
            adapter.activity.popupWindow.dismiss();
		}
	}
}
