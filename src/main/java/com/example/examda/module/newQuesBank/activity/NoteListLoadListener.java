/*
 * Drives paging of the note list: a pull refresh restarts at page 1 with action 3, and load-more
 * advances pageNum before action 4.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

class NoteListLoadListener implements XListView.IXListViewListener {

	final NQ22_QuestNoteActivity activity;
	NoteListLoadListener(NQ22_QuestNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		//重置页数
		activity.pageNum = 1;
		
		activity.networkManager.execute(3, activity.callback);

	}

	@Override
	public void onLoadMore() {
			
		// Incremented before execute because doRequest reads pageNum when it builds the request.
		activity.pageNum++;
		
		activity.networkManager.execute(4, activity.callback);

	}

}
