/*
 * Full-screen popup for picking a mark: a saved-marks section on top and all mark groups below,
 * each mark a tappable label. show sets up the window and header and fills both sections;
 * fillTopMarks and fillMarkGroups always clear and rebuild their section from AppManager, and the
 * click listeners call them again after every change instead of editing views in place. The
 * expanded flag makes those listeners add or delete saved marks rather than choose one, while busy
 * is the tap lock their reset threads clear after 500 ms.
 */
package com.example.examda.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

@SuppressLint({"NewApi", "InlinedApi"})
public class MarksPopup {

    // Read by both click listeners and fillTopMarks; show resets it to false, so each showing
    // starts in choosing mode.
    boolean expanded;
    // Shared tap lock: a click listener sets it, and ResetClickThread or ResetMarkClickThread
    // clears it after 500 ms.
    boolean busy = false;

    /**
     * 显示分类试卷
     */
    public void show(final Activity context, View parent, final MarksCallback callback) {

        final AppManager appStatus = AppManager.getInstance();

        View popupView = View.inflate(context, R.layout.popup_marks, null);
        // MATCH_PARENT in both directions plus focusable true lets the popup fill the available
        // space and take focus, so the back key reaches it.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        ScrollView scrollView = (ScrollView) popupView.findViewById(R.id.marks_scrollview);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        expanded = false;
        busy = false;

        // Saved marks come from local storage and show at once; the groups need the server list,
        // so when AppManager holds none LoadMarksTask fetches it and fills the groups on success,
        // leaving them unfilled until then.
        fillTopMarks(context, popupView, popupWindow, callback);

        if (appStatus.getMarksList() == null) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.execute(1, new LoadMarksTask(this, appStatus, context, popupView, popupWindow, callback));
        } else {
            fillMarkGroups(context, popupView, popupWindow, callback);
        }

