/*
 * Handles a tap on a lesson row. Outside edit mode it rebuilds the whole cached tree as video
 * entities and opens the player at the tapped lesson's URL. In edit mode it toggles the lesson's
 * tick, the same way the checkbox touch does.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.down.entitys.ClassGroup;
import com.example.examda.module.down.entitys.DownloadEntity;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;
import com.example.examda.module.newVideo.entitys.VideoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ChildClickListener implements OnClickListener {
	final ExpandableCacheAdapter adapter;
	private final ChildViewHolder holder;
	private final DownloadEntity child;
	private final int position;

	ChildClickListener(ExpandableCacheAdapter adapter,
			ChildViewHolder holder, DownloadEntity child, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.child = child;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.activity.editMode) {	
			List<VideoEntity> list = new ArrayList<VideoEntity>();
			
			// Each chapter becomes a parent VideoEntity with an empty URL and type -1. It holds
			// one child entry per cached lesson, in adapter order.
			for (int i = 0; i < adapter.groups.size(); i++) {
				ClassGroup groupClass = adapter.groups.get(i);
				VideoEntity video = new VideoEntity(groupClass.getChapterId(),groupClass.getChapterName(),"",-1);
				List<DownloadEntity> childrens=adapter.childrenByGroup.get(groupClass.getChapterId());
				
				for (DownloadEntity downloadEntity : childrens) {
					// The type comes from a marker in the vid: "&&1" gives 0, "&&0" gives 1, "&&2"
					// gives 2, and a vid with none of these keeps the default 1. The checks run in
					// that order, so a vid that contains both "&&1" and "&&2" gets 0.
					int type=1;
					String vid =downloadEntity.getVid();
					if (vid.contains("&&1")) {
						type = 0;			
					}else if ( vid.contains("&&0")) {
						type = 1;
					}else if (vid.contains("&&2")) {
						type = 2;
					}
					video.addData(new VideoEntity(downloadEntity.getId(),downloadEntity.getTitle(),downloadEntity.getUrl(),type));	
				}
				list.add(video);
			}		
			
			Intent intent = new Intent(adapter.activity.hostActivity,NVD01_VideoActivity.class);
			intent.putExtra("data", (Serializable) list);
			intent.putExtra("url", child.getUrl());
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
			
		} else {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			child.setChecked(holder.checkBox.isChecked());
			adapter.groups.get(position).setChecked(
					adapter.isGroupAllChecked(adapter.groups
							.get(position).getChapterId()));
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
		}
	}
}
