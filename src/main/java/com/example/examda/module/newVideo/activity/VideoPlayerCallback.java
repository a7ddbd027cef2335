/*
 * Adapts the generic VideoController to this activity by answering its queries from the activity's
 * launch mode, entity list and class detail. Playback results flow back through applyPlayResult
 * into the activity's url and selectedQuality. Titles, next-episode lookup and the quality array
 * are then derived from those fields.
 */
package com.example.examda.module.newVideo.activity;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.example.examda.module.newVideo.entitys.VideoEntity;
import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.util.DownloadHelper;

class VideoPlayerCallback extends VideoController {

	private String nextUrl = "";
	final NVD01_VideoActivity videoActivity;

	VideoPlayerCallback(NVD01_VideoActivity activity, Activity host,
			FrameLayout rootView) {
		super(null, null);
		this.videoActivity = activity;
		attach(host, rootView);
	}

	@Override
	public void applyPlayResult(Object data, int code) {
		// With code 1, data is a quality index (0, 1 or 2) that selects the matching class-detail
		// url; any other code carries the new url itself, and in episode mode the list is
		// refreshed to move the highlight.
		if (code != 1) {
			videoActivity.url = (String) data;
			if (videoActivity.type == 1 && videoActivity.adapter != null) {
				videoActivity.adapter.notifyDataSetChanged();
			}
		} else {
			videoActivity.selectedQuality = (Integer) data;
			switch (videoActivity.selectedQuality) {
			case 0:
				videoActivity.url = videoActivity.classDetail.getLiuchangUrl();
				break;
			case 1:
				videoActivity.url = videoActivity.classDetail.getGaoQingUrl();
				break;
			case 2:
				videoActivity.url = videoActivity.classDetail.getChaoqingUrl();
				break;
			}
		}

	}

	@Override
	public long getResumePosition() {
		return -1;
	}

	@Override
	public void seekTo(long time) {
		// In episode mode, a non-zero time is sent on a background thread for the entity matching
		// the current url, provided that entity has a non-empty id.
		if (time != 0 && videoActivity.type == 1) {
			VideoEntity entity = videoActivity.findCurrentEntity();
			if (entity != null && !entity.getId().equals("")) {
				new Thread(new PlayRecordTask(this, entity, time)).start();
			}
		}
	}

	@Override
	public void playNext() {
		playUrl(nextUrl);
	}

	@Override
	public boolean isNetworkConnected() {
		return videoActivity.type == 1 && canShowPanel();
	}

	// Looks for the first non-empty url after the current one and keeps it as the next to play.
	@Override
	public boolean isSourceReady() {
		// Example: with children a, b (empty url) and c, and a current url of a, b is skipped and
		// c becomes nextUrl. If the current url is last or not found, nextUrl stays empty and
		// false is returned.
		if (videoActivity.type == 0 || videoActivity.type == 2) {
			return false;
		}
		nextUrl = "";
		boolean find = false;
		for (VideoEntity group : videoActivity.entities) {
			for (VideoEntity child : group.getData()) {
				if (!find) {
					if (videoActivity.url.equals(child.getUrl())) {
						find = true;
					}
				} else {
					if (!child.getUrl().equals("")) {
						nextUrl = child.getUrl();
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean isLocalSource() {
		return videoActivity.type == 1;
	}

	@Override
	public boolean isSeekEnabled() {
		// True only for a class detail with at least two non-empty quality urls; for example,
		// getLiuchangUrl and getChaoqingUrl set with getGaoQingUrl empty gives a count of 2.
		if (videoActivity.type == 2) {
			int count = 0;
			if (!videoActivity.classDetail.getLiuchangUrl().equals("")) {
				count++;
			}
			if (!videoActivity.classDetail.getGaoQingUrl().equals("")) {
				count++;
			}
			if (!videoActivity.classDetail.getChaoqingUrl().equals("")) {
				count++;
			}
			if (count > 1) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canShowPanel() {
		// Episode mode only: returns true when there are several groups, or a single group holding
		// more than one child; groups with null data are skipped.
		if (videoActivity.type == 0 || videoActivity.type == 2
				|| videoActivity.entities == null
				|| videoActivity.entities.size() == 0) {
			return false;
		}
		for (VideoEntity entity : videoActivity.entities) {
			if (entity.getData() == null) {
				continue;
			}
			if (videoActivity.entities.size() == 1) {
				if (entity.getData() != null && entity.getData().size() > 1) {
					return true;
				}
			} else if (videoActivity.entities.size() > 1) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void showEpisodeList(ExpandableListView listView) {
		if (videoActivity.type == 1) {
			videoActivity.setupListView(listView);
		}
	}

	@Override
	public boolean isLandscape() {
		return false;
	}

	@Override
	public String getVideoPath() {
		return videoActivity.url.trim();
	}

	@Override
	public String getVideoTitle() {
		if (videoActivity.type == 2) {
			return videoActivity.classDetail.getDetailName();
		} else if (videoActivity.type == 0) {
			return videoActivity.getIntent().getStringExtra("name");
		} else {
			VideoEntity entity = videoActivity.findCurrentEntity();
			return entity == null ? "" : entity.getName();
		}
	}

	@Override
	public int[] getTouchPosition() {
		int[] touchPosition;
		// Slot 0 holds the current quality: -1 for a single url, the matched entity's getSharpness
		// in episode mode, or selectedQuality for a class detail. For a class detail, slots 1 to 3
		// flag which of the three urls are non-empty; otherwise they stay 0.
		if (videoActivity.type != 2) {
			if (videoActivity.type == 0) {
				touchPosition = new int[4];
				touchPosition[0] = -1;
			} else {
				VideoEntity entity = videoActivity.findCurrentEntity();
				touchPosition = new int[4];
				touchPosition[0] = entity == null ? -1 : entity.getSharpness();
			}

		} else {
			touchPosition = new int[4];
			touchPosition[0] = videoActivity.selectedQuality;

			touchPosition[1] = videoActivity.classDetail.getLiuchangUrl().equals(
					"") ? 0 : 1;
			touchPosition[2] = videoActivity.classDetail.getGaoQingUrl().equals("") ? 0
					: 1;
			touchPosition[3] = videoActivity.classDetail.getChaoqingUrl().equals("") ? 0
					: 1;
		}
		return touchPosition;
	}

	@Override
	public void setDisplayTime(final long time) {
	}

	@Override
	public void showMessage(String message) {
		// prepareFile runs only when isExistingFile accepts the argument; a failure calls
		// applyPlayResult with an empty string and code 2, which clears the activity's url.
		if (isExistingFile(message)) {
			try {
				new DownloadHelper().prepareFile(message);
			} catch (Exception e) {
				applyPlayResult("", 2);
			}
		}
	}

	@Override
	public void setSubtitlePath(String path) {
		if (isExistingFile(path)) {
			try {
				new DownloadHelper().restoreFile(path);
			} catch (Exception e) {
			}
		}
	}
}
