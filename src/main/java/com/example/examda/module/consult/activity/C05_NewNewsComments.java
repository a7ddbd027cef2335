/*
 * Shows the replies to one news item in a pull-to-refresh XListView and lets the user praise, copy
 * or answer them. onCreate sets the layout and title bar, then initView reads the objectName,
 * groupName and id extras, wires the adapter and the listener objects, and sends request 1 through
 * the single NetworkCallback. Those helper classes are not imported, so they sit in this package
 * and can reach the package-private fields they are handed with the activity, such as comments,
 * position, totalCount and praisedIds. An OK result from the editor sends request 5 through the
 * same callback.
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
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class C05_NewNewsComments extends BaseActivity {

    CommentViewHolder2 viewHolder;
    CommentAdapter commentAdapter;
    List<CommentModelEntity> comments;
    XListView commentList;
    /**
     * The same callback instance is passed for both request 1 and request 5, so it receives the
     * responses to both.
     */
    NetworkCallback networkCallback = new CommentsNetHandler(this);
    /**
     * Index into comments of the row being acted on; updatePraise reads it, so it has to point at
     * the right row before that call.
     */
    int position ;
    LoadingDialog loadingDialog;

    //加入分页需要用到的
    int totalCount = 0;
    int currentPage = 1;
    String subject = "";
    int pageNumber = 1;
    String lastInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_consult_fg_02_news_details);
        showTitleRes(R.string.c05_title_name, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.selector_show_system_menu);
        initView();
    }

    /**
     * Fade-in loaded once in initView and reused for every praise label, so updatePraise relies on
     * initView having run.
     */
    private Animation animation;
    /**
     * Text returned by the editor in onActivityResult, held here before request 5 is sent.
     */
    String editText;

    public void initView() {
        animation = AnimationUtils.loadAnimation(hostActivity,  R.anim.appear_alpha);
        objectName = getIntent().getStringExtra("objectName");
        groupName = getIntent().getStringExtra("groupName");
        newsId=getIntent().getStringExtra("id");
        commentList = (XListView) findViewById(R.id.slv_comment);
        comments = new ArrayList<>();

        commentAdapter = new CommentAdapter(this);
        commentList.setAdapter(commentAdapter);
        // Loading more at the bottom starts disabled; only the refresh listener is attached here.
        commentList.setPullLoadEnable(false);
        commentList.setXListViewListener(new CommentsRefreshListener(this));
        //评论
        findViewById(R.id.tv_comment_label).setOnClickListener(new CommentsLoginClickListener(this));
        commentList.setOnItemClickListener(new CommentsItemClickListener(this));
        networkManager.request(1, networkCallback);
    }


    /**
     * Ceiling division of totalCount by a page size of 10: 25 gives 2 + 1 = 3 pages, 30 gives
     * exactly 3, and 0 gives 0.
     */
    final int getPageCount() {
        return totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor or a result without an Intent leaves the list as it is; only an OK
        // result carrying data sends request 5.
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            bundle.getString("editContext");
            editText = bundle.getString("edittext");
            networkManager.request(5, networkCallback);
        }
    }

    /**
     * Raises one praise count in the row held by convertView and mirrors it into the model at
     * comments.get(position): 1 targets the main comment, 2 the first entry of its
     * getCommentModelList and 3 the second, while any other value does nothing. Each case parses
     * the shown count, so the label must hold an int. A label of "7" sets the model praise to 8
     * and the label to "8", switches the icon to the selected drawable and maps the comment id to
     * 1 in praisedIds.
     */
    void updatePraise(CommentViewHolder2 convertView, int number) {
        switch (number) {
            case 1:
                convertView.mainReplyLabel.setVisibility(View.VISIBLE);
                convertView.mainReplyLabel.startAnimation(animation);
                // new Handler() binds to the calling thread's looper, so this runs on the UI
                // thread; the runnable fires 1000 ms later, after the fade-in started above.
                new Handler().postDelayed(new HideFirstViewRunnable(this, convertView), 1000);
                comments.get(position).setPraise(Integer.parseInt(convertView.praiseCount.getText().toString()) + 1);

                convertView.praiseCount.setText((Integer.parseInt(convertView.praiseCount.getText().toString()) + 1) + "");
                convertView.praiseIcon.setImageResource(R.drawable.ico_particulars_praise_sel);
                praisedIds.put(comments.get(position).getId(), 1);
                break;
            case 2:
                convertView.firstReplyLabel.setVisibility(View.VISIBLE);
                convertView.firstReplyLabel.startAnimation(animation);
                new Handler().postDelayed(new HideSecondViewRunnable(this, convertView), 1000);
                // Cases 2 and 3 index the sub-comment list at 0 and 1, so the row must hold at
                // least that many replies or get throws IndexOutOfBoundsException.
                comments.get(position).getCommentModelList().get(0).setPraise(Integer.parseInt(convertView.firstPraiseCount.getText().toString()) + 1);
                convertView.firstPraiseCount.setText((Integer.parseInt(convertView.firstPraiseCount.getText().toString()) + 1) + "");
                convertView.firstPraiseIcon.setImageResource(R.drawable.ico_particulars_praise_sel);
                praisedIds.put(comments.get(position).getCommentModelList().get(0).getId(), 1);
                break;
            case 3:
                convertView.secondReplyLabel.setVisibility(View.VISIBLE);
                convertView.secondReplyLabel.startAnimation(animation);
                new Handler().postDelayed(new HideThirdViewRunnable(this, convertView), 1000);
                comments.get(position).getCommentModelList().get(1).setPraise(Integer.parseInt(convertView.secondPraiseCount.getText().toString()) + 1);
                convertView.secondPraiseCount.setText((Integer.parseInt(convertView.secondPraiseCount.getText().toString()) + 1) + "");
                convertView.secondPraiseIcon.setImageResource(R.drawable.ico_particulars_praise_sel);
                praisedIds.put(comments.get(position).getCommentModelList().get(1).getId(), 1);
                break;
        }
    }

    /**
     * Pops up the copy, reply and praise menu just above clickView; each item's listener receives
     * both this activity and the PopupWindow.
     */
    void showPopupMenu(View clickView) {
        ViewGroup view = (ViewGroup) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_com_comment_mebu, null);
        PopupWindow popupWindow = new PopupWindow(view, getResources().getDimensionPixelOffset(R.dimen.popup_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        clickView.getLocationInWindow(location);
        //在控件上方显示
        //得到contentView的测量值（如宽/高等）
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content is measured before showing because its height places the popup: with
        // clickView at y 600 and a measured height of 120, the popup's top lands at 480, so its
        // bottom edge meets the view's top.
        int height = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAtLocation(clickView, Gravity.TOP | Gravity.LEFT, location[0], location[1] - height);
        //如果界面位置发生变化，更新popupWindow的状态。
        popupWindow.update();
        popupWindow.setOnDismissListener(new CommentsDismissListener(this));
        //复制
        view.findViewById(R.id.tv_item_comment_copy).setOnClickListener(new CopyClickListener(this, popupWindow));
        //回复
        view.findViewById(R.id.tv_item_reply).setOnClickListener(new CommentSubmitListener(this, popupWindow));


        //点赞
        view.findViewById(R.id.tv_item_reply_icon).setOnClickListener(new CommentsPopupListener(this, popupWindow));

    }


    /**
     * Ids of comments praised on this screen, each mapped to 1 by updatePraise.
     */
    Map<String, Integer> praisedIds = new HashMap<>();
    String objectName, groupName, newsId;

}
