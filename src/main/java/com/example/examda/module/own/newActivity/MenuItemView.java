/*
 * Builds the tiles of the personal menu, one tile for each entry of iconIds. Each tile is inflated
 * from one layout, sized to a fifth of the screen width, and given a title from titleIds and a
 * click listener. A zero icon id marks a tile that shows a number instead of an icon. countView
 * points at whichever text view shows that number, so callers can update it without knowing the
 * tile kind.
 */
package com.example.examda.module.own.newActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
class MenuItemView {

	/**
	 * Holds 23 entries, kept in step with titleIds and with MenuItemClickListener's cases. A 0
	 * means the tile shows a count instead of an icon (indexes 8, 9 and 13 to 16).
	 */
	public static int[] iconIds = { R.drawable.icon_order, R.drawable.icon_shopping, R.drawable.icon_red, R.drawable.icon_coupon, R.drawable.icon_pointa,
			R.drawable.icon_mycourses, R.drawable.icon_lxkc, R.drawable.icon_kcbj, 0, 0, R.drawable.icon_question,
			R.drawable.icon_lxkc, R.drawable.icon_vip_02, 0, 0, 0, 0, R.drawable.icon_collect, R.drawable.icon_comments, R.drawable.ico_book, R.drawable.icon_invite, R.drawable.icon_opinion,
			R.drawable.icon_service };

	public static int[] titleIds = { R.string.menu_my_orders, R.string.menu_unpaid, R.string.menu_red_bags, R.string.menu_coupons,
			R.string.menu_points, R.string.menu_my_courses, R.string.menu_downloads, R.string.menu_course_notes,
			R.string.menu_study_records, R.string.menu_my_questions, R.string.menu_question_bank, R.string.menu_outline_bank,
			R.string.menu_vip_bank, R.string.menu_wrong_questions, R.string.menu_exercise_records, R.string.menu_question_notes,
			R.string.menu_favourites, R.string.menu_info_collection, R.string.menu_my_reviews, R.string.menu_ebooks,
			R.string.menu_invite, R.string.menu_feedback, R.string.menu_share_app };

	public static List<MenuItemView> createItems(Context context) {
		List<MenuItemView> items = new ArrayList<MenuItemView>();

		// The loop runs over iconIds, so titleIds must be at least as long.
		for (int i = 0; i < iconIds.length; i++) {
			items.add(new MenuItemView(context, i));
		}

		return items;
	}

	public View iconHolder;
	public View labelView;
	public View redDot;
	public View extraView;

	/**
	 * Points at either the icon's badge or the plain number view, as chosen in the constructor.
	 */
	public TextView countView;

	public View view;

	public int index;

	public boolean highlighted;
	public boolean hasIcon;
	boolean isVip;

	public MenuItemView(final Context context, int index) {
		// Inflated with no parent, so the layout params set below are the only ones applied.
		view = LayoutInflater.from(context).inflate(R.layout.menu_item_view_view, null);

		// For example, a 1080 px screen gives 216 px tiles; the height is the dp72 size.
		int width = (int) (new ScreenUtils().getScreenWidth(context) / 5.0);
		int height = (int) context.getResources().getDimension(R.dimen.dp72);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		view.setLayoutParams(params);

		this.index = index;

		AnimationLinearLayout container = (AnimationLinearLayout) view.findViewById(R.id.iconContainer);
		ImageView iconView = (ImageView) view.findViewById(R.id.iconImage);
		TextView countTextView = (TextView) view.findViewById(R.id.countText);
		TextView plainCountTextView = (TextView) view.findViewById(R.id.plainTextNum);

		TextView titleView = (TextView) view.findViewById(R.id.titleText);
		iconHolder = view.findViewById(R.id.icon_holder);
		labelView = view.findViewById(R.id.plain_text);
		redDot = view.findViewById(R.id.red_dot);
		extraView = view.findViewById(R.id.extra_view);

		// The icon badge starts hidden; setting its text to "0" below does not make it visible.
		countTextView.setVisibility(View.GONE);

		// highlighted marks the icon_vip_02 tile (index 12) and isVip marks the ico_book tile
		// (index 19).
		highlighted = iconIds[index] == R.drawable.icon_vip_02;
		isVip = iconIds[index] == R.drawable.ico_book;

		if (iconIds[index] == 0) {
			hasIcon = false;

			iconView.setVisibility(View.GONE);

			plainCountTextView.setVisibility(View.VISIBLE);
			plainCountTextView.setText("0");
			countView = plainCountTextView;
		} else {
			hasIcon = true;

			plainCountTextView.setVisibility(View.GONE);

			iconView.setVisibility(View.VISIBLE);
			countTextView.setText("0");
			iconView.setImageResource(iconIds[index]);
			countView = countTextView;
		}
		titleView.setText(titleIds[index]);

		// Index 10 gets no click effect. Its listener is still attached, but MenuItemClickListener
		// has no case for 10.
		if (index == 10) {
			container.setClickEvent(false);
		} else {
			container.setClickEvent(true);
		}

		container.setOnClickListener(new MenuItemClickListener(this, context));
	}
}
