/*
 * Callback that hands loaded marks, as a GetMarks, to its caller.
 */
package com.example.examda.view.popup;

import com.example.examda.entitys.GetMarks;

/**
 * 标注弹窗回调接口
 *
 */
public interface MarksCallback {
    void onMarksLoaded(GetMarks marks);
}
