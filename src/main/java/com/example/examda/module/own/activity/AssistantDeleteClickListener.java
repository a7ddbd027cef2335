/*
 * Deletes all listed assistant messages in one request. It joins the ids of every entry in the
 * shared list into assistant.keyword, then sends request type 4, which the request callback turns
 * into a delete call.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.entitys.Message2;
import com.bravoza.library.model.SlideItem;

class AssistantDeleteClickListener implements View.OnClickListener {
    final O15_Assistant assistant;

    AssistantDeleteClickListener(O15_Assistant o15_Assistant) {
        assistant = o15_Assistant;
    }

    @Override
    public void onClick(View v) {
        // With an empty list nothing is sent. This check also keeps lastIndexOf from returning -1,
        // which would make substring throw.
        if (assistant.itemList.size() > 0) {
            // comma-separated ids of all listed items
            assistant.keyword = "";
            for (int i = 0; i < assistant.itemList.size(); i++) {
                // Appends each id; e.g. ids 7 and 9 give "7,9," and then "7,9".
                assistant.keyword = assistant.keyword + ((Message2) ((SlideItem) assistant.itemList
                        .get(i)).getData()).getId() + ",";
            }
            assistant.keyword = assistant.keyword.substring(0, assistant.keyword.lastIndexOf(","));
            assistant.networkManager.request(4, assistant.requestListener);
        }
    }
}