        /*
         * title -----------------------------
		 */
        ((TextView) popupView.findViewById(R.id.marks_title)).setText(appStatus.getCurrentMarks(context).getClassCname());
        ((TextView) popupView.findViewById(R.id.marks_title)).setTextColor(context.getResources().getColor(R.color.marks_title_text));
        popupView.findViewById(R.id.marks_selected).setVisibility(View.GONE);
        popupView.findViewById(R.id.marks_title).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.marks_header).setBackgroundColor(context.getResources().getColor(R.color.my_gray_dark));

        ImageButton backButton = (ImageButton) popupView.findViewById(R.id.marks_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.back_btn_2);

        ImageButton closeButton = (ImageButton) popupView.findViewById(R.id.marks_close);
        // Padding from margins_standard on all sides grows the close button's touch area around
        // its icon.
        int padding = (int) context.getResources().getDimension(R.dimen.margins_standard);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.close_dialog);

        /*
         * actions --------------------------------------
		 */
        closeButton.setOnClickListener(new DismissPopupListener(this, popupWindow));

        // INVISIBLE keeps the button's layout space; clearing its listener makes it inert.
        popupView.findViewById(R.id.marks_button).setVisibility(View.INVISIBLE);
        popupView.findViewById(R.id.marks_button).setOnClickListener(null);

        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.update();

        // A negative y offset equal to the header button height shifts the popup up by that much
        // from the anchor's bottom edge.
        popupWindow.showAsDropDown(parent, 0, -(int) context.getResources().getDimension(R.dimen.height_header_button));
    }

    // Rebuilds the group section: one row_group_header per entry in AppManager's marks list and
    // one label per child in its FlowLayout. Each label is colored and given a touch listener for
    // its state, and shares one MarkClickListener with its close icon. A null list just leaves the
    // section cleared.
    final void fillMarkGroups(final Activity context,
                              final View popupView, final PopupWindow popupWindow,
                              final MarksCallback callback) {

        final AppManager appStatus = AppManager.getInstance();

        // get layout containers
        final LinearLayout markGroups = (LinearLayout) popupView.findViewById(R.id.marks_groups);
        // Clearing first is required because this runs again after every edit; without it rows
        // would duplicate.
        markGroups.removeAllViews();

        if (appStatus.getMarksList() != null) {
            for (final GetMarks markGroup : appStatus.getMarksList()) {

                View groupHeaderView = LayoutInflater.from(context).inflate(R.layout.row_group_header, markGroups, false);

                ((TextView) groupHeaderView.findViewById(R.id.group_header_text)).setText(markGroup.getClassCname());

                final FlowLayout markList = (FlowLayout) groupHeaderView.findViewById(R.id.group_list);
                markList.removeAllViews();

                for (final GetMarks mark : markGroup.getChildList()) {

                    View markView = LayoutInflater.from(context).inflate(R.layout.row_header_item, markList, false);

                    TextView markText = (TextView) markView.findViewById(R.id.header_item_text);
                    View markCancel = markView.findViewById(R.id.header_item_close);
                    // The close icon stays hidden in this section but still receives the click
                    // listener.
                    markCancel.setVisibility(View.INVISIBLE);

                    applyItemLayout(context, markText);

                    markText.setText(mark.getClassCname());

                    // The current mark wins over saved: a mark both current and saved is orange
                    // with SelectedTouchListener, not blue.
                    if (!appStatus.isCurrentMarksEmpty(context)
                            && appStatus.getCurrentMarks(context).getClassId().equals(mark.getClassId())) {
                        markText.setTextColor(context.getResources().getColor(R.color.my_orange));
                        markText.setOnTouchListener(new SelectedTouchListener(this, markText, context));
                    } else if (AppManager.getInstance().hasClassId(context, mark.getClassId())) {
                        markText.setTextColor(context.getResources().getColor(R.color.my_blue_5));
                        markText.setOnTouchListener(new ActiveTouchListener(this, markText, context));
                    } else {
                        markText.setTextColor(context.getResources().getColor(R.color.my_gray_middle));
                        markText.setOnTouchListener(new DefaultTouchListener(this, markText, context));
                    }

                    MarkClickListener markClickListener = new MarkClickListener(this,
                            context, mark, appStatus, markText, popupView, popupWindow, callback);

                    markCancel.setOnClickListener(markClickListener);
                    markText.setOnClickListener(markClickListener);

                    markList.addView(markView);

                }
                markGroups.addView(groupHeaderView);
            }
        }

    }

    // Rebuilds the saved-marks section from loadClassMarks: header with count, expand or contract
    // button text by expanded, and one label per saved mark wired to a MarkItemClickListener. With
    // no saved marks the whole section is hidden.
    final void fillTopMarks(final Activity context,
                            View popupView, final PopupWindow popupWindow,
                            final MarksCallback callback) {

        final AppManager appStatus = AppManager.getInstance();

        // get layout containers
        final View my_group = popupView.findViewById(R.id.my_group);
        Button my_group_button = (Button) popupView.findViewById(R.id.my_group_button);
        final FlowLayout my_group_list = (FlowLayout) popupView.findViewById(R.id.my_group_list);
        // Cleared so repeated calls after each add or delete don't stack duplicate rows.
        my_group_list.removeAllViews();

        List<GetMarks> marks = appStatus.loadClassMarks(context);

        if (marks.size() > 0) {

            my_group.setVisibility(View.VISIBLE);
            my_group_button.setVisibility(View.VISIBLE);

            // list expansion button
            if (expanded) {
                my_group_button.setText(R.string.my_group_button_contract);
            } else {
                my_group_button.setText(R.string.my_group_button_expand);
            }
            my_group_button.setOnClickListener(new TogglePopupClickListener(this, context, popupView, popupWindow, callback));

            ((TextView) popupView.findViewById(R.id.group_header_text)).setText(context.getString(R.string.my_group_title) + "\t(" + marks.size() + ")");

            // The header above shows my_group_title, a tab and the count in parentheses, e.g.
            // "(3)" after the tab for three saved marks.
            for (final GetMarks mark : marks) {

                View markView = LayoutInflater.from(context).inflate(R.layout.row_header_item, my_group_list, false);

                TextView markText = (TextView) markView.findViewById(R.id.header_item_text);
                View markCancel = markView.findViewById(R.id.header_item_close);

                // Close icons appear only when expanded with at least two marks, matching
                // MarkItemClickListener's refusal to delete the last one; e.g. a single saved mark
                // never shows one.
                if (expanded && marks.size() > 1) {
                    markCancel.setVisibility(View.VISIBLE);
                } else {
                    markCancel.setVisibility(View.INVISIBLE);
                }

                applyItemLayout(context, markText);

                markText.setText(mark.getClassCname());

                // Being in this list already means saved, so only current versus not current
                // changes the color here.
                if (!appStatus.isCurrentMarksEmpty(context)
                        && appStatus.getCurrentMarks(context).getClassId().equals(mark.getClassId())) {
                    markText.setTextColor(context.getResources().getColor(R.color.my_orange));
                    markText.setOnTouchListener(new FilterSameColorTouchListener(this, markText, context));
                } else {
                    markText.setTextColor(context.getResources().getColor(R.color.my_gray_middle));
                    markText.setOnTouchListener(new FilterReleaseHighlightTouchListener(this, markText, context));
                }

                MarkItemClickListener popupTouchListener = new MarkItemClickListener(this,
                        marks, markCancel, markText, my_group_list, markView,
                        context, mark, appStatus, popupView, popupWindow, callback);

                markCancel.setOnClickListener(popupTouchListener);
                markText.setOnClickListener(popupTouchListener);

                my_group_list.addView(markView);

            }
        } else {
            my_group.setVisibility(View.GONE);
        }

    }

    // Sets a label's width to a third of the screen width less 40 dp; e.g. a 1080 px screen at
    // density 3 gives padding 120 px and width (1080 - 120) / 3 = 320 px.
    private void applyItemLayout(final Activity context, TextView markText) {
        final float screenWidth = new ScreenUtils().getScreenWidth(context);
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40.0F, context.getResources().getDisplayMetrics()));

        // three items per row
        int itemWidth = (int) ((screenWidth - padding) / 3.0);

        // horizontal floating layout
        FrameLayout.LayoutParams paramsItem = new FrameLayout.LayoutParams(itemWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int margin = (int) context.getResources().getDimension(R.dimen.margins_filter_item);
        // Vertical margins are twice the horizontal ones from margins_filter_item.
        paramsItem.setMargins(margin, margin * 2, margin, margin * 2);
        markText.setLayoutParams(paramsItem);
    }

}
