/*
 * Pairs a title with a list of ProductEntity items. The list is created in the constructor, so
 * addSubject never finds it null, and getSubjects returns that same list, so callers' changes show
 * in the group.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.example.examda.module.newQuesBank.entitys.ProductEntity;

import java.util.ArrayList;
import java.util.List;

class SubjectGroup {
    private String title;
    private List<ProductEntity> subjects;

    final VA02_NewOpenVipListActivity activity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductEntity> getSubjects() {
        return subjects;
    }

    public void addSubject(ProductEntity entity) {
        subjects.add(entity);
    }

    public SubjectGroup(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
        subjects = new ArrayList<ProductEntity>();
    }
}
