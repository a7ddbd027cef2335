/*
 * Network task that deletes one history record on the server and then removes it from the
 * adapter's active list. That list is the filtered one in VIP mode and the full history otherwise,
 * the same choice the adapter makes. doRequest reads the record's md5 from it, and onSuccess
 * removes the entry at the same position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class DeleteHistoryTask extends NetworkCallback {
	final DeleteClickListener owner;
	private final int position;
	DeleteHistoryTask(DeleteClickListener owner,  int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onStart() {
		// Stored on the activity so onFinish can dismiss it.
		owner.adapter.activity.loadingDialog = new LoadingDialog(owner.adapter.activity.hostActivity, R.string.common_loading_2, true);
	}

	@Override
	public void onFinish() {
		if (owner.adapter.activity.loadingDialog != null) owner.adapter.activity.loadingDialog.dismiss();
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public void onSuccess(Message msg) {
		if (owner.adapter.activity.vipFlag && owner.adapter.filteredList != null) {
			owner.adapter.filteredList.remove(position);
		} else if (owner.adapter.historyList != null) {
			owner.adapter.historyList.remove(position);
		}
		
		// Shows the no-record state once a list has become empty, for example after deleting the
		// only remaining row; otherwise the adapter redraws the shorter list.
		if ((owner.adapter.activity.vipFlag && owner.adapter.filteredList != null && owner.adapter.filteredList.size() <= 0) ||
				(owner.adapter.historyList != null && owner.adapter.historyList.size() <= 0  )) {
			owner.adapter.activity.showError(R.drawable.ic_no_record, owner.adapter.activity.getString(R.string.bottom_no_more_data),owner.adapter. activity.dataListener, false);
		} else {
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Message doRequest() {
		HistoryV2Dto model = null;
		if (owner.adapter.activity.vipFlag && owner.adapter.filteredList != null) {
			model = owner.adapter.filteredList.get(position);
		} else if (owner.adapter.historyList != null) {
			model = owner.adapter.historyList.get(position);
		}
		
		// With no list to read from, an empty md5 is sent.
		String md5 = null;
		if (model != null) {
			md5 = model.getMd5();
		}else{
			md5 = "";
		}
		NoteApi api = new NoteApi();
		return api.delHistory(owner.adapter.activity.hostActivity, md5);
	}
	
}
