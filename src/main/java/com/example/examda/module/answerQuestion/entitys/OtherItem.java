package com.example.examda.module.answerQuestion.entitys;

import java.util.ArrayList;

/**
 * Slots for one extra item. Question.fromJson fills font and audio with AudioInfo and images with
 * an ArrayList of ImageInfo; the getters return them as such.
 */
public class OtherItem {

    private Object font ;
    private Object audio;
    private Object images;

    public AudioInfo getFont() {
        return (AudioInfo) font;
    }

    public void setFont(Object font) {
        this.font = font;
    }

    public AudioInfo getAudio() {
        return (AudioInfo) audio;
    }

    public void setAudio(Object audio) {
        this.audio = audio;
    }

    public ArrayList<ImageInfo> getImages() {
        return (ArrayList<ImageInfo>) images;
    }

    public void setImages(Object images) {
        this.images = images;
    }
}
