/*
 * Network callback for the monthly sign-in calendar. Request type 1 is the page load and uses the
 * activity's loading and retryable error views; type 2 reloads a month behind a loading dialog and
 * reports errors in a message dialog. On success it copies the month's sign list, scores and
 * counts into the activity, fills any unset year, month or day from the server date and redraws
 * the visible card. For the current month it also works out today's streak position, the button
 * text and the score line.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.view.CalendarCard;
import com.example.examda.module.own.view.CalendarUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;
import java.util.Map;

class SignCalendarTask extends NetworkCallback {
    final O21_QDActivity activity;

    SignCalendarTask(O21_QDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Type 1 uses the activity's own loading view; every other type gets a dialog that
        // onFinish dismisses.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showLoading();
        } else {
            this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.login_patient, false);
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showContent();
        } else {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        if (this.activity.networkManager.getRequestType() == 1 || this.activity.networkManager.getRequestType() == 2) {
            return new AccountApi().fetchStatsByMonth(this.activity.hostActivity, String.valueOf(this.activity.year), String.valueOf(this.activity.month));
        }
        return null;
    }

    @Override
    public void onSuccess(Message result) {
        if (this.activity.networkManager.getRequestType() == 1 || this.activity.networkManager.getRequestType() == 2) {
            // result.obj is read as a map holding signList, scorelist, serieslogNum, logCount and
            // logDate.
            Map data = (Map) result.obj;
            this.activity.signedDayList.clear();
            this.activity.signedDayList = (List) data.get("signList");
            this.activity.signedDays = (List) data.get("scorelist");
            this.activity.seriesLogNum = ((Integer) data.get("serieslogNum")).intValue();
            this.activity.logCount = ((Integer) data.get("logCount")).intValue();
            this.activity.cardAdapter.notifyDataSetChanged();
            String logDate = (String) data.get("logDate");
            // logDate is read as year-month-day parts: index 0 is the year, 1 the month and 2 the
            // day.
            String[] moneyDate = logDate.split("-");
            // Because setSignedDays is called on the CalendarCard class, the sign list is shared
            // by every card; the cards are read again after the adapter refresh.
            CalendarCard.setSignedDays(this.activity.signedDayList);
            this.activity.cards = this.activity.cardAdapter.getCards();
            // A value of 0 means that field has not been chosen yet, so the server date seeds both
            // the activity and CalendarUtil.
            if (this.activity.month == 0) {
                this.activity.month = Integer.parseInt(moneyDate[1]);
                CalendarUtil.month = Integer.parseInt(moneyDate[1]);
            }
            if (this.activity.year == 0) {
                this.activity.year = Integer.parseInt(moneyDate[0]);
                CalendarUtil.year = Integer.parseInt(moneyDate[0]);
            }
            if (this.activity.day == 0) {
                this.activity.day = Integer.parseInt(moneyDate[2]);
                CalendarUtil.day = Integer.parseInt(moneyDate[2]);
            }
            // updateMode picks how the visible card redraws: 0 sets its date to the loaded year
            // and month, 1 refreshes it and 2 updates the current view. Any other value leaves the
            // card untouched.
            if (this.activity.updateMode == 0) {
                // mcurrentPage may exceed the card count, so the modulo wraps it to a card slot.
                this.activity.cards[this.activity.mcurrentPage % this.activity.cards.length].setDate(this.activity.year, this.activity.month);
            } else if (this.activity.updateMode == 1) {
                this.activity.cards[this.activity.mcurrentPage % this.activity.cards.length].refresh();
            } else if (this.activity.updateMode == 2) {
                this.activity.cards[this.activity.mcurrentPage % this.activity.cards.length].updateCurrent();
            }
            String toStr = String.format(this.activity.getResources().getString(R.string.sign_month_summary_format), new Object[]{Integer.valueOf(this.activity.logCount)});
            // len is the digit count of logCount (3 for 125) and is passed to buildStyledText with
            // the summary text.
            int len = String.valueOf(this.activity.logCount).length();
            this.activity.signedCountText.setText(this.activity.buildStyledText(toStr, len));
            this.activity.updateCardHeight();
            // Streak and button state are updated only when the loaded month number equals
            // calendarHelper's month.
            if (this.activity.month == this.activity.calendarHelper.getMonth()) {
                // The sign list is indexed by day minus 1, and a non-zero entry marks that day as
                // signed; day 5 reads index 4.
                this.activity.signedToday = this.activity.signedDayList.get(this.activity.calendarHelper.getDay() - 1).intValue() != 0;
                // weekDay is the position in a 7-day cycle. A streak of 10 gives 3. A streak that
                // is a positive multiple of 7 and includes today gives 7 instead of 0, so 14 with
                // today signed shows the seventh day.
                int streakDay = this.activity.seriesLogNum % 7;
                if (this.activity.seriesLogNum == 0 || streakDay != 0 || !this.activity.signedToday) {
                    this.activity.weekDay = streakDay;
                } else {
                    this.activity.weekDay = 7;
                }
                if (this.activity.signedToday) {
                    this.activity.signButton.setText(R.string.sign_phase_text_signed);
                    // scorelist holds one score per cycle day, so the day just signed is read at
                    // weekDay minus 1; weekDay 3 reads index 2.
                    int todayScore = this.activity.signedDays.get(this.activity.weekDay - 1).intValue();
                    this.activity.signedTotalText.setText(String.format(this.activity.getResources().getString(R.string.sign_phrase_total_format), new Object[]{Integer.valueOf(this.activity.seriesLogNum), Integer.valueOf(todayScore)}));
                } else {
                    this.activity.signButton.setText(R.string.sign_phase_text_unsigned);
                    int score;
                    // While today is unsigned, the next day's score sits at index weekDay. A
                    // streak of 9 gives weekDay 2 and reads index 2, the third day.
                    if (streakDay == 0 && this.activity.weekDay != 7) {
                        score = this.activity.signedDays.get(this.activity.weekDay).intValue();
                        this.activity.signedTotalText.setText(String.format(this.activity.getResources().getString(R.string.sign_phrase_unsigned_format), new Object[]{Integer.valueOf(score)}));
                    } else if (streakDay == 0 && this.activity.weekDay == 7) {
                        score = this.activity.signedDays.get(this.activity.weekDay - 1).intValue();
                        this.activity.signedTotalText.setText(String.format(this.activity.getResources().getString(R.string.sign_phrase_total_format), new Object[]{Integer.valueOf(this.activity.seriesLogNum), Integer.valueOf(score)}));
                    } else {
                        score = this.activity.signedDays.get(this.activity.weekDay).intValue();
                        this.activity.signedTotalText.setText(String.format(this.activity.getResources().getString(R.string.sign_phrase_total_format), new Object[]{Integer.valueOf(this.activity.seriesLogNum), Integer.valueOf(score)}));
                    }
                }
                this.activity.dateListener.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNetworkError(Message result) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.net_erro_pic), this.activity.getString(R.string.net_work_error), this.activity.callback, true);
        } else {
            onServerError(result);
        }
    }

    @Override
    public void onServerError(Message result) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.net_erro_pic), this.activity.getString(R.string.net_work_error), this.activity.callback, true);
        } else {
            onDataError(result);
        }
    }

    @Override
    public void onDataError(Message result) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.server_error_pic), this.activity.getString(R.string.server_error), this.activity.callback, true);
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onFailure(Message result) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.request_data_eror_pic), this.activity.getString(R.string.empty_data), this.activity.callback, true);
        } else {
            DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.d_title_info, (String) result.obj, R.string.confirm, null);
        }
    }
}
