/*
 * Click listener tied to a ChapterExerciseHandler; putting it on a view makes the view take clicks
 * while the handler does nothing with them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
    final ChapterExerciseHandler parent;


    EmptyClickListener2(ChapterExerciseHandler this$0) {
        this.parent = this$0;
    }

    @Override
    public void onClick(View view) {
        // Clicks are consumed without any action.
    }
}
