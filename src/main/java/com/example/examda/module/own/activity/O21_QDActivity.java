/*
 * Shows the sign-in calendar: a seven-entry day header list, a pager of three reusable
 * CalendarCard views and a sign button, and it requests the calendar data through SignCalendarTask
 * on creation. The pager starts at page 498 with swiping disabled. Page changes go through
 * PageChangeListener to updateSlideDirection, which records the direction, and then to updateCard,
 * which steps the card at position mod 3 forward or back. onDestroy clears the static date fields
 * in CalendarUtil.
 */
package com.example.examda.module.own.activity;

import android.view.Window;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.view.CalendarCard;
import com.example.examda.module.own.view.CalendarListener;
import com.example.examda.module.own.view.CalendarUtil;
import com.example.examda.module.own.view.CardPagerAdapter;
import com.example.examda.module.own.view.CustomDate;
import com.example.examda.module.own.view.DatePickerPopup;
import com.example.examda.module.own.view.HorizontalListView;
import com.example.examda.module.own.view.IndexViewPager;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class O21_QDActivity extends BaseActivity implements CalendarListener {

    /**
     * Set outside this class; updateCardHeight passes year and month straight to Calendar.set,
     * where months are 0-based.
     */
    int month;
    int year;
    int day;
    int weekDay;
    int seriesLogNum;
    int logCount;
    int updateMode = 0;

    DatePickerPopup popup;

    CalendarUtil calendarHelper;
    CardPagerAdapter<CalendarCard> cardAdapter;
    DayListAdapter dateListener;
    LayoutInflater inflater;

    List<Integer> days;
    List<Integer> signedDays;
    /**
     * Both the initial pager item and the last known position used to work out slide direction;
     * 498 % 3 = 0, so the pager starts on cards[0].
     */
    int mcurrentPage = 498;
    private int screenWidth;
    private SlideDirection slideDirection = SlideDirection.NO_SILDE;

    TextView signedTotalText;
    TextView signedCountText;
    List<Integer> signedDayList;
    boolean signedToday;
    AnimationButton signButton;
    LoadingDialog loadingDialog;
    View headerView;
    NetworkCallback callback = new SignCalendarTask(this);
    private IndexViewPager pager;
    private HorizontalListView dateList;
    private TextView monthTitle;
    CalendarCard[] cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qd);
        showTitleRes(R.string.mysign, R.color.title_light, R.color.title_bar_bg_light);
        showIconBar(R.drawable.btn_home_light_selector);

        inflater = hostActivity.getLayoutInflater();
        calendarHelper = new CalendarUtil();
        initViews();
    }

    private void initViews() {
        WindowManager wmManager = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE));

        signedDayList = new ArrayList<Integer>();
        // Display width in pixels; each calendar cell is screenWidth / 7 wide and equally tall.
        screenWidth = wmManager.getDefaultDisplay().getWidth();
        days = new ArrayList<Integer>();
        signedDays = new ArrayList<Integer>();

        headerView = inflater.inflate(R.layout.calendar_date_header, null);

        // Seven entries, 0 to 6, one per weekday column of the header list.
        for(int i = 0; i < 7; i ++) {
            days.add(i);
        }

        dateList = (HorizontalListView) this.findViewById(R.id.calendar_date_list);
        dateListener = new DayListAdapter(this);
        dateList.setAdapter(dateListener);

        signButton = (AnimationButton) findViewById(R.id.sign_reward);
        signButton.setRectAdius(getResources().getDimensionPixelSize(R.dimen.default_corner_radius) / 2);
        pager = (IndexViewPager) this.findViewById(R.id.vp_calendar);
        monthTitle = (TextView) this.findViewById(R.id.month_text);

        signedCountText = (TextView) findViewById(R.id.signed_count);
        signedTotalText = (TextView) findViewById(R.id.signed_reward_total);

        // The height is one cell per week; at 1080 px, 1080 / 7 = 154 with integer division, and
        // if getMaxWeeksInMonth returns 6 the pager is 924 px tall.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 7) * calendarHelper.getMaxWeeksInMonth());
        pager.setLayoutParams(layoutParam);

        // Only three cards exist; updateCard addresses them by position % 3, so each card is
        // reused for every third page.
        final CalendarCard[] views = new CalendarCard[3];

        for (int i = 0; i < views.length; i++) {
            views[i] = new CalendarCard(this, this);
        }
        cardAdapter = new CardPagerAdapter<CalendarCard>(views);
        this.setupPager();

        monthTitle.setOnClickListener(new DatePickerClickListener(this));
        signButton.setOnClickListener(new SignRewardClickListener(this));

        networkManager.request(1, callback);
     }

    private void setupPager(){
        pager.setAdapter(cardAdapter);
        // The current item is set before the page listener is attached, so the jump to page 498
        // does not reach PageChangeListener.
        pager.setCurrentItem(mcurrentPage);
        // Swiping is disabled, so pages can only be changed by code.
        pager.setScrollEnabled(false);
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onDateClick(CustomDate date) {}

    @Override
    public void onDateChange(CustomDate date) {
        // Shows the month number followed by 月, for example "3月".
        monthTitle.setText(new StringBuilder().append(date.month).append("月").toString());
    }

    /**
     * A higher position means RIGHT and a lower one LEFT; an unchanged position keeps the previous
     * direction. It must run before updateCard, which consumes the direction and resets it.
     */
    void updateSlideDirection(int currentPosition){
        if(currentPosition > mcurrentPage){
            slideDirection = SlideDirection.RIGHT;
        } else if(currentPosition < mcurrentPage){
            slideDirection = SlideDirection.LEFT;
        }
        mcurrentPage = currentPosition;
    }

    void updateCard(int position) {
        cards = cardAdapter.getCards();
        if(slideDirection == SlideDirection.RIGHT){
            // For example, moving from 498 to 499 gives RIGHT, and cards[499 % 3], which is
            // cards[1], shows the next month.
            cards[position % cards.length].showNext();
        } else if(slideDirection == SlideDirection.LEFT){
            cards[position % cards.length].showPrevious();
        }
        slideDirection = SlideDirection.NO_SILDE;
    }

    final void updateCardHeight(){
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        // Counts the weeks the month actually spans, starting from its first day; a 5-week month
        // at 1080 px gives 154 * 5 = 770 px.
        int height = screenWidth / 7 * cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
        pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
   }

    /**
     * Applies the NormalText appearance from index 6 up to 6 plus the second argument, which acts
     * as a span length; date must be at least that long, otherwise setSpan throws
     * IndexOutOfBoundsException.
     */
    public SpannableStringBuilder buildStyledText(String date, int multiplier) {
        SpannableStringBuilder style = new SpannableStringBuilder(date);
        style.setSpan(new TextAppearanceSpan(this, R.style.NormalText),
                6,
                multiplier + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CalendarUtil keeps month, year and day in static fields, so they are zeroed here to stop
        // this screen's date carrying over to the next use.
        CalendarUtil.month = 0;
        CalendarUtil.year = 0;
        CalendarUtil.day = 0;
    }
}
