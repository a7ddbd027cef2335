package com.example.examda.module.answerQuestion.entitys;

/**
 * Slots for one extra item. Question.fromJson fills font and audio with AudioInfo and images with
 * an ArrayList of ImageInfo. Callers must cast.
 */
public class OtherItem {

    private Object font ;
    private Object audio;
    private Object images;

    public Object getFont() {
        return font;
    }

    public void setFont(Object font) {
        this.font = font;
    }

    public Object getAudio() {
        return audio;
    }

    public void setAudio(Object audio) {
        this.audio = audio;
    }

    public Object getImages() {
        return images;
    }

    public void setImages(Object images) {
        this.images = images;
    }
}
