/*
 * Binds a list that mixes Answer and Review objects into one reused row layout. Position 0, when
 * it is not a Review, is cast to Answer and fills the left-hand row from that item and from the
 * activity's questionData. Every other entry is read as a Review and fills the right-hand row.
 * getView also plays a one-shot digg animation when an item's open or expanded flag is set. It
 * writes the audio views, popup and pageIndex into fields of the owning AQ05_Ask_Details, which
 * the click listeners in this package read back. showPopupMenu builds the copy, report and delete
 * popup those listeners act on, and onCompletion redraws rows when playback ends.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.Review;
import com.example.examda.module.consult.utils.PushUtils;
import com.bravoza.library.image.ImageLoader;

import java.util.List;

class AnswerListAdapter2 extends BaseAdapter implements MediaPlayer.OnCompletionListener {
    /**
     * Owning screen. The adapter reads its questionData and isListening and writes its
     * contentText, titleText, popupWindow and pageIndex, so those activity fields hold whatever
     * this adapter bound or opened last.
     */
    final AQ05_Ask_Details activity;
    private Context context;
    /**
     * Mixed list of Answer and Review objects. It is package-visible so the click listeners can
     * look items up by the position they captured; getView reads an Answer only at index 0.
     */
    List<Object> items;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show up on the
     * next notifyDataSetChanged.
     */
    public AnswerListAdapter2(AQ05_Ask_Details activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null, empty or under-10-character input unchanged; otherwise it keeps characters 5
     * to 9, so a value laid out as YYYY-MM-DD hh:mm becomes MM-DD.
     */
    @SuppressLint({"SimpleDateFormat"})
    private String formatDate(String dateStr) {
        if (dateStr == null || dateStr.equals("") || dateStr.length() < 10) {
            return dateStr;
        }
        return dateStr.substring(5, 10);
    }

    /**
     * Swaps in the new list reference and asks the list view to rebind its visible rows.
     */
    public void setItems(List<Object> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        AnswerItemHolder holder;
        boolean notReview;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_homework_answer, parent, false);
            holder = new AnswerItemHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name1);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_date1);
            holder.diggCountText = (TextView) convertView.findViewById(R.id.item_digg_count_text);
            holder.replyText = (TextView) convertView.findViewById(R.id.item_reply_text);
            holder.diggAnimView = (TextView) convertView.findViewById(R.id.item1_digg_anim);
            // The holder field rightDateText is bound to the view with id name2, and rightNameText
            // to date2. Below, getToNickname goes into the date2 view and getNickname into name2.
            holder.rightDateText = (TextView) convertView.findViewById(R.id.name2);
            holder.rightNameText = (TextView) convertView.findViewById(R.id.date2);
            holder.rightDiggCountText = (TextView) convertView.findViewById(R.id.item_digg_count_text2);
            holder.rightDiggAnimView = (TextView) convertView.findViewById(R.id.item2_digg_anim);
            holder.rightReplyText = (TextView) convertView.findViewById(R.id.item_reply_text2);
            holder.extraText = (TextView) convertView.findViewById(R.id.item_extra_text);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.item_avatar1);
            holder.gradeImage = (ImageView) convertView.findViewById(R.id.item_grade_image);
            holder.diggImage = (ImageView) convertView.findViewById(R.id.item_digg_image);
            holder.rightDiggImage = (ImageView) convertView.findViewById(R.id.item_digg_image2);
            holder.identityImage = (ImageView) convertView.findViewById(R.id.item_indentity_image);
            holder.leftImages = (LinearLayout) convertView.findViewById(R.id.item_quote_image_container1);
            holder.rightImages = (LinearLayout) convertView.findViewById(R.id.item_quote_image_container2);
            holder.leftQuote = (LinearLayout) convertView.findViewById(R.id.item_quote1);
            holder.rightQuote = (LinearLayout) convertView.findViewById(R.id.item_quote2);
            holder.leftRow = (RelativeLayout) convertView.findViewById(R.id.item_row1);
            holder.rightRow = (RelativeLayout) convertView.findViewById(R.id.item_row2);
            convertView.setTag(holder);
        } else {
            holder = (AnswerItemHolder) convertView.getTag();
        }
        // Reset first so recycled rows carry no state from before.
        holder.extraText.setVisibility(View.GONE);
        convertView.findViewById(R.id.owner_date).setVisibility(View.GONE);
        // The item type is probed by attempting the cast
        try {
            // A ClassCastException on a non-Review item lands in the catch and sets notReview; the
            // cast value itself is discarded.
            Review reviewTest = (Review) this.items.get(pos);
            notReview = false;
        } catch (Exception e) {
            notReview = true;
        }
        // Only a non-Review at position 0 takes the Answer branch; any other position, and a
        // Review at position 0, is drawn as a Review. Example: items Answer, Review, Review give
        // the Answer layout at 0 and the Review layout at 1 and 2.
        if (pos != 0 || !notReview) {
            // Review rows hide the line0 divider, keep line1's space as INVISIBLE, and show both
            // row containers.
            convertView.findViewById(R.id.line1).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.line0).setVisibility(View.GONE);
            convertView.findViewById(R.id.row2_container).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.row1_container).setVisibility(View.VISIBLE);
            Review review = (Review) this.items.get(pos);
            holder.rightNameText.setText(PushUtils.abbreviate(review.getToNickname()));
            holder.rightDateText.setText(PushUtils.abbreviate(review.getNickname()));
            // The digg icon follows the item's selected flag: dianzan when selected,
            // dianzan_weixuanzhong otherwise.
            if (review.isSelected()) {
                holder.rightDiggImage.setImageResource(R.drawable.dianzan);
            } else {
                holder.rightDiggImage.setImageResource(R.drawable.dianzan_weixuanzhong);
            }
            holder.rightDiggCountText.setText(String.valueOf(review.getAgreeNum()));
            // A null or empty image list hides the container; otherwise ImageRowBuilder fills it
            // from the review's images.
            if (review.getImages() == null || review.getImages().size() <= 0) {
                holder.rightImages.setVisibility(View.GONE);
            } else {
                holder.rightImages.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(this.context, review.getImages(), holder.rightImages, true);
            }
            if (review.getAudio() != null) {
                // Clearing first keeps a recycled row from stacking a second audio view beside the
                // one it already had.
                holder.rightQuote.removeAllViews();
                View audioView = this.inflater.inflate(R.layout.item_answer_audio, null);
                // These activity fields are overwritten on every audio row bind, so after a pass
                // they point at the views of the last audio row drawn.
                this.activity.contentText = (TextView) audioView.findViewById(R.id.reply_content);
                this.activity.titleText = (TextView) audioView.findViewById(R.id.reply_title);
                this.activity.titleText.setText(review.getContent());
                // Shows the duration followed by a double-quote mark in grey a0a0a0; a duration of
                // 12 renders as 12 with a trailing quote mark.
                Spanned html = Html.fromHtml("<font color=#a0a0a0>" + review.getAudio().getDuration() + "\"</font>");
                this.activity.contentText.setText(html);
                this.activity.titleText.setOnClickListener(new SelectAnswerAudioClickListener(this, pos, review, holder));
                audioView.findViewById(R.id.viewPlay).setOnClickListener(new PlayAnswerAudioClickListener(this, audioView, review));
                holder.rightQuote.addView(audioView);
                holder.rightQuote.setVisibility(View.VISIBLE);
                // The audio view stands in for the plain text reply, so the text view is hidden.
                holder.rightReplyText.setVisibility(View.GONE);
            } else {
                holder.rightQuote.setVisibility(View.GONE);
                // A content equal to the literal string null is treated as no text and hides the
                // reply view.
                if (review.getContent().equals("null")) {
                    holder.rightReplyText.setVisibility(View.GONE);
                } else {
                    holder.rightReplyText.setVisibility(View.VISIBLE);
                    // Appends the shortened add time after a tab, so the text reads as the content
                    // followed by MM-DD.
                    holder.rightReplyText.setText(String.valueOf(review.getContent()) + "\t" + formatDate(review.getAddTime()));
                }
            }
            // Attached in both cases, replacing any listener a recycled row carried from its
            // earlier position.
            holder.rightReplyText.setOnClickListener(new SelectAnswerTextClickListener(this, pos, review, holder));
        } else {
            // The Answer row reverses the Review layout: both dividers shown, both row containers
            // hidden.
            convertView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.line0).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.row2_container).setVisibility(View.GONE);
            convertView.findViewById(R.id.row1_container).setVisibility(View.GONE);
            Answer answer = (Answer) this.items.get(pos);
            holder.nameText.setText(answer.getNickname());
            holder.dateText.setText(formatDate(answer.getAddTime()));
            holder.diggCountText.setText(String.valueOf(answer.getDigg()));
            if (answer.isSelected()) {
                holder.diggImage.setImageResource(R.drawable.dianzan);
            } else {
                holder.diggImage.setImageResource(R.drawable.dianzan_weixuanzhong);
            }
            // isSelf 0 hides the identity badge, and 1 or 2 pick one of two badge drawables; any
            // other value leaves the badge as the recycled row last set it.
            if (this.activity.questionData.getIsSelf() == 0) {
                holder.identityImage.setVisibility(View.GONE);
            } else if (this.activity.questionData.getIsSelf() == 1) {
                holder.identityImage.setVisibility(View.VISIBLE);
                holder.identityImage.setImageResource(R.drawable.zhiwei_banzhuren);
            } else if (this.activity.questionData.getIsSelf() == 2) {
                holder.identityImage.setVisibility(View.VISIBLE);
                holder.identityImage.setImageResource(R.drawable.zhiwei_ruhuangjiazhu);
            }
            // Images and audio for this row come from the activity's questionData, not from the
            // Answer item.
            if (this.activity.questionData.getImages() == null || this.activity.questionData.getImages().size() <= 0) {
                holder.leftImages.setVisibility(View.GONE);
            } else {
                holder.leftImages.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(this.context, this.activity.questionData.getImages(), holder.leftImages, true);
            }
            if (this.activity.questionData.getAudio() != null) {
                // Same clear-then-add step as the Review branch, so a reused row holds a single
                // audio view.
                holder.leftQuote.removeAllViews();
                View answerView = this.inflater.inflate(R.layout.item_answer_audio, null);
                this.activity.contentText = (TextView) answerView.findViewById(R.id.reply_content);
                this.activity.titleText = (TextView) answerView.findViewById(R.id.reply_title);
                this.activity.titleText.setText(this.activity.questionData.getContent());
                // A title tap opens the popup menu anchored on replyText through
                // NameClickListener; the play button is wired to AudioToggleClickListener with
                // this audio view.
                this.activity.titleText.setOnClickListener(new NameClickListener(this, holder));
                Spanned html2 = Html.fromHtml("<font color=#a0a0a0>" + this.activity.questionData.getAudio().getDuration() + "\"</font>");
                this.activity.contentText.setText(html2);
                answerView.findViewById(R.id.viewPlay).setOnClickListener(new AudioToggleClickListener(this, answerView));
                holder.leftQuote.addView(answerView);
                holder.leftQuote.setVisibility(View.VISIBLE);
                holder.replyText.setVisibility(View.GONE);
            } else {
                holder.leftQuote.setVisibility(View.GONE);
                // Same literal null check as for reviews, but unlike reviews no date is appended.
                if (answer.getContent().equals("null")) {
                    holder.replyText.setVisibility(View.GONE);
                } else {
                    holder.replyText.setText(answer.getContent());
                    holder.replyText.setVisibility(View.VISIBLE);
                }
            }
            // isGood 1, 2 and 3 choose the good, excellent and perfect grade icons; other values
            // set no icon, so a recycled row keeps its previous one.
            if (this.activity.questionData.getIsGood() == 1) {
                holder.gradeImage.setImageResource(R.drawable.icon_job_good);
            } else if (this.activity.questionData.getIsGood() == 2) {
                holder.gradeImage.setImageResource(R.drawable.icon_job_excellent);
            } else if (this.activity.questionData.getIsGood() == 3) {
                holder.gradeImage.setImageResource(R.drawable.icon_job_perfect);
            }
            // Loads the avatar from getPicPath in avatar style, passing icon_default_avatar as the
            // default image.
            ImageLoader.display(answer.getPicPath(), holder.avatarImage, ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.icon_default_avatar));
            holder.replyText.setOnClickListener(new SubmitTextClickListener(this, holder));
        }
        // Click listeners are rebuilt on every bind so each captures the current position, not the
        // one from an earlier use of this row.
        holder.rightRow.setOnClickListener(new CheckItemAvailableClickListener(this, pos));
        // One-shot digg step for the Answer; the && means the cast runs only at position 0.
        // Clearing open stops the next rebind from counting again. A digg of 4 becomes 5 in both
        // the item and the text, then HideItemViewRunnable runs on this thread's looper after 1000
        // ms.
        if (pos == 0 && ((Answer) this.items.get(pos)).isOpen()) {
            ((Answer) this.items.get(pos)).setSelected(true);
            ((Answer) this.items.get(pos)).setOpen(false);
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.anim_alpha_up);
            holder.diggAnimView.setVisibility(View.VISIBLE);
            int currentDiggCount = ((Answer) this.items.get(pos)).getDigg() + 1;
            ((Answer) this.items.get(pos)).setDigg(currentDiggCount);
            holder.diggCountText.setText(String.valueOf(currentDiggCount));
            holder.diggImage.setImageResource(R.drawable.dianzan);
            holder.diggAnimView.startAnimation(anim);
            new Handler().postDelayed(new HideItemViewRunnable(this, holder), 1000);
        }
        // The same one-shot step for a Review at any later position, using agreeNum and the
        // right-hand views. It also stores the review id in activity.pageIndex, which
        // ReplyQuestionClickListener later sends as towho.
        if (pos > 0 && ((Review) this.items.get(pos)).isExpanded()) {
            ((Review) this.items.get(pos)).setSelected(true);
            ((Review) this.items.get(pos)).setExpanded(false);
            Animation anim2 = AnimationUtils.loadAnimation(this.context, R.anim.anim_alpha_up);
            holder.rightDiggAnimView.setVisibility(View.VISIBLE);
            Review selectedReview = (Review) this.items.get(pos);
            this.activity.pageIndex = selectedReview.getId();
            int currentDiggCount2 = selectedReview.getAgreeNum() + 1;
            selectedReview.setAgreeNum(currentDiggCount2);
            holder.rightDiggCountText.setText(String.valueOf(currentDiggCount2));
            holder.rightDiggImage.setImageResource(R.drawable.dianzan);
            holder.rightDiggAnimView.startAnimation(anim2);
            new Handler().postDelayed(new HideItemPanelRunnable(this, holder), 1000);
        }
        holder.leftRow.setOnClickListener(new AnswerRowClickListener(this, pos));
        return convertView;
    }

    @SuppressLint({"NewApi"})
    public void showPopupMenu(TextView v, int type, String content, boolean isAnswerContent, boolean isOwnQuestion) {
        ViewGroup popupView = (ViewGroup) this.activity.getLayoutInflater().inflate(R.layout.popup_answer, null);
        // Listening mode gets the popup_width1 width unless type is 2.
        if (this.activity.isListening && type != 2) {
            this.activity.popupWindow = new PopupWindow(popupView, this.activity.hostActivity.getResources().getDimensionPixelOffset(R.dimen.popup_width1), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            this.activity.popupWindow = new PopupWindow(popupView, this.activity.hostActivity.getResources().getDimensionPixelOffset(R.dimen.popup_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Focusable plus outside-touchable lets a touch outside or the back key dismiss the popup;
        // on older platform versions the outside touch only works when a background drawable is
        // set.
        this.activity.popupWindow.setFocusable(true);
        this.activity.popupWindow.setOutsideTouchable(true);
        this.activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.activity.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Measuring the content before it is shown gives its height, used to place the popup's
        // bottom edge at the top of v. Example: v at y 500 and a popup 120 tall gives y 380, or
        // 620 for answer content.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        this.activity.popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = this.activity.popupWindow.getContentView().getMeasuredHeight();
        if (!isAnswerContent) {
            // Answer content is moved 240 px further down.
            this.activity.popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0], location[1] - popupHeight);
        } else {
            this.activity.popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0], (location[1] - popupHeight) + 240);
        }
        this.activity.popupWindow.update();
        // Dismissing by any route rebinds the list through the activity's adapter.
        this.activity.popupWindow.setOnDismissListener(new PopupDismissListener2(this));
        popupView.findViewById(R.id.menu_copy).setOnClickListener(new CopyClickListener(this, v));
        popupView.findViewById(R.id.menu_report).setOnClickListener(new ReportClickListener(this, type, isOwnQuestion));
        popupView.findViewById(R.id.menu_close).setOnClickListener(new PopupCloseListener(this));
        // The delete entry and its divider appear only in listening mode when type is not 2; the
        // excellent and perfect entries are hidden in both cases.
        if (!this.activity.isListening || type == 2) {
            popupView.findViewById(R.id.menu_delete_reply).setVisibility(View.GONE);
            popupView.findViewById(R.id.menu_excellent).setVisibility(View.GONE);
            popupView.findViewById(R.id.menu_perfect).setVisibility(View.GONE);
            popupView.findViewById(R.id.menu_delete_line).setVisibility(View.GONE);
        } else {
            popupView.findViewById(R.id.menu_delete_reply).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.menu_excellent).setVisibility(View.GONE);
            popupView.findViewById(R.id.menu_perfect).setVisibility(View.GONE);
            popupView.findViewById(R.id.menu_delete_line).setVisibility(View.VISIBLE);
        }
        // Attached in every case, but a GONE entry receives no taps.
        popupView.findViewById(R.id.menu_delete_reply).setOnClickListener(new DeleteReplyClickListener(this));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.stopAnimation();
        notifyDataSetChanged();
    }
}
