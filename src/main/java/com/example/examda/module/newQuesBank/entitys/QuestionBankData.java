/*
 * Collects the parts of a question bank response in four lists (areas, chapter trees, ids and
 * papers), each filled through its own add method.
 */
package com.example.examda.module.newQuesBank.entitys;

import com.example.examda.entitys.Areas;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankData {
    /**
     * Every list is created on its first add, so each getter returns null, not an empty list,
     * until something of that kind has been added.
     */
    private List<Areas> areas;
    private List<ClassNode> chapters;
    private List<Integer> ids;
    private List<PaperEntity> papers;

    public List<ClassNode> getChapters() {
        return this.chapters;
    }

    public List<Integer> getIds() {
        return this.ids;
    }

    public List<Areas> getAreas() {
        return this.areas;
    }

    public List<PaperEntity> getPapers() {
        return this.papers;
    }

    public void addId(int id) {
        if (this.ids == null) {
            this.ids = new ArrayList();
        }
        // Boxes the id; duplicates are kept.
        this.ids.add(Integer.valueOf(id));
    }

    public void addArea(Areas area) {
        if (this.areas == null) {
            this.areas = new ArrayList();
        }
        this.areas.add(area);
    }

    public void addPaper(PaperEntity paper) {
        if (this.papers == null) {
            this.papers = new ArrayList();
        }
        this.papers.add(paper);
    }

    public void addChapter(ClassNode chapter) {
        if (this.chapters == null) {
            this.chapters = new ArrayList();
        }
        this.chapters.add(chapter);
    }
}
