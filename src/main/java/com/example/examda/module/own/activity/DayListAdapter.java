/*
 * Backs the list of sign-in days. getCount and getItem read the activity's days list, and getView
 * styles each row from the activity's weekDay, signedToday and signedDays fields. Rows are
 * inflated once and then reused through a DayViewHolder kept in the view tag, so a recycled row
 * arrives still styled for whatever position it showed before.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

/**
 * Draws one row per day of the sign-in streak; its look depends on where the row sits relative to
 * weekDay.
 */
@SuppressLint("ResourceAsColor")
class DayListAdapter extends BaseAdapter {

        /**
         * The adapter keeps no data of its own; every call reads days, weekDay, signedToday,
         * signedDays and inflater from this activity.
         */
        final O21_QDActivity activity;

        DayListAdapter(O21_QDActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.days.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.days.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id points to the same day only while the days
            // list keeps its order.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            DayViewHolder holder = null;

            // A null convertView means there is no row to reuse, so one is inflated and its child
            // views are cached in a holder on the tag. Otherwise that cached holder is read back.
            if (convertView == null) {
                convertView = activity.inflater.inflate(R.layout.o2_qd_list_item_day,
                        null);
                holder = new DayViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (DayViewHolder) convertView.getTag();
            }

            // weekDay is 1-based and positions are 0-based, so weekDay 3 makes positions 0
            // and 1 the earlier days and position 2 today.
            if (position < (activity.weekDay - 1)) {
                //当前日期前面几天
                holder.icon.setImageResource(R.drawable.sign_bg_signin);
                holder.lineAbove.setBackgroundResource(R.color.sign_line_signin);
                holder.lineBelow.setBackgroundResource(R.color.sign_line_signin);
                holder.dayText.setBackgroundResource(R.drawable.sign_bg_day_signin);

            } else if (position == (activity.weekDay - 1)) {
                //当前日期
                holder.lineAbove.setVisibility(View.VISIBLE);
                holder.lineAbove.setBackgroundResource(R.color.sign_line_signin);
                holder.lineBelow.setBackgroundResource(R.color.sign_line_unsigned);
                // Today's icon switches to its own drawable only after today's sign-in; before
                // that it uses the same drawable as the earlier days.
                if (activity.signedToday) {
                    holder.icon.setImageResource(R.drawable.qd_jf_on);
                } else {
                    holder.icon.setImageResource(R.drawable.sign_bg_signin);
                }
                holder.dayText.setBackgroundResource(R.drawable.sign_bg_day_signin);

            } else if (position == activity.weekDay) {
                //当前日期下一天
                holder.lineAbove.setVisibility(View.VISIBLE);
                // This branch and the final else set the same resources, so the day after today
                // looks like every later day.
                holder.lineAbove.setBackgroundResource(R.color.sign_line_unsigned);
                holder.lineBelow.setBackgroundResource(R.color.sign_line_unsigned);
                holder.icon.setImageResource(R.drawable.sign_bg_sign);
                holder.dayText.setBackgroundResource(R.drawable.sign_bg_day_unsigned);

            } else {
                //当前日期下面几天
                holder.lineAbove.setVisibility(View.VISIBLE);
                holder.lineAbove.setBackgroundResource(R.color.sign_line_unsigned);
                holder.lineBelow.setBackgroundResource(R.color.sign_line_unsigned);
                holder.icon.setImageResource(R.drawable.sign_bg_sign);
                holder.dayText.setBackgroundResource(R.drawable.sign_bg_day_unsigned);

            }

            //第一天时隐藏上条线
            if (position == 0) {
                // The VISIBLE in the else is needed because a recycled row may have come from
                // position 0 with its line gone.
                holder.lineAbove.setVisibility(View.GONE);
            } else {
                holder.lineAbove.setVisibility(View.VISIBLE);
            }

            //最后一天时隐藏下条线
            if (position == (activity.days.size() - 1)) {
                // With seven days this hides the lower line only at position 6.
                holder.lineBelow.setVisibility(View.GONE);
            } else {
                holder.lineBelow.setVisibility(View.VISIBLE);
            }
            // Only today's row, once signed, gets the highlighted marker and red bonus text; every
            // other row, including today before signing, gets the grey style. Both branches read
            // signedDays at this position.
            if (position == (activity.weekDay - 1) && activity.signedToday) {
                holder.marker.setImageResource(R.drawable.sign_bg_date_signin);
                holder.bonusText.setText("+" + activity.signedDays.get(position));
                holder.bonusText.setTextColor(Color.parseColor("#e13b29"));
            } else {
                holder.marker.setImageResource(R.drawable.sign_bg_date_signed);
                holder.bonusText.setText("+" + activity.signedDays.get(position));
                holder.bonusText.setTextColor(Color.parseColor("#555555"));
            }
            // The label is the 1-based day number followed by an escaped one-character suffix, so
            // position 0 shows 1 with that suffix.
            holder.dayText.setText((position + 1) + "\u5929");
            return convertView;
        }

    }
