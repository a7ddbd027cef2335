/*
 * Forwards a click on a knowledge group's title to KnowledgeStatAdapter.onGroupClick, with the
 * group, its position and the expansion state captured at bind time. The result is the same as
 * clicking the arrow or the info container of that row.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;

/**
 * Listener: group title click
 */
class GroupTitleClickListener implements View.OnClickListener {

    final KnowledgeStatAdapter adapter;
    private final KnowledgeStatEntity group;
    private final boolean isExpanded;
    private final int position;

    GroupTitleClickListener(KnowledgeStatAdapter adapter,
                            KnowledgeStatEntity group,
                            boolean isExpanded,
                            int position) {
        this.adapter = adapter;
        this.group = group;
        this.isExpanded = isExpanded;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onGroupClick(group, isExpanded, position);
    }
}
