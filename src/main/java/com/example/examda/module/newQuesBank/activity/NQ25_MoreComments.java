/*
 * Shows one note's header (author, time, text, avatar, like count) built from intent extras, and
 * the paged list of comments on it. onCreate reads examId, notesId and the IsDigg and IsMy flags,
 * fills the header and list, then starts task 1. OK results with request code 0 or 1 store text
 * and rank and start task 5 or task 7 through the same callback. refreshPraise applies a like to
 * the header when position is -1, or to the comment at position. On back, hasRefreshed is returned
 * under the isview key, the key NQ24_QuestEvaluationActivity reads for request code 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.NoteComment;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

public class NQ25_MoreComments extends BaseActivity {
    /**
     * Shared by tasks 1, 5 and 7, so one object receives every result on this screen.
     */
    NetworkCallback callback = new MoreCommentsRequestCallback(this);
    /**
     * 页码加载
     */
    int pageNum = 1;
    /**
     * 每页加载条数
     */
    int pageSize = 10;

    String examId;
    /**
     * 评论总页数
     */
    int pageCount;
    String notesId;
    String avatarUrl;

    String content = "";

    String editText = "";
    int rank = 1;
    private boolean isMy;
    private int praiseCount;

    XListView listView;
    CommentsAdapter adapter;

    TextView praiseView;
    ImageView praiseIcon;
    boolean isPraised;
    boolean isDigg;
    TextView countView;
    boolean hasRefreshed = false;
    List<NoteComment> comments;
    private Animation fadeAnimation;
    int position;

    String replyText;

    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq25_comments);
        showTitleRes(R.string.comments_evaluation, R.color.title_text,
                R.color.title);
        showIconBar(R.drawable.actionbar_back);

        examId = getIntent().getStringExtra("examId");
        notesId = getIntent().getStringExtra("notesId");
        // IsDigg and IsMy must be present: getStringExtra returns null for a missing key, and
        // equals would then throw. Only the exact string "true" counts as true.
        isDigg = getIntent().getStringExtra("IsDigg").equals("true");
        isMy = getIntent().getStringExtra("IsMy").equals("true");
        // The header like count defaults to 0 when the extra is missing; refreshPraise raises it
        // by one for a header like.
        praiseCount = getIntent().getIntExtra("nq24_comments_praise_count_01", 0);
        hasRefreshed = false;
        initHeader();
        initList();
        networkManager.startTask(1, callback);
    }

    @Override
    public void onBackPressed()
    {
        Intent data = new Intent();
        data.putExtra("isview", hasRefreshed);
        setResult(RESULT_OK, data);

        super.onBackPressed();
    }

    /**
     * Reads all header text from the intent, but takes the like count and icon from praiseCount
     * and isDigg. refreshPraise can therefore call it again to redraw the header after a like.
     * Each call reloads the avatar and sets the praise click listener again, replacing the
     * previous one.
     */
    private void initHeader() {
        TextView userName = (TextView)
                findViewById(R.id.comments_header_username);
        TextView timeStmp = (TextView)
                findViewById(R.id.comments_header_timestamp);
        TextView contents = (TextView)
                findViewById(R.id.comments_header_contents);
        countView = (TextView) findViewById(R.id.comments_header_praise_count);
        praiseView = (TextView) findViewById(R.id.comment_list_praise_anim);
        praiseIcon = (ImageView) findViewById(R.id.comment_list_praise_icon);

        userName.setText(getIntent().getStringExtra(
                "nq24_comments_name_01"));
        timeStmp.setText(getIntent().getStringExtra(
                "nq24_comments_time_01"));
        countView.setText(praiseCount + "");
        contents.setText(getIntent().getStringExtra(
                "nq24_comments_content_01"));
        ImageView avatar = (ImageView)
                findViewById(R.id.comments_header_avatar);
        ImageView myAvatar = (ImageView) findViewById(R.id.nq25_more_myavatar);

        ImageLoader.display(getIntent().getStringExtra("getAvatar"), avatar, ImageLoader.STYLE_AVATAR, R.drawable.color2);

        // The extra avatar is shown only when the note belongs to the user.
        if (isMy) {
            myAvatar.setVisibility(View.VISIBLE);
        } else {
            myAvatar.setVisibility(View.GONE);
        }

        if (isDigg) {
            praiseIcon.setImageResource(R.drawable.action_good);
        } else {
            praiseIcon.setImageResource(R.drawable.action_good_2);
        }
        findViewById(R.id.comment_list_praise).setOnClickListener(
                new CommentActionClickListener(this));

    }

    private void initList() {
        fadeAnimation = AnimationUtils.loadAnimation(hostActivity,
                R.anim.hide); // 渐出

        listView = (XListView) findViewById(R.id.comments_detail_listView);
        adapter = new CommentsAdapter(this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new CommentsListViewListener(this));
    }

    /**
     * Returns early when comments is null or position is at or past its end, so even a header like
     * (position -1) needs a non-null list. For the header, it sets isDigg, adds one to praiseCount
     * and rebuilds the header, so countView shows the new count. For a comment, the new count is
     * countView's current text plus one, not the comment model's count. Example: countView showing
     * 7 gives the comment a digg count of 8 and shows 8.
     */
    final void refreshPraise() {
        if (comments == null || position >= comments.size())
            return;

        praiseView.setVisibility(View.VISIBLE);
        praiseView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new PraiseAnimationListener(this));

        // responce view
        praiseIcon.setImageResource(R.drawable.action_good);

        if (position == -1) {
            isDigg = true;
            praiseCount += 1;
            initHeader();
        } else {
            comments.get(position).setDigg(true);
            comments.get(position).setDiggCount(Integer.parseInt(countView.getText().toString()) + 1);
            countView.setText((Integer.parseInt(countView.getText().toString()) + 1) + "");
        }
    }

    @SuppressLint("NewApi")
    void showItemMenu(View v, boolean self) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup menuView = (ViewGroup) inflater.inflate(
                R.layout.popup_older_comment, null);

        int width = getResources().getDimensionPixelOffset(
                R.dimen.popup_comment_menu_width);

        final PopupWindow popupWindow = new PopupWindow(menuView, width,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (self) {
            AnimationButton reportButton = (AnimationButton) menuView
                    .findViewById(R.id.report);
            AnimationButton submitButton = (AnimationButton) menuView
                    .findViewById(R.id.submit);
            reportButton.setText("修改");
            submitButton.setText("删除");
            // The listeners read the hidden buttonReplyTo label: while it says 提交回复 they like
            // and reply, otherwise they edit and delete.
            ((AnimationButton) menuView.findViewById(R.id.buttonReplyTo)).setText("删除");
        }
        // 获取需要在其上方显示的控件的位置信息

        int[] location = new int[2];
        v.getLocationInWindow(location);
        // 测量弹窗内容的高度
        popupWindow.getContentView().measure(0, 0);
        int mh = popupWindow.getContentView().getMeasuredHeight();

        // 在空间控件的上方显示,通过减去自己的高度达到目的
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT,
                location[0], location[1] - mh);
        popupWindow.update();
        popupWindow.setOnDismissListener(new CommentsPopupDismissListener(this));

        menuView.findViewById(R.id.copy).setOnClickListener(
                new CopyTextClickListener(this, popupWindow));

        menuView.findViewById(R.id.report).setOnClickListener(
                new ReportOrSubmitClickListener(this, popupWindow, menuView));
        menuView.findViewById(R.id.submit).setOnClickListener(
                new PopupSubmitClickListener(this, popupWindow, menuView));
    }

    // 回复评论
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 starts task 5 and request code 1 starts task 7; both need an intent with
        // edittext and rank extras, and a missing rank reads as 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Bundle extras = data.getExtras();
                    content = extras.getString("edittext");
                    rank = extras.getInt("rank");
                    networkManager.startTask(5, callback);

                    break;
                case 1:
                    // 评论
                    extras = data.getExtras();
                    content = extras.getString("edittext");
                    rank = extras.getInt("rank");
                    networkManager.startTask(7, callback);
                    break;
                default:
                    break;
            }
        }
    }
}
