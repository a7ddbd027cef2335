/*
 * Forwards a click on a knowledge group's arrow icon to KnowledgeStatAdapter.onGroupClick, with
 * the group, its position and the expansion state captured at bind time. The adapter then opens
 * detail for a childless group or toggles expansion, subject to its login and payment checks.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;

/**
 * Listener: group icon/arrow click
 */
class GroupIconClickListener implements View.OnClickListener {

    final KnowledgeStatAdapter adapter;
    private final KnowledgeStatEntity group;
    private final boolean isExpanded;
    private final int position;

    GroupIconClickListener(KnowledgeStatAdapter adapter,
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
