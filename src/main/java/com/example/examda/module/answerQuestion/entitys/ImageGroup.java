/*
 * Groups image items under a title; type defaults to 0 and items stay null until assigned.
 */
package com.example.examda.module.answerQuestion.entitys;

import java.util.List;

public class ImageGroup {
    public int type = 0;
    public String title;
    public List<ImageItem> items;
}
