/*
 * Forwards a click on a knowledge group's info container to KnowledgeStatAdapter.onGroupClick,
 * with the group, its position and the expansion state captured at bind time. The adapter decides
 * whether to open detail, show the purchase dialog or toggle the group.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;

/**
 * Listener: group toggle
 */
class GroupToggleClickListener implements View.OnClickListener {

    final KnowledgeStatAdapter adapter;
    private final KnowledgeStatEntity group;
    private final boolean isExpanded;
    private final int position;

    GroupToggleClickListener(KnowledgeStatAdapter adapter,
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
