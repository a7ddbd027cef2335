/*
 * Runnable that sends an entity's id and a playback time to ExamApi.submitCourseTime, with the
 * host activity as context; VideoPlayerCallback.seekTo runs it on a new thread.
 */
package com.example.examda.module.newVideo.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newVideo.entitys.VideoEntity;

class PlayRecordTask implements Runnable {
	final VideoPlayerCallback outer;

	PlayRecordTask(VideoPlayerCallback p, VideoEntity e, long t) {
		outer = p;
		entity = e;
		position = t;
	}

	private final VideoEntity entity;
	private final long position;

	@Override
	public void run() {
		new ExamApi().submitCourseTime(outer.videoActivity.hostActivity, entity.getId(), position);
	}

}
