package com.example.examda.module.answerQuestion.entitys;

/**
 * One image of the device's media store, as listed in the picture picker.
 */
public class ImageItem {
    /**
     * Public fields, each null until the picker fills it in.
     */
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
}
