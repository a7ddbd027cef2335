/*
 * Caps the height of the permission_rdLikert layout inside the container whenever any message is
 * dispatched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

/**
 * 功能描述：尺寸调整处理器
 */
class ResizeHandler extends Handler {
    
    final NQ07_MockExamActivity activity;
    /**
     * Container searched for the target layout. It must hold a LinearLayout with id
     * permission_rdLikert.
     */
    private final ViewGroup container;
    
    ResizeHandler(NQ07_MockExamActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
    
    /**
     * Because dispatchMessage is overridden, every message runs this code whatever its what value,
     * and handleMessage is not called.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void dispatchMessage(Message message) {
        // 获取指定布局
        LinearLayout targetLayout = (LinearLayout) container.findViewById(
            R.id.permission_rdLikert);
        
        // 获取布局参数
        LinearLayout.LayoutParams params = 
            (LinearLayout.LayoutParams) targetLayout.getLayoutParams();
        
        // 调整高度
        InputValidator validator = new InputValidator();
        int maxHeight = activity.getResources().getDimensionPixelOffset(
            R.dimen.mockExam_learnHeightLimit);
        
        // The current height is converted by InputValidator.convertSize before the comparison. For
        // example, with a limit of 300, a converted height of 420 sets params.height to 300, while
        // 250 leaves it unchanged.
        if (validator.convertSize(activity.hostActivity, targetLayout.getHeight()) > maxHeight) {
            params.height = activity.getResources().getDimensionPixelOffset(
                R.dimen.mockExam_learnHeightLimit);
        }
    }
}
