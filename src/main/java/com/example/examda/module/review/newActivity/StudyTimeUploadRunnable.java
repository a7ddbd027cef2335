package com.example.examda.module.review.newActivity;

import com.example.examda.api.ExamApi;

/**
 * 播放时间上报线程
 * 在后台线程中上报播放时间，不阻塞主线程
 */
class StudyTimeUploadRunnable implements Runnable {
    private final long duration;
    final CoursePlayerController controller;

    StudyTimeUploadRunnable(CoursePlayerController controller, long duration) {
        this.controller = controller;
        this.duration = duration;
    }

    @Override
    public void run() {
        // dCourseId is read when the thread runs, so it may already belong to a later lesson.
        new ExamApi().submitCourseTime(controller.activity.hostActivity, controller.activity.dCourseId, this.duration);
    }
}
