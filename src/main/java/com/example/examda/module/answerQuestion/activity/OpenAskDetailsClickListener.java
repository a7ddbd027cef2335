/*
 * Click handler that opens another AQ05_Ask_Details screen for the clicked answer, passing its id
 * under the "id" extra. It starts the screen for a result with request code 1; that screen sets
 * result 1 after saving or deleting a reply.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Answer;

class OpenAskDetailsClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final Answer item;


    OpenAskDetailsClickListener(AnswerListAdapter outer, Answer item) {
        this.outer = outer;
        this.item = item;
    }

    public void onClick(View view) {
        Intent detailsIntent = new Intent(outer.details.hostActivity,
                AQ05_Ask_Details.class);
        detailsIntent.putExtra("id", item.getId());
        outer.details.hostActivity.startActivityForResult(detailsIntent, 1);
    }
}
