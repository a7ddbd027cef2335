/*
 * Loads either the catalog or the saved bookmark entries of one ebook for
 * EB07_EBookDirMarkActivity, depending on the activity's type field. Type 0 fetches catalogs
 * through BookApi. Any other type reads chapter entries from BookCache. onSuccess stores the list
 * on the activity for type 0 or type 1 and shows an empty-state view when the list is null or
 * empty. Errors for task type 1 show a full-page retry view. For other task types, errors fall
 * through onNetworkError, onServerError and onDataError to a toast in onFailure.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.cache.BookCache;
import com.example.examda.module.eBook.entitys.BookExtra;
import com.example.examda.module.eBook.remote.BookApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class DirMarkCallback extends NetworkCallback {
	final EB07_EBookDirMarkActivity activity;

	DirMarkCallback(EB07_EBookDirMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// 显示加载器
		activity.showLoading();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error,
					activity.getString(R.string.util_network_disconnected),
					activity.callback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error,
					activity.getString(R.string.util_network_disconnected),
					activity.callback, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_disable,
					activity.getString(R.string.util_network_disable),
					activity.callback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_server_error,
					activity.getString(R.string.util_server_error),
					activity.callback, true);
		} else {
			// For task types other than 1, every error ends in this toast, so msg.obj must be a
			// String.
			ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		switch (activity.type) {
		case 0:
			activity.catalogs = (List) msg.obj;
			if (activity.catalogs == null || activity.catalogs.size() == 0) {
				activity.showError(R.drawable.ic_lost,
						activity.getString(R.string.fragment_book_dir_mark_no_dir));
			} else {
				activity.showContent();
				activity.chapterAdapter.notifyDataSetChanged();
				// Groups are expanded after notifyDataSetChanged so that getGroupCount already
				// reflects the new catalogs.
				for (int i = 0; i < activity.chapterAdapter.getGroupCount(); i++) {
					activity.chapterList.expandGroup(i);
				}
			}
			break;

		case 1:
			activity.chapterEntries = (List) msg.obj;
			if (activity.chapterEntries == null || activity.chapterEntries.size() == 0) {
				activity.showError(R.drawable.ic_lost,
						activity.getString(R.string.fragment_book_dir_mark_no_dir));
				// The title view belongs to EB06_DirMarGroupActivity and is reached through a
				// static getter. Any exception from reaching it is ignored, so the empty or
				// content state above still applies.
				try {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(View.GONE);
				} catch (Exception ignored) {}
			} else {
				try {
					EB06_DirMarGroupActivity.getTitleView().setVisibility(View.VISIBLE);
				} catch (Exception ignored) {}
				activity.showContent();
			}
			break;
		}
	}

	@Override
	public Message doRequest() {
		Message result;
		if (activity.type == 0) { // 目录
			BookApi api = new BookApi();
			// isFree falls back to 1 when the extra is missing. DirectoryClickListener sends 0 for
			// a bought book and 1 otherwise.
			result = api.fetchBookCatalogs(activity.hostActivity, activity.eBookId,
					activity.getIntent().getIntExtra("isFree", 1));
		} else { // 书签
			BookCache cache = BookCache.getInstance(activity.hostActivity);
			List<BookExtra> chapterEntries = cache.loadChapterEntries(activity.eBookId);
			result = new Message();
			// The bookmarks are read locally and wrapped in a Message like a network result, so
			// onSuccess() handles both the same way.
			result.what = NetworkCallback.SUCCESS;
			result.obj = chapterEntries;
		}
		return result;
	}
}
