/*
 * Keeps a group row's name text and arrow view so the adapter can rebind a recycled header without
 * lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

// 父项的视图容器
class GroupViewHolder3 {
    final SpecialisedExpandableAdapter owner;

    TextView nameView;

    View arrowView;

    GroupViewHolder3(SpecialisedExpandableAdapter owner) {
        this.owner = owner;
    }
}
