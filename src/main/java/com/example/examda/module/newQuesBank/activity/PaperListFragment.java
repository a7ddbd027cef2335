/*
 * One page of the offline subject pager, listing the papers cached for a class. Each resume runs
 * PaperListCallback, which loads papers from the offline store and calls showPapers and
 * cachePapers. Edit-mode changes arrive through onEditModeChanged and reach the adapter on the UI
 * thread. The hosting activity must implement EditModeListener, and the arguments must carry
 * classId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.downcache.PendingSyncState;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperListFragment extends BaseFragment implements EditModeListener {

	private View rootView = null; // 缓存Fragment view
	private boolean editMode = false; // 是否编辑模式
	private HttpRequest httpClient = new HttpRequest();
	private NetworkCallback callback = new PaperListCallback(this);
	private ListView listView;
	String classId;
	List<PaperEntity> papers;
	PaperListAdapter adapter;
	View emptyView;
	private EditModeListener listener;

	@Override
	public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
		super.onCreateView(i, c, s);
			rootView = i.inflate(R.layout.nq_fragment_paper_list, c, false);
			// listener comes from onAttach, so it is set only when the host activity implements
			// EditModeListener; the current flag is reported before the views exist.
			listener.onEditModeChanged(editMode);
			classId = this.getArguments().getString("classId");
			bindViews();
			onVisible();
		return rootView;
	};

	private void bindViews() {
		emptyView = rootView.findViewById(R.id.nq12_listview_empty);
		listView = (ListView) rootView.findViewById(R.id.nq12_listview);
		rootView.findViewById(R.id.nq12_start_mock_exam)
				.setOnClickListener(new MockExamClickListener(this));
		rootView.findViewById(R.id.nq12_start_exercise_exam)
				.setOnClickListener(new PracticeExamClickListener(this));
	}

	@Override
	protected void onVisible() {
		if (visibleToUser) {
			listener.onEditModeChanged(editMode);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		httpClient.request(1, callback);
	}

	final void showPapers() {
		if (papers != null && papers.size() > 0) {
			emptyView.setVisibility(View.GONE);
			// On the first data the adapter is created and attached here; later loads only post
			// UpdatePaperListRunnable, which hands the new list to the same adapter.
			if (adapter == null) {
				adapter = new PaperListAdapter(this, getActivity());
				getActivity().runOnUiThread(new ShowPaperListRunnable(this));
				listView.setAdapter(adapter);
			} else {
				getActivity().runOnUiThread(new UpdatePaperListRunnable(this));
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	final void cachePapers() {
		// Starts from the activity's current editing flag and can only set it to true. For
		// example, editing false with two papers of which one is synced yields true; with none
		// synced it stays false.
		boolean isCacheAll = NQ12_OfflineSubjectActivity.instance.isEditing();
		PendingSyncState pending = PendingSyncState.getInstance();
		if (papers != null && papers.size() > 0) {
			for (PaperEntity p : papers) {
				if (new OfflineCacheStore().isPaperSynced(
						getActivity(), p.getPaperId())) {
					String md5 = p.getMd5();
					pending.addPendingId(md5);
					Map<String, String> map = new HashMap<String, String>();
					// The md5 is added as a pending id even when it is empty; only a non-empty md5
					// also gets the map holding paperId and classId.
					if (md5 != null && md5.length() > 0) {
						map.put("paperId", p.getPaperId());
						map.put("classId", classId);
						pending.putPaperInfo(md5, map);
					}
					isCacheAll = true;
				}
			}
		}
		NQ12_OfflineSubjectActivity.instance
				.setEditing(isCacheAll);
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			listener = (EditModeListener) activity;
		} catch (Exception e) {
		}
		super.onAttach(activity);
	}

	@Override
	public void onEditModeChanged(boolean inEdit) {
		editMode = inEdit;
		if (adapter != null) {
			getActivity().runOnUiThread(new EditModeRunnable(this, inEdit));
		}
	}
}
