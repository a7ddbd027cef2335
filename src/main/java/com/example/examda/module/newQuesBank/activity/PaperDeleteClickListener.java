/*
 * Deletes one cached paper when the check icon on its row is tapped. It removes the paper's rows
 * from the exam database tables, its offline cache entry and its downloaded audio files, then
 * drops it from the adapter's list and refreshes the list and the empty view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.db.ExamDbHelper;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.downcache.AudioDownloadDb;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.AudioDownload;

import java.io.File;
import java.util.List;

class PaperDeleteClickListener implements View.OnClickListener {
	final PaperListAdapter adapter;

	PaperDeleteClickListener(PaperListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		// The position was captured when the row was bound; the guard skips everything if the list
		// has since shrunk or the paper has no id.
		if (adapter.papers != null && position < adapter.papers.size()
				&& adapter.papers.get(position) != null
				&& adapter.papers.get(position).getPaperId() != null) {
			ExamDbHelper
					.getInstance(adapter.fragment.getActivity())
					.deletePaper(
							adapter.papers.get(position)
									.getPaperId());
			ExamDbHelper
					.getInstance(adapter.fragment.getActivity())
					.deletePaperDetails(
							adapter.papers.get(position)
									.getPaperId());
			ExamDbHelper.getInstance(adapter.fragment.getActivity())
					.deleteQuestionLists(
							adapter.papers.get(position)
									.getPaperId());
			ExamDbHelper.getInstance(adapter.fragment.getActivity())
					.deleteQuestionAnswers(
							adapter.papers.get(position)
									.getPaperId());
			ExamDbHelper.getInstance(adapter.fragment.getActivity())
					.deleteQuestionLoads(
							adapter.papers.get(position)
									.getPaperId());
			new OfflineCacheStore().removePaper(
							adapter.fragment.getActivity(),
							adapter.fragment.classId,
							adapter.papers.get(position));
			List<AudioDownload> list = AudioDownloadDb
					.getInstance(adapter.fragment.getActivity())
					.queryByPaperId(
							adapter.papers.get(position)
									.getPaperId());
			if (list != null && list.size() > 0) {
				for (AudioDownload download : list) {
					String localUrl = download.getDownlocalUrl();
					// A missing, empty or literal "null" local path falls back to the user's
					// download directory, a slash, the record's getString value and the .mp3
					// suffix.
					if (localUrl == null || localUrl.equals("null")
							|| TextUtils.isEmpty(localUrl)) {
						localUrl = UserSession.getInstance(
								adapter.fragment.getActivity()).getDownloadDir()
								+ "/"
								+ download.getString() + ".mp3";
					}
					File file = new File(localUrl);
					// The audio record is deleted only after its file is deleted; if the file is
					// absent or deletion fails, the record stays.
					if (file != null && file.delete()) {
						AudioDownloadDb
								.getInstance(
										adapter.fragment.getActivity())
								.deleteByExamId(download.getExamId());
					}
				}
			}
			// Removing by index shifts later papers down, so other rows' stored positions are
			// stale until setPapers triggers a rebind that creates new listeners.
			adapter.papers.remove(position);
			adapter.fragment.adapter.setPapers(adapter.papers);
			if (adapter.papers.size() > 0) {
				adapter.fragment.emptyView.setVisibility(View.GONE);
			} else {
				adapter.fragment.emptyView
						.setVisibility(View.VISIBLE);
			}
		}
	}
}
