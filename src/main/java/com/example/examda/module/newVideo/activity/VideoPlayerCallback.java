package com.example.examda.module.newVideo.activity;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.example.examda.module.newVideo.entitys.VideoEntity;
import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.util.DownloadHelper;

class VideoPlayerCallback extends VideoController {

	private String nextUrl = "";
	final NVD01_VideoActivity activity2;

	VideoPlayerCallback(NVD01_VideoActivity activity, Activity host,
			FrameLayout rootView) {
		super(null, null);
		this.activity2 = activity;
		attach(host, rootView);
	}

	@Override
	public void applyPlayResult(Object data, int code) {
		if (code != 1) {
			activity2.url = (String) data;
			if (activity2.type == 1 && activity2.adapter != null) {
				activity2.adapter.notifyDataSetChanged();
			}
		} else {
			activity2.selectedQuality = (Integer) data;
			switch (activity2.selectedQuality) {
			case 0:
				activity2.url = activity2.classDetail.getLiuchangUrl();
				break;
			case 1:
				activity2.url = activity2.classDetail.getGaoQingUrl();
				break;
			case 2:
				activity2.url = activity2.classDetail.getChaoqingUrl();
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
		if (time != 0 && activity2.type == 1) {
			VideoEntity entity = activity2.findCurrentEntity();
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
		return activity2.type == 1 && canShowPanel();
	}

	// Looks for the first non-empty url after the current one and keeps it as the next to play.
	@Override
	public boolean isSourceReady() {
		if (activity2.type == 0 || activity2.type == 2) {
			return false;
		}
		nextUrl = "";
		boolean find = false;
		for (VideoEntity group : activity2.entities) {
			for (VideoEntity child : group.getData()) {
				if (!find) {
					if (activity2.url.equals(child.getUrl())) {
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
		return activity2.type == 1;
	}

	@Override
	public boolean isSeekEnabled() {
		if (activity2.type == 2) {
			int count = 0;
			if (!activity2.classDetail.getLiuchangUrl().equals("")) {
				count++;
			}
			if (!activity2.classDetail.getGaoQingUrl().equals("")) {
				count++;
			}
			if (!activity2.classDetail.getChaoqingUrl().equals("")) {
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
		if (activity2.type == 0 || activity2.type == 2
				|| activity2.entities == null
				|| activity2.entities.size() == 0) {
			return false;
		}
		for (VideoEntity entity : activity2.entities) {
			if (entity.getData() == null) {
				continue;
			}
			if (activity2.entities.size() == 1) {
				if (entity.getData() != null && entity.getData().size() > 1) {
					return true;
				}
			} else if (activity2.entities.size() > 1) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void showEpisodeList(ExpandableListView listView) {
		if (activity2.type == 1) {
			activity2.setupListView(listView);
		}
	}

	@Override
	public boolean isLandscape() {
		return false;
	}

	@Override
	public String getVideoPath() {
		return activity2.url.trim();
	}

	@Override
	public String getVideoTitle() {
		if (activity2.type == 2) {
			return activity2.classDetail.getDetailName();
		} else if (activity2.type == 0) {
			return activity2.getIntent().getStringExtra("name");
		} else {
			VideoEntity entity = activity2.findCurrentEntity();
			return entity == null ? "" : entity.getName();
		}
	}

	@Override
	public int[] getTouchPosition() {
		int[] touchPosition;
		if (activity2.type != 2) {
			if (activity2.type == 0) {
				touchPosition = new int[4];
				touchPosition[0] = -1;
			} else {
				VideoEntity entity = activity2.findCurrentEntity();
				touchPosition = new int[4];
				touchPosition[0] = entity == null ? -1 : entity.getSharpness();
			}

		} else {
			touchPosition = new int[4];
			touchPosition[0] = activity2.selectedQuality;

			touchPosition[1] = activity2.classDetail.getLiuchangUrl().equals(
					"") ? 0 : 1;
			touchPosition[2] = activity2.classDetail.getGaoQingUrl().equals("") ? 0
					: 1;
			touchPosition[3] = activity2.classDetail.getChaoqingUrl().equals("") ? 0
					: 1;
		}
		return touchPosition;
	}

	@Override
	public void setDisplayTime(final long time) {
	}

	@Override
	public void showMessage(String message) {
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
