/*
 * Holds a code and a name with an ordered list of chapter trees. The list is created in the
 * constructor, so getChapters never returns null, and addChapter appends without checking for
 * duplicates.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

public class ChapterGroup {
    private String code;
    private List<ChapterEntity2> chapters;
    private String name;

    public ChapterGroup() {
        this.chapters = new ArrayList();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ChapterEntity2> getChapters() {
        return this.chapters;
    }

    public void addChapter(ChapterEntity2 chapter) {
        this.chapters.add(chapter);
    }
}
