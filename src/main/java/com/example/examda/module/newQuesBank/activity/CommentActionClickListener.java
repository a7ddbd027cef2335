/*
 * Sends an "up" digg request for the note shown at the top of the comment screen, but only when it
 * is neither already digged nor waiting on an earlier digg.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class CommentActionClickListener implements View.OnClickListener {

    CommentActionClickListener(NQ25_MoreComments comments) {
        this.comments = comments;
    }

    final NQ25_MoreComments comments;

    @Override
    public void onClick(View v) {
        if (!comments.isDigg && !comments.isPraised) {
            comments.isPraised = true;
            // Position -1 marks the target as the header note rather than a list row. The header's
            // count, label and icon views go into the shared fields before request 4 is sent with
            // notesId as the id.
            comments.position = -1;
            comments.countView = (TextView) comments.findViewById(R.id.textAgainstCount);
            comments.praiseView = (TextView) comments.findViewById(R.id.textAgainstSub);
            comments.praiseIcon = (ImageView) comments.findViewById(R.id.image_against_fill);
            comments.replyText = comments.notesId;
            comments.networkManager.request(4, comments.callback);
        }
    }
}
