/*
 * Shows chapter exercises in an expandable list and lets the user filter them through two
 * drop-down popups. onCreate takes an optional secondId, binds the filter texts to
 * ChapterTabClickListener and the list to ChapterExpandableAdapter, then requests data with task
 * 1; onResume requests again with task 2 when a reload flag is set. showFilterPopup builds the
 * type popup (index 0) from chapters and their children, or the sort popup (index 1).
 * showContentView, showEmptyView and showError each make one of three containers visible.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity3;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.example.examda.manager.AppConfig;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 章节练习
 *
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class NQ02_ChapterExerciseActivity extends BaseActivity
{
    String sectionCode;

    // Empty by default; onCreate replaces it only with a non-empty secondId extra.
    String secondId = "";
    /**
     * 筛选菜单标识条件
     */
    String filterLabel = "";
    /**
     * 三级菜单ID
     */
    String thirdId = "";

    /**
     * 需要重新加载数据
     */
    boolean needsReload = false;
    // Arrow state of each filter text; toggleArrow flips it, and false shows icon_arrow_nor.
    private boolean typeArrowUp = false;
    private boolean sortArrowUp = false;

    List<Integer> selectedIndexes;
    //当前下标
    int selectedChapter = -1;
    // -1 means nothing is selected; showFilterPopup uses selectedChapter's children only when both
    // selectedChapter and selectedSection are above -1.
    int selectedSection = -1;
    int selectedFilterIndex = -1;

    View filterBar;
    /**
     * 类型筛选
     */
    TextView typeFilterText;
    /**
     * 排序筛选
     */
    TextView sortFilterText;
    /**
     * 考试章节列表
     */
    private MyExpandListView chapterList;
    ChapterExpandableAdapter chapterAdapter;
    /**
     * 筛选弹层对象
     */
    PopupWindow filterPopup;
    // Top-level chapter nodes for the type popup; each node's children fill the third list.
    // onDestroy clears and drops this list.
    List<ClassNode> chapters;

    List<ChapterEntity3> sections;
    List<String> selectedTitles;

    String categoryId;

    // Shared callback for the initial load with task 1 and the resume reload with task 2.
    NetworkCallback requestCallback = new ChapterExerciseHandler(this);
    private View.OnClickListener clickListener = new ChapterTabClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq02_chapter_exercise_activity);
        showTitleRes(R.string.home_menu_click_listener_text_3, Integer.valueOf(R.color.title_bg_white), Integer.valueOf(R.color.title_text_dark));
        showIconBar(Integer.valueOf(R.drawable.btn_arrow_left));
        //初始化参数值
        String id = getIntent().getStringExtra("secondId");
        if (!TextUtils.isEmpty(id))
        {
            this.secondId = id;
        }
        this.initViews();
        //网络数据请求
        networkManager.load(1, requestCallback);
    }

    @Override
    protected void onResume()
    {
        // A reload is triggered either by this page's flag or by the shared AppConfig flag;
        // both are cleared so the reload happens once.
        if (needsReload || AppConfig.needsRefresh)
        {
            needsReload = false;
            networkManager.load(2, requestCallback);
            AppConfig.needsRefresh = false;
        }
        // A non-empty filterLabel overwrites the sort text each time the page resumes.
        if (sortFilterText != null
                && !TextUtils.isEmpty(filterLabel))
        {
            sortFilterText.setText(filterLabel);
        }

        super.onResume();
    }

    /**
     * 初始化页面控件
     */
    private void initViews()
    {
        //过滤按钮
        filterBar = this.findViewById(R.id.nq02_chapter_exercise_activity_filter_bar);

        typeFilterText = ((TextView) findViewById(R.id.nq02_chapter_exercise_activity_view_4));
        sortFilterText = ((TextView) findViewById(R.id.nq02_chapter_exercise_activity_view_5));

        //设置对应的点击操作事件
        typeFilterText.setOnClickListener(clickListener);
        sortFilterText.setOnClickListener(clickListener);

        chapterList = (MyExpandListView) findViewById(R.id.nq02_chapter_exercise_activity_chapter_list);

        chapterList.setGroupIndicator(null);

        chapterAdapter = new ChapterExpandableAdapter(this);

        chapterList.setAdapter(chapterAdapter);

    }


    // Index 0 builds the type popup with two linked lists and index 1 the sort popup with one
    // list; any other index shows the inflated content with only dismiss and layout handling.
    @SuppressLint("HandlerLeak")
    void showFilterPopup(View anchor, final int index)
    {
        // Both the content and the popup span the full display width, and the popup drops down
        // under anchor.
        Display display = getWindowManager().getDefaultDisplay();
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.nq02_chapter_exercise_activity_content, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        filterPopup = new PopupWindow(this);
        filterPopup.setWidth(display.getWidth());
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setBackgroundDrawable(new ColorDrawable(
                android.R.color.transparent));
        filterPopup.setContentView(contentView);
        filterPopup.setTouchable(true);
        // Outside touches and focus let a tap outside, or the back key, close the popup, which
        // then runs PopupDismissListener10.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        //显示在对应的底部
        filterPopup.showAsDropDown(anchor);

        LinearLayout outside = (LinearLayout) contentView
                .findViewById(R.id.nq02_chapter_exercise_activity_outside);
        // Taps on the content layout's outside area are handled by DismissClickListener3.
        outside.setOnClickListener(new DismissClickListener3(this));
        if (index == 0)
        {
            ListView secondList = (ListView) contentView.findViewById(R.id.nq02_chapter_exercise_activity_second_list);
            final ListView thirdList = (ListView) contentView.findViewById(R.id.nq02_chapter_exercise_activity_third_list);
            final LinearLayout thirdListLayout = (LinearLayout) contentView.findViewById(R.id.nq02_chapter_exercise_activity_third_list_layout);
            if (secondList != null)
            {

                // 设置一级列表
                final ClickListener2 arrayAdapter = new ClickListener2(this, index);

                // The first list shows all chapters; setViews gives its adapter the third list and
                // that list's container.
                arrayAdapter.setItems(chapters);

                secondList.setAdapter(arrayAdapter);

                if (selectedSection >= 0)
                {
                    thirdList.setSelection(selectedSection);
                }

                arrayAdapter.setViews(thirdList, thirdListLayout);
                arrayAdapter.notifyDataSetChanged();
                // 设置二级列表
                List<ClassNode> list = null;

                // The third list shows the selected chapter's children only when the chapter index
                // is in range and a section is selected; otherwise it shows the first chapter's
                // children, e.g. selectedChapter 2 with selectedSection -1 shows chapters[0]'s
                // children.
                if (selectedChapter > -1 && chapters != null && selectedChapter < chapters.size() && chapters.get(selectedChapter) != null && selectedSection > -1)
                {
                    list = chapters.get(selectedChapter).getChildren();
                }
                else
                {
                    if (chapters != null && chapters.size() > 0)
                    {
                        list = chapters.get(0).getChildren();
                    }
                }
                // A missing or empty child list hides the third list container.
                if (list != null && list.size() > 0)
                {
                    if (thirdListLayout != null)
                    {
                        thirdListLayout.setVisibility(View.VISIBLE);
                    }
                    TopicListAdapter textAdapter = new TopicListAdapter(this, list);
                    thirdList.setAdapter(textAdapter);
                    textAdapter.notifyDataSetInvalidated();
                }
                else
                {
                    if (thirdListLayout != null)
                    {
                        thirdListLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
        else if (index == 1)
        {
            ListView oneList = (ListView) contentView
                    .findViewById(R.id.nq02_chapter_exercise_activity_second_list);
            if (oneList != null)
            {
                // The sort popup's adapter gets no items here, unlike the type popup's.
                final ClickListener2 arrayAdapter = new ClickListener2(this, index);
                oneList.setAdapter(arrayAdapter);
                arrayAdapter.notifyDataSetChanged();
            }
        }

        // The dismiss listener is given the index of the popup it belongs to, 0 or 1.
        filterPopup
                .setOnDismissListener(new PopupDismissListener10(this, index));
        // Message 1 reaches ChapterLayoutHandler 10 ms later, after showAsDropDown has already
        // run, and the handler holds contentView.
        Handler handler = new ChapterLayoutHandler(this, contentView);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 10L);
    }

    /**
     * 修改按键的箭头
     *
     * @param type 0 为类型筛选，1 为排序筛选
     */
    @SuppressLint("NewApi")
    void toggleArrow(int type)
    {
        // The state flips even when the text view is null, so later calls still alternate.
        Drawable drawable = null;
        switch (type)
        {
            case 0:
                typeArrowUp = !typeArrowUp;
                if (typeFilterText != null)
                {
                    drawable = typeArrowUp ? getResources().getDrawable(
                            R.drawable.icon_arrow_sel) : getResources().getDrawable(
                            R.drawable.icon_arrow_nor);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first; without bounds the arrow would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    typeFilterText.setCompoundDrawables(null, null, drawable,
                            null);
                }
                break;
            case 1:
                sortArrowUp = !sortArrowUp;
                if (sortFilterText != null)
                {
                    drawable = sortArrowUp ? getResources().getDrawable(
                            R.drawable.icon_arrow_sel) : getResources().getDrawable(
                            R.drawable.icon_arrow_nor);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    sortFilterText.setCompoundDrawables(null, null, drawable,
                            null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // After the base teardown, references are dropped, the chapter list is emptied and an open
        // popup is dismissed so it does not outlive the activity window.
        super.onDestroy();
        chapterList = null;
        chapterAdapter = null;

        if (chapters != null)
        {
            chapters.clear();
            chapters = null;
        }
        if (filterPopup != null)
        {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    /**
     * 显示内容
     */
    final void showContentView()
    {
        // The containers are view for content, view_3 for empty and view_2 for error; each show
        // method makes one visible, hides the other two and swallows any exception.
        try
        {
            findViewById(R.id.nq02_chapter_exercise_activity_view).setVisibility(View.VISIBLE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_3).setVisibility(View.GONE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_2).setVisibility(View.GONE);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * 显示空白页面
     */
    final void showEmptyView()
    {
        try
        {
            findViewById(R.id.nq02_chapter_exercise_activity_view).setVisibility(View.GONE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_3).setVisibility(View.VISIBLE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_2).setVisibility(View.GONE);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * 显示错误页面
     */
    final void showError(Integer drawables, String message,
                         NetworkCallback callback, boolean showRetry)
    {
        try
        {
            // Task type 1 is set on networkManager before the error container is shown.
            networkManager.setTaskType(1);
            findViewById(R.id.nq02_chapter_exercise_activity_view).setVisibility(View.GONE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_3).setVisibility(View.GONE);
            findViewById(R.id.nq02_chapter_exercise_activity_view_2).setVisibility(View.VISIBLE);
            // A null drawable or message leaves the previous image or text unchanged.
            if (drawables != null)
            {
                ImageView image = (ImageView) findViewById(R.id.nq02_chapter_exercise_activity_image);
                image.setImageResource(drawables);
            }
            if (message != null)
            {
                TextView description = (TextView) findViewById(R.id.nq02_chapter_exercise_activity_description);
                description.setText(message);
            }
            // The whole error container becomes a retry target only when showRetry is set and a
            // callback is given; otherwise its listener is removed so an earlier retry no longer
            // fires.
            if (showRetry && callback != null)
            {
                findViewById(R.id.nq02_chapter_exercise_activity_view_2).setOnClickListener(
                        new ChapterRetryClickListener(this, callback));
            }
            else
            {
                findViewById(R.id.nq02_chapter_exercise_activity_view_2).setOnClickListener(null);
            }
        }
        catch (Exception ex)
        {
        }
    }


}
