package com.example.examda.module.review.newActivity;

import com.example.examda.api.ExamApi;

/**
 * 播放时间上报线程
 * 在后台线程中上报播放时间，不阻塞主线程
 */
class StudyTimeUploadRunnable implements Runnable {
    private final long duration;
    private final String dCourseId;
    final CoursePlayerController controller;

    StudyTimeUploadRunnable(CoursePlayerController controller, long duration) {
        this.controller = controller;
        this.duration = duration;
        // The lesson is taken when the upload is made, so a later lesson switch does not change it.
        this.dCourseId = controller.activity.dCourseId;
    }

    @Override
    public void run() {
        new ExamApi().submitCourseTime(controller.activity.hostActivity, this.dCourseId, this.duration);
    }
}
