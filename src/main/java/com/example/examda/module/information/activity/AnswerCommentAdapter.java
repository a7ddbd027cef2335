/*
 * List adapter that renders the activity's shared comments list and keeps no rows of its own, so
 * any change to that list shows after notifyDataSetChanged. Each row shows a comment and, when the
 * first entry of its commentModelList has isAdminUpload 1, that entry as a reply with like and
 * expand controls. Local like state lives in the activity's params map. Highlight and expand state
 * live in the tags of the reused row views.
 */
package com.example.examda.module.information.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;

import java.util.List;

public class AnswerCommentAdapter extends BaseAdapter {

    final IF07_AnswerAskListActivity activity;
    public AnswerCommentAdapter(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.comments != null ? activity.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.comments != null ? activity.comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnswerHeaderHolder holder;
        // Views are recycled: a new row inflates the layout and caches its holder in the view's
        // tag, and a reused row takes its holder back from that tag.
        if (convertView == null) {
            LayoutInflater flater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = flater.inflate(R.layout.item1_question_answer, null);
            holder = new AnswerHeaderHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AnswerHeaderHolder) convertView.getTag();
        }

        CommentModelEntity entity = activity.comments.get(position);

        // A null entry returns the view unchanged, so a recycled view keeps the content of the row
        // it last showed.
        if (entity == null) {
            return convertView;
        }

        holder.nameText.setText(entity.getUserName());
        holder.contentText.setText(entity.getContent());
        holder.timeText.setText(TextDateUtil.formatDateOnly(entity.getAddTime()));
        // praiseText shows the reply count, or the default text when there are no replies.
        holder.praiseText.setText(entity.getReplyCount() > 0 ? entity.getReplyCount()+"" : activity.getString(R.string.answer_default_value));

        Object tag = holder.contentText.getTag();
        // A "click" tag gives one gray pass: the tag is cleared to an empty string here, so the
        // next bind of this view paints it white again.
        if (tag != null && !TextUtils.isEmpty(tag.toString()) && tag.equals("click")) {
            holder.contentText.setTag("");
            holder.contentText.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.contentText.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        ImageLoader.loadImage(entity.getUserAvatar(), holder.avatarImage, ImageLoader.STYLE_AVATAR, R.drawable.user_avatar);
        List<CommentModelEntity> models = entity.getCommentModelList();
        // Only the first entry of commentModelList is shown, while count is the full size.
        // isUpload stays 0 when there is no entry, which hides the reply block below.
        CommentModelEntity subEntity = (models != null && models.size() > 0 ? models.get(0) : null);
        int count = models != null ? models.size() : 0;
        int isUpload = subEntity != null ? subEntity.getIsAdminUpload() : 0;

        // Likes apply only on tab 0 with an uploaded first entry; otherwise subId is empty and the
        // like count starts at 0.
        String subId = (activity.tabId == 0 && isUpload == 1) ? subEntity.getId() : "";
        int praise  = (activity.tabId == 0 && isUpload == 1) ? subEntity.getPraise() : 0;

        // A like made on this device is kept in params, so one is added to the server count; for
        // example a count of 5 with subId in params shows 6.
        praise = activity.params.containsKey(subId) ? ++praise : praise;

        // Without a local like, a count of 0 shows the default text instead of a number.
        holder.praiseHintText.setText(activity.params.containsKey(subId) ? praise + "" : (praise > 0 ? praise + "" : activity.getString(R.string.answer_default_value)));

        Drawable drawable;
        if (TextUtils.isEmpty(subId) || !activity.params.containsKey(subId)) {
            drawable = activity.getResources().getDrawable(R.drawable.like_bg);
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.like_done_bg);
        }

        // setCompoundDrawables draws only within explicit bounds, so the drawable is first sized
        // to its own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.praiseHintText.setCompoundDrawables(drawable, null, null, null);

        // The reply block and its divider show on any tab whenever the first entry exists and is
        // uploaded.
        holder.subCommentLayout.setVisibility(count > 0 && isUpload == 1 ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(count > 0 && isUpload == 1 ? View.VISIBLE : View.GONE);
        if (count > 0 && isUpload == 1) {
            holder.subNameText.setText(subEntity.getUserName());
            holder.replyText.setText(subEntity.getContent());
            Object replyTag = holder.replyText.getTag();

            if (replyTag != null && !TextUtils.isEmpty(replyTag.toString()) && replyTag.equals("click")) {
                holder.replyText.setTag("");
                holder.replyText.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.replyText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }

            // The tag is read again after the highlight step. A "spread" tag set by the expand
            // badge shows the full text, while "shrink" or any other value falls through to the
            // length rule.
            Object spreadTag = holder.replyText.getTag();
            if (spreadTag != null && spreadTag.equals("spread")) {
                holder.replyText.setEllipsize(null);
                holder.replyText.setSingleLine(false);
                holder.badgeImage.setImageResource(R.drawable.badge_allclose);
            } else {
                // Reply text longer than 80 characters is cut to four lines with an ellipsis and
                // the packup badge; shorter text is shown whole and the badge is hidden.
                if (subEntity != null && subEntity.getContent().length() > 80) {
                    holder.replyText.setLines(4);
                    holder.replyText.setEllipsize(TextUtils.TruncateAt.END);
                    holder.badgeImage.setImageResource(R.drawable.badge_packup);
                } else {
                    holder.replyText.setEllipsize(null);
                    holder.replyText.setSingleLine(false);
                    holder.badgeImage.setImageResource(R.drawable.badge_allclose);
                }
            }
            holder.badgeImage.setVisibility(subEntity.getContent().length() > 80 ? View.VISIBLE : View.GONE);

            // These listeners are rebuilt on each bind because the view may be reused for another
            // row, and listeners from an earlier bind would act on that row's entity.
            holder.replyText.setOnClickListener(new AnswerCommentOpenListener(this, entity));

            holder.badgeImage.setOnClickListener(new AnswerCommentExpandListener(this, holder));
        }

        holder.replyLayout.setVisibility(View.VISIBLE);

        // The like listener is attached even when subId is empty; in that case it only shows a
        // missing-id toast.
        holder.praiseHintText.setOnClickListener(new AnswerCommentPraiseListener(this, subId, holder));

        holder.replyCountText.setOnClickListener(new AnswerCommentReplyListener(this, entity));

        holder.praiseText.setOnClickListener(new AnswerCommentLoginLikeListener(this, entity));

        holder.headerLayout.setOnClickListener(new AnswerCommentActionListener(this, entity));

        holder.contentText.setOnClickListener(new AnswerCommentTextListener(this, entity));

        // The moreText control shows only on tab 1 for rows with no sub-entries, and the bottom
        // divider is hidden in that case. Its click passes action 1, the delete code in
        // AnswerCommentActionCallback, for this row.
        holder.moreText.setVisibility(count == 0 && activity.tabId == 1 ? View.VISIBLE : View.GONE);
        holder.bottomDivider.setVisibility(count == 0 && activity.tabId == 1 ? View.GONE : View.VISIBLE);

        holder.moreText.setOnClickListener(new AnswerCommentPositionListener(this, position, entity));

        return convertView;
    }
}
