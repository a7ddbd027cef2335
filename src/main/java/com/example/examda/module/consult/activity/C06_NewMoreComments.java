/*
 * Shows one comment as a fixed list header and its replies in an XListView below it, with praise
 * and a copy/reply popup. onCreate reads the serialized CommentModelEntity under "all" before
 * initView, because initView fills the header from it. initView takes the "commentId" extra as
 * both newsId and commentId, then sends request 1 through CommentsLoadHandler. The reply editor's
 * text is stored in lastInput and sent as request 5 on that same callback. The listener and
 * handler classes share this package and can reach the package-private fields.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class C06_NewMoreComments extends BaseActivity {

    CommentViewHolder viewHolder;
    CommentListAdapter commentAdapter;
    List<CommentModelEntity> comments;
    XListView commentList;
    /**
     * The single callback for requests 1 and 5 sent from this screen.
     */
    NetworkCallback networkCallback = new CommentsLoadHandler(this);
    int position;
    LoadingDialog loadingDialog;

    //加入分页需要用到的
    int totalCount = 0;
    int pageNumber = 1;
    String newsId;
    String commentId = "";
    String replyCommentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_consult_fg_03_news_more_commemts);
        showTitleRes(R.string.c06_title_name, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.selector_show_system_menu);

        // Read before initView, which skips filling the header and wiring the list when this is
        // null.
        headerEntity = (CommentModelEntity) getIntent().getSerializableExtra("all");
        initView();
    }


    public void initView() {
        objectName = getIntent().getStringExtra("objectName");
        groupName = getIntent().getStringExtra("groupName");
        // The id arrives under "commentId" and is kept in both newsId and commentId, so the two
        // start equal.
        newsId = getIntent().getStringExtra("commentId");
        commentId=newsId;
        comments = new ArrayList<>();
        animation = AnimationUtils.loadAnimation(hostActivity, R.anim.appear_alpha);
        commentList = (XListView) findViewById(R.id.c06_new_more_comments_comment_list);
        praiseLayout = (AnimationLinearLayout) findViewById(R.id.c06_new_more_comments_praise_layout);
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout
                .module_consult_fg_03_news_more_commemts_header, null);
        // The header is added before setAdapter and marked non-selectable, so it scrolls with the
        // replies but gets no item clicks; older Android versions reject a header added after
        // setAdapter.
        commentList.addHeaderView(headerView, null, false);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        userNameView = (TextView) headerView.findViewById(R.id.tv_name);
        addTimeView = (TextView) headerView.findViewById(R.id.tv_time);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        praiseCountView = (TextView) headerView.findViewById(R.id.tv_praise);
        // Without a header entity the list gets no adapter or listeners, yet request 1 below is
        // still sent.
        if (headerEntity != null) {
            userNameView.setText(headerEntity.getUserName());
            contentView.setText(headerEntity.getContent());
            ImageLoader.displayImage(headerEntity.getUserAvatar(), avatarView, ImageLoader.STYLE_AVATAR, R.drawable.ico_course_head);
            addTimeView.setText(TimeAgoUtils.formatTimeAgo(headerEntity.getAddTime()));
            // Concatenating with "" turns the int praise count into label text.
            praiseCountView.setText(headerEntity.getPraise() + "");
            // comments is replaced by a fresh empty list here, so the adapter built next starts
            // with no replies.
            comments = new ArrayList<>();
            commentAdapter = new CommentListAdapter(this);
            commentList.setAdapter(commentAdapter);
            commentList.setPullLoadEnable(false);
            commentList.setXListViewListener(new RefreshLoadListener(this));
            commentList.setOnItemClickListener(new ItemClickListener(this));
            praiseLayout.setOnClickListener(new CommentButtonListener(this));

        }
        networkManager.request(1, networkCallback);

    }

    private Animation animation;
    /**
     * Reply text from the editor; starts empty and is overwritten on each OK result before request
     * 5.
     */
    String lastInput = "";

    /**
     * Number of 10-item pages for totalCount, rounding up: 11 gives 1 + 1 = 2, 20 gives 2, and 0
     * gives 0.
     */
    final int getPageCount() {
        return totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result counts as a submitted reply: its "edittext" extra becomes lastInput and
        // request 5 is sent.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            lastInput = bundle.getString("edittext");
            networkManager.request(5, networkCallback);
        }
    }


    /**
     * Only number 1 is handled: the row's replyView fades in and HidePopupRunnable is posted to
     * run 1000 ms later on the calling thread's looper. Any other number does nothing, and no
     * praise counts change here.
     */
    void refreshPraise(CommentViewHolder convertView, int number) {
        switch (number) {
            case 1:
                convertView.replyView.setVisibility(View.VISIBLE);
                convertView.replyView.startAnimation(animation);
                new Handler().postDelayed(new HidePopupRunnable(this, convertView), 1000);
                break;
        }
    }

    /**
     * Places the menu with its bottom edge on clickView's top, using the window position of the
     * view and the popup's measured height; each of the three items gets a listener holding this
     * activity and the popup.
     */
    void showPopupMenu(View clickView) {
        ViewGroup view = (ViewGroup) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_com_comment_mebu, null);
        PopupWindow popupWindow = new PopupWindow(view, getResources().getDimensionPixelOffset(R.dimen.popup_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        clickView.getLocationInWindow(location);
        // Measured before showing, since showAtLocation needs the height to move the popup up by
        // that amount.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAtLocation(clickView, Gravity.TOP | Gravity.LEFT, location[0], location[1] - height);
        //如果界面位置发生变化，更新popupWindow的状态。
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        //复制
        view.findViewById(R.id.tv_item_comment_copy).setOnClickListener(new CopyCommentClickListener(this, popupWindow));
        //回复
        view.findViewById(R.id.tv_item_reply).setOnClickListener(new PraiseClickListener(this, popupWindow));
        //点赞
        view.findViewById(R.id.tv_item_reply_icon).setOnClickListener(new ReplyClickListener(this, popupWindow));

    }

    private TextView userNameView, addTimeView, contentView, praiseCountView;
    private ImageView avatarView;
    private AnimationLinearLayout praiseLayout;
    String objectName, groupName;
    /**
     * The comment shown in the header, taken from the "all" extra; it may be null.
     */
    private CommentModelEntity headerEntity;
    Map<String, Integer> praisedIds = new HashMap<>();
}
