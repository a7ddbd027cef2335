/*
 * Carries out the action of one circular-menu item, chosen by the index fixed in the constructor.
 * Items 0 to 3 open the note editor, the question screen, the dialog screen and the trigger
 * editor. When the course's free value is 3, each of these items only shows a toast instead. Items
 * 4 and 5 open the screen activity, and item 6 opens the learning records. Every item that opens a
 * screen closes the menu first. Each result-returning screen uses its own request code. An index
 * outside 0 to 6 does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ03_QuestionActivity;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.review.activity.R18_DlgTriggerEditActivity;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.menu.CircularMenu;

class ReviewMenuHandler extends Handler {
	final CourseMenuClickListener owner;
	private final CircularMenu menu;
	/**
	 * The menu index this handler acts for, fixed when the handler is built.
	 */
	private final int menuItem;
	
    ReviewMenuHandler(CourseMenuClickListener owner, int menuItem, CircularMenu menu ){
    	super();
    	this.owner = owner;
    	this.menuItem = menuItem;
    	this.menu = menu;
    }
    
    @Override
    @SuppressLint("HandlerLeak")
    public void dispatchMessage(Message msg){
        switch(menuItem){
        case 0:
            // For free value 3, only the toast is shown and the menu stays open.
            if (owner.activity.free == 3) {
                ToastUtil.showToastById(
                		owner.activity.hostActivity, R.string.course_not_vip_charge);
            } else {
                menu.fastClose();
                Intent intent = new Intent(
                		owner.activity.hostActivity,
                        NR14_MeidiaNoteActivity.class);
                // The current playback position in seconds is passed as a string; NR14 turns a
                // missing or empty value into "0".
                intent.putExtra("ask_time",String.valueOf(owner.activity.videoController.getPositionSeconds()));
                // Play-info entry 10 is sent as the course id and entry 9 as the course name.
                String[] playInfo = owner.activity.getPlayInfo(owner.activity.url);
                intent.putExtra("courseId", playInfo[10]);
                intent.putExtra("courseName", playInfo[9]);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.activity.startActivity(intent);
            }
            break;
        case 1:
            if (owner.activity.free == 3) {
                ToastUtil.showToastById(
                		owner.activity.hostActivity,
                        R.string.course_not_vip_charge);
            } else {
                menu.fastClose();
                Intent intent = new Intent(owner.activity.hostActivity,
                        AQ03_QuestionActivity.class);
                String myclassid = "";
                // For free value 1, the class id comes from play-info entry 1; for any other free
                // value it is the activity's courseId.
                if (owner.activity.free == 1) {
                    String[] playInfo2 = owner.activity.getPlayInfo(owner.activity.url);
                    myclassid = playInfo2[1];
                } else {
                    myclassid = owner.activity.courseId;
                }
                intent.putExtra("myclassid",myclassid);
                intent.putExtra("free", owner.activity.free);
                // The key is spelled "falg", and the receiving screen must read the same spelling.
                intent.putExtra("falg", 2);
                String[] playInfo3 = owner.activity.getPlayInfo(owner.activity.url);
                intent.putExtra("teacherid", playInfo3[2]);
                intent.putExtra("dcourseid", playInfo3[10]);
                // If there is no video controller, the record time falls back to "0".
                intent.putExtra("recordtime",String.valueOf(owner.activity.videoController == null ? "0" : owner.activity.videoController.getPositionSeconds()));
                // The request codes 1193040, 1193041, 12821, 1011 and 1012 tell the returning
                // screens apart.
                owner.activity.startActivityForResult(intent, 1193040);
            }

            break;
        case 2:
            if (owner.activity.free == 3) {
                ToastUtil.showToastById(
                		owner.activity.hostActivity,
                        R.string.course_not_vip_charge);
            } else {
                menu.fastClose();
                Intent dialogIntent = new Intent(
                		owner.activity.hostActivity,
                        DialogActivity.class);
                owner.activity.startActivityForResult(dialogIntent,1193041);
            }
            break;
        case 3:
            if (owner.activity.free == 3) {
                ToastUtil.showToastById(
                		owner.activity.hostActivity,
                        R.string.course_not_vip_charge);
            } else {
                menu.fastClose();
                Intent triggerIntent = new Intent(
                		owner.activity.hostActivity,
                        R18_DlgTriggerEditActivity.class);
                // The cast selects the putExtra overload that matches CourseDetail's type.
                triggerIntent.putExtra("data",(CourseDetail)owner.activity.data);
                owner.activity.startActivityForResult(triggerIntent, 12821);
            }
            break;
        // Items 4 and 5 share the same action. It builds the same intent as
        // OpenScreenClickListener, including request code 1011.
        case 4:
        case 5:
            menu.fastClose();
            Intent popIntent = new Intent(owner.activity.hostActivity,
                    NR11_ScreenActivity.class);
            popIntent.putExtra("myclassid", owner.activity.courseId);
            String[] playInfo4 = owner.activity.getPlayInfo(owner.activity.url);
            popIntent.putExtra("myclassid2", playInfo4[1]);
            popIntent.putExtra("teacherid", playInfo4[2]);
            owner.activity.startActivityForResult(popIntent,
            		1011);
            break;
        case 6:
            menu.fastClose();
            Intent intent = new Intent(owner.activity.hostActivity,
                    NR15_LearningRecordActvity.class);
            // Items 0 to 3 check the free value, but the screen-activity and learning-record items
            // do not.
            intent.putExtra("type", 1);
            owner.activity.startActivityForResult(intent,
            		1012);
            break;
        }
    }
}
