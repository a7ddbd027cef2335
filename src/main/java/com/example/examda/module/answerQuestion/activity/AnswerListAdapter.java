/*
 * Binds each Answer in items to a recycled list row: nickname, short date, digg count, adoption
 * and author-type icons, text or an inflated audio item, attached images, avatar, and a preview of
 * the first review with its own digg state. Click listeners built for each row carry the adapter,
 * position and answer back to the activity. When a row is bound while a pending digg flag is set
 * on the answer or on its first review, the adapter applies the digg locally. It marks the item
 * selected, increments the count, plays an animation and posts a runnable that hides it one second
 * later. When playback completes, the adapter stops the activity's animation and rebinds all rows.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.Review;
import com.example.examda.module.consult.utils.PushUtils;

import java.util.List;

class AnswerListAdapter extends BaseAdapter implements MediaPlayer.OnCompletionListener {

	/**
	 * Activity whose shared state is read and written during binding: hasAdoptedAnswer, quoteText,
	 * replyText, isNewAnswerPending, selectedAnswerId and selectedReviewId.
	 */
	final AQ04_Answer_Details details;
    private Context context;
    /**
     * Rows are read by position, and their Answer objects are changed in place when a pending digg
     * is applied, so any other code holding the same list sees the new counts and flags.
     */
    List<Answer> items;
    private LayoutInflater inflater;

    /**
     * items arrives as a raw List and is assigned unchecked, so its elements must be Answer
     * objects; any other element type throws ClassCastException when getView reads it into
     * currentAnswer.
     */
    public AnswerListAdapter(AQ04_Answer_Details details, Context context, List items) {
        super();
		this.details = details;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns characters 5 to 9 of a string of at least 10 characters, which is the MM-dd part of
     * a yyyy-MM-dd value. Null, empty or shorter strings come back unchanged, so null stays null.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatDate(String date) {
        if (date != null && !date.equals("") && date.length() >= 10)
        {
            return date.substring(5, 10);
        }
        else
        {
            return date;
        }
    }

    /**
     * Replaces the backing list and triggers a rebind of the visible rows.
     */
    public void setItems(List<Answer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        AnswerViewHolder viewHolder;
        // A new row inflates the layout and caches every child view in an AnswerViewHolder stored
        // as the tag; a recycled row reuses that holder. Each branch below must therefore set
        // visibility and content both ways, or values from the answer the row last showed remain.
        if (v == null)
        {
            v = inflater.inflate(R.layout.ac_answer_list_item, parent, false);
			viewHolder = new AnswerViewHolder(this);
            viewHolder.nicknameText = (TextView) v
                    .findViewById(R.id.nickname_id);
            viewHolder.dateText = (TextView) v.findViewById(R.id.date_id);
            viewHolder.diggText = (TextView) v.findViewById(R.id.zan_id);
            viewHolder.contentText = (TextView) v
                    .findViewById(R.id.answers_id);
            viewHolder.diggAnim = (TextView) v.findViewById(R.id.tv_ding);
            viewHolder.diggIcon = (ImageView) v
                    .findViewById(R.id.zan_image_id);
			viewHolder.replyNicknameText = (TextView) v
                    .findViewById(R.id.real_answer_id);
			viewHolder.replyToNicknameText = (TextView) v
                    .findViewById(R.id.answers2_id);
			viewHolder.replyDiggText = (TextView) v
                    .findViewById(R.id.zan_id2);
			viewHolder.replyDateText = (TextView) v
                    .findViewById(R.id.date_id2);
			viewHolder.moreRepliesText = (TextView) v
                    .findViewById(R.id.see_more_id);
			viewHolder.replyDiggAnim = (TextView) v
                    .findViewById(R.id.tv_ding2);
			viewHolder.avatarImage = (ImageView) v
                    .findViewById(R.id.header_image_id);
			viewHolder.typeIcon = (ImageView) v
                    .findViewById(R.id.ico_id);
			viewHolder.replyDiggIcon = (ImageView) v
                    .findViewById(R.id.zan_image_id2);
			viewHolder.statusIcon = (ImageView) v
                    .findViewById(R.id.good_id);
			viewHolder.imageContainer = (LinearLayout) v
                    .findViewById(R.id.hv_imagegroups_id);
			viewHolder.replyImageContainer = (LinearLayout) v
                    .findViewById(R.id.hv_imagegroups2_id);
			viewHolder.answerBlock = (LinearLayout) v
                    .findViewById(R.id.answerblock_id);
			viewHolder.replyBlock = (LinearLayout) v
                    .findViewById(R.id.replyblock_id);
            v.setTag(viewHolder);
        }
        else
        {
            viewHolder = (AnswerViewHolder) v.getTag();
        }

		Answer currentAnswer = items.get(position);
        // Null answers skip binding and the review section below.
        if (currentAnswer != null)
        {
            viewHolder.nicknameText.setText(PushUtils.abbreviate(currentAnswer.getNickname()));
            viewHolder.dateText.setText(formatDate(currentAnswer.getAddTime()));
            viewHolder.diggText.setText(currentAnswer.getDigg() + "");
            int numRepliesFurtherVal = currentAnswer.getReplyCount();
            // The "more replies" link is shown only for more than one reply.
            if (numRepliesFurtherVal > 1)
            {
                viewHolder.moreRepliesText.setVisibility(View.VISIBLE);
                viewHolder.moreRepliesText.setText("查看更多" + numRepliesFurtherVal
                        + "条回复");

            }
            else
            {
                viewHolder.moreRepliesText.setVisibility(View.GONE);
            }
            if (currentAnswer.isSelected())
            {
                viewHolder.diggIcon
                        .setImageResource(R.drawable.group_group_list_detail_zan_icon_input2);
            }
            else
            {
                viewHolder.diggIcon
                        .setImageResource(R.drawable.group_group_list_detail_zan_icon);
            }

            // isGood selects the status icon: 0 hides it, while 1 and 2 show different drawables.
            if (currentAnswer.getIsGood() == 0)
            {
                viewHolder.statusIcon.setVisibility(View.GONE);
            }
            else if (currentAnswer.getIsGood() == 1)
			{
				viewHolder.statusIcon.setVisibility(View.VISIBLE);
				viewHolder.statusIcon
						.setImageResource(R.drawable.live_course_list_noproduct_icon);
				// Binding any adopted answer sets the activity flag that ConfirmActionListener
				// checks before it sends the adopt request.
				details.hasAdoptedAnswer = true;
            }
            else if (currentAnswer.getIsGood() == 2)
            {
				viewHolder.statusIcon.setVisibility(View.VISIBLE);
				viewHolder.statusIcon
                        .setImageResource(R.drawable.live_course_live_type_play);
            }

            // isSelf 1 and 3 pick two different teacher labels, and 2 picks the student label.
            if (currentAnswer.getIsSelf() == 1)
            {
                viewHolder.typeIcon
                        .setImageResource(R.drawable.organ_label_teacher_icon);
            }
            else if (currentAnswer.getIsSelf() == 2)
            {
                viewHolder.typeIcon.setImageResource(R.drawable.organ_label_student_icon);
            }
            else if (currentAnswer.getIsSelf() == 3)
            {
				viewHolder.typeIcon
                        .setImageResource(R.drawable.organ_label_teacher2_icon);
            }

            if (currentAnswer.getAudio() != null)
            {
				// Cleared first so that a recycled row does not gain one extra audio item on every
				// bind.
				viewHolder.answerBlock.removeAllViews();
                View itemView = inflater
                        .inflate(R.layout.audio_item_layout, null);
                // Every audio row bound overwrites quoteText and replyText on the activity, so
                // they point at the views of the most recently bound audio row, not necessarily
                // the visible or tapped one.
                details.quoteText = (TextView) itemView
                        .findViewById(R.id.audiotv);
                details.replyText = (TextView) itemView
                        .findViewById(R.id.replytv);
				details.replyText.setText(currentAnswer.getContent());
				details.replyText.setOnClickListener(
						new AnswerSelectClickListener(this, currentAnswer, viewHolder, position));
                // The duration is wrapped in a grey font tag and followed by a double-quote mark,
                // so a duration of 12 is shown as 12" in grey.
                Spanned timespan = Html.fromHtml("<font color=#a0a0a0>"
                        + currentAnswer.getAudio().getDuration() + "\""
                        + "</font>");
				details.quoteText.setText(timespan);
                itemView.findViewById(R.id.openrecordplvio_id)
						.setOnClickListener(
								new ItemAudioClickListener(this, itemView, currentAnswer));
				viewHolder.answerBlock.addView(itemView);
				viewHolder.answerBlock.setVisibility(View.VISIBLE);
				viewHolder.contentText.setVisibility(View.GONE);
            }
            else
            {
				viewHolder.answerBlock.setVisibility(View.GONE);
				viewHolder.contentText.setText(currentAnswer.getContent());
				viewHolder.contentText.setVisibility(View.VISIBLE);
            }

            if (currentAnswer.getImages() != null)
            {
				viewHolder.imageContainer.setVisibility(View.VISIBLE);
                // A non-null images list refills the container through ImageRowBuilder on every
                // bind.
                new ImageRowBuilder().populateImages(context,
                        currentAnswer.getImages(), viewHolder.imageContainer, true);
            }
            else
            {
				viewHolder.imageContainer.setVisibility(View.GONE);
            }
            String filename1 = currentAnswer.getPicPath();

			// Loads the avatar from picPath with the avatar style and falls back to nopic_40_icon.
			com.bravoza.library.image.ImageLoader.displayImage(filename1, viewHolder.avatarImage, com.bravoza.library.image.ImageLoader.STYLE_AVATAR,
                    R.drawable.nopic_40_icon);
        }

        /**
         * Handles the first top review
         */
        if (currentAnswer != null && items.get(position).getReviews().size() > 0)
        {
            // Uses currentAnswer, which is the same list item checked above.
            Review firstReview = currentAnswer.getReviews().get(0);
			viewHolder.replyToNicknameText.setText(PushUtils.abbreviate(firstReview.getToNickname())); // Who gets the reply
			viewHolder.replyNicknameText.setText(PushUtils.abbreviate(firstReview.getNickname())); // Who sent the reply
			// The content and the short date are joined by a tab; the non-audio branch below sets
			// this same text again.
			viewHolder.replyDateText.setText(firstReview.getContent() + "\t"
                    + formatDate(firstReview.getAddTime()));
			viewHolder.replyDiggText.setText(firstReview.getAgreeNum() + "");
            if (firstReview.isSelected())
            {
				viewHolder.replyDiggIcon
                        .setImageResource(R.drawable.group_group_list_detail_zan_icon_input2);
            }
            else
            {
				viewHolder.replyDiggIcon
                        .setImageResource(R.drawable.group_group_list_detail_zan_icon);
            }
            if (firstReview.getImages() != null)
            {
				viewHolder.replyImageContainer.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(context,
                        firstReview.getImages(), viewHolder.replyImageContainer, true);
            }
            else
            {
				viewHolder.replyImageContainer.setVisibility(View.GONE);
            }

            if (firstReview.getAudio() != null)
            {
				// Cleared for the same reason as the answer's audio block, so the reply's audio
				// item does not pile up.
				viewHolder.replyBlock.removeAllViews();
                View itemView = inflater
                        .inflate(R.layout.audio_item_layout, null);
                // quoteText is overwritten here as well, so after binding a row whose first review
                // has audio, it refers to the review's duration view.
                details.quoteText = (TextView) itemView
                        .findViewById(R.id.audiotv);
                Spanned timespan = Html.fromHtml("<font color=#a0a0a0>"
                        + firstReview.getAudio().getDuration() + "\""
                        + "</font>");
                ((TextView) itemView.findViewById(R.id.replytv)).setText(firstReview.getContent());
                ((TextView) itemView.findViewById(R.id.replytv)).setOnClickListener(
						new AnswerDetailFreeClickListener(this, currentAnswer, position, viewHolder));
				details.quoteText.setText(timespan);
                itemView.findViewById(R.id.openrecordplvio_id)
						.setOnClickListener(
								new ItemAnswerAudioClickListener(this, itemView, firstReview));
				viewHolder.replyBlock.addView(itemView);
				viewHolder.replyBlock.setVisibility(View.VISIBLE);
				// With audio, the audio item replaces the plain reply text line.
				viewHolder.replyDateText.setVisibility(View.GONE);
            }
            else
            {
				viewHolder.replyBlock.setVisibility(View.GONE);
				viewHolder.replyDateText.setVisibility(View.VISIBLE);
				viewHolder.replyDateText.setText(firstReview.getContent() + "\t"
                        + formatDate(firstReview.getAddTime()));
            }

            // The reply block and its divider show only when the answer has at least one review;
            // otherwise both are hidden.
            v.findViewById(R.id.realreplyblock_id).setVisibility(View.VISIBLE);
            v.findViewById(R.id.see_more_divier_id).setVisibility(View.VISIBLE);
        }
        else
        {
            v.findViewById(R.id.realreplyblock_id).setVisibility(View.GONE);
            v.findViewById(R.id.see_more_divier_id).setVisibility(View.GONE);
        }

		// The content text colour is reset on every bind.
		viewHolder.contentText.setTextColor(Color.parseColor("#333333"));
		
		// Listeners are attached on every bind so that a recycled row never keeps the previous
		// answer's position or object. They capture currentAnswer, which may be null.
		viewHolder.moreRepliesText.setOnClickListener(
				new OpenAskDetailsClickListener(this, currentAnswer));
        v.findViewById(R.id.TextView01133).setOnClickListener(
				new AskReplyClickListener(this, position));

        // A pending new-answer digg is applied only once: isOpen is cleared right away, so later
        // rebinds of this row add no further digg. selected becomes true, so later binds show the
        // highlighted icon. For example, a digg count of 4 shows 5 with the animation, and
        // HidePanelRunnable runs after 1000 ms.
        if (details.isNewAnswerPending && currentAnswer != null && items.get(position).isOpen())
        {

			items.get(position).setSelected(true);
			items.get(position).setOpen(false);
            Animation diggAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.quick_zan_2);
			viewHolder.diggAnim.setVisibility(View.VISIBLE);
			// The id is kept on the activity, where AskDetailsOpenListener passes it as the id
			// extra.
			details.selectedAnswerId = items.get(position).getId();
            int currentDigg = items.get(position).getDigg() + 1;// 得到原先的点赞数
			items.get(position).setDigg(currentDigg);// 更新对应item，还是本地操作
			viewHolder.diggText.setText(currentDigg + "");// 更新对应的UI数值
			viewHolder.diggIcon
                    .setImageResource(R.drawable.group_group_list_detail_zan_icon_input2); // 更新图标
			viewHolder.diggAnim.startAnimation(diggAnimation); // 播放动画
		    new Handler().postDelayed(new HidePanelRunnable(this, viewHolder), 1000);
        }

        // The review digg path runs only when no new-answer digg is pending. isExpanded on the
        // first review is the one-shot trigger and is cleared at once. For example, an agreeNum of
        // 2 shows 3, and HideHintRunnable runs after 1000 ms.
        if (currentAnswer != null && items.get(position).getReviews().size() > 0 && !details.isNewAnswerPending)
        {
            if (items.get(position).getReviews().get(0) // 该回答对应的点赞的回复
                    .isExpanded())
            {

                items.get(position).getReviews().get(0).setSelected(true);
                items.get(position).getReviews().get(0).setExpanded(false);
                Animation diggAnimation = AnimationUtils.loadAnimation(
                        context, R.anim.quick_zan_2);
				viewHolder.replyDiggAnim.setVisibility(View.VISIBLE);
				details.selectedReviewId = items.get(position).getReviews().get(0).getId();
                int currentDigg = items.get(position).getReviews().get(0)
                        .getAgreeNum() + 1;
                items.get(position).getReviews().get(0)// 得到该回答的第一条评论
                        .setAgreeNum(currentDigg);
				viewHolder.replyDiggText.setText(currentDigg + "");
				viewHolder.replyDiggIcon
                        .setImageResource(R.drawable.group_group_list_detail_zan_icon_input2);
				viewHolder.replyDiggAnim.startAnimation(diggAnimation);
				new Handler().postDelayed(new HideHintRunnable(this, viewHolder), 1000);
            }
        }


		// The reply button gets a new listener on every bind that carries this row's position.
		v.findViewById(R.id.tv_reply).setOnClickListener(
				new AnswerReplyClickListener(this, position));


		viewHolder.replyDateText.setOnClickListener(
				new AnswerDetailClickListener(this, currentAnswer, position, viewHolder));


		viewHolder.contentText.setOnClickListener(
				new AnswerSelectFreeClickListener(this, currentAnswer, viewHolder, position));
        return v;
    }

    /**
     * 播放完成回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
		// When audio playback finishes, the activity stops its playing animation and every visible
		// row is rebound, which rebuilds the audio items with fresh views.
		details.stopAnimation();
        notifyDataSetChanged();
    }

}
