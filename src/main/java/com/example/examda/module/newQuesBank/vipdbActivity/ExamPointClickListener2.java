/*
 * Click handler for one knowledge-stat row that opens the exam-point detail screen. It reads the
 * owning callback's activity for the session, class id and context, and copies the row's chapter,
 * knowledge, count and status fields into intent extras before starting the screen.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ExamPointClickListener2 implements View.OnClickListener {
    final LearningPointListCallback owner;
    private final KnowledgeStatEntity item;

    ExamPointClickListener2(LearningPointListCallback owner, KnowledgeStatEntity item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        // When no member info is stored the login screen opens and the detail screen is not opened.
        if (this.owner.activity.appSession.isMemberInfoEmpty(this.owner.activity.hostActivity)) {
            this.owner.activity.startActivity(new Intent(this.owner.activity.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        // Reusing the current screen's intent carries over any extras it already holds; a fresh
        // Intent is built only when none exists.
        Intent intent = this.owner.activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this.owner.activity.hostActivity, VA06_ExamPointDetailActivity.class);
        intent.putExtra("sourceId", String.valueOf(this.item.getChapterId()));
        // A knowledgeId equal to "0" yields vipType 1; any other value, e.g. "12", yields vipType
        // 2.
        if (this.item.getKnowledgeId().equals("0")) {
            intent.putExtra("vipType", 1);
        } else {
            intent.putExtra("vipType", 2);
        }
        intent.putExtra("classId", this.owner.activity.classId);
        intent.putExtra("title", this.item.getChapterName());
        // examType is stored as text and parsed to an int for the name lookup, so a non-numeric
        // value throws NumberFormatException before the screen opens.
        intent.putExtra("examType", QuesTypeNames.getQuesTypeName(this.owner.activity.hostActivity, Integer.parseInt(this.item.getExamType())));
        intent.putExtra("learningStatus", this.item.getStatus());
        intent.putExtra("vipCount", this.item.getProblemCount());
        intent.putExtra("didCount", this.item.getFinishedCount());
        intent.putExtra("knowledgeId", this.item.getKnowledgeId());
        this.owner.activity.startActivity(intent);
    }
}
