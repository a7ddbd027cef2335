/*
 * Opens the note detail screen for one comment and hands over its source text, exam identifiers,
 * type, the VIP flag and the current classId. Request code 23 lets this list screen receive the
 * RESULT_OK that NoteDetailTask sets after a delete or add.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.ExamComment;

class OpenNoteDetailListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    private final ExamComment examComment;
    private final TextView txtSource;

    OpenNoteDetailListener(NoteListAdapter adapter, TextView txtSource, ExamComment examComment) {
        this.adapter = adapter;
        this.txtSource = txtSource;
        this.examComment = examComment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.hostActivity, NQ23_QuestionNoteDetActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen reads these extras by the same keys, and noteId, replyUser, classId
        // and md5 end up in its add and delete requests.
        bundle.putString("soures", txtSource.getText().toString());
        bundle.putString("md5", examComment.getMd5());
        bundle.putString("examId", examComment.getExamId());
        bundle.putInt("eType", examComment.getType());
        bundle.putBoolean("isVip", adapter.activity.getIntent().getBooleanExtra("isVip", false));

        bundle.putString("classId", adapter.activity.classId);
        bundle.putString("replyUser", examComment.getReplyUserName());
        bundle.putString("noteId", examComment.getId());

        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 23);
    }
}
