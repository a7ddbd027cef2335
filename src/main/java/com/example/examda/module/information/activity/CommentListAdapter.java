/*
 * Feeds the question detail list from the activity's comments list and draws two kinds of row. The
 * row whose id equals the activity's commentId uses item_question with AnswerViewHolder, and every
 * other row uses comment_item with CommentViewHolder. A praise count is shown one higher when the
 * activity's params map already holds that id, so a like recorded locally shows before any reload.
 * Each bind attaches new listeners that carry the row's entity, holder and position, and these
 * call back into the activity through owner. A row with the placeholder id that CommentLoadTask
 * appends draws an empty-data notice instead of a comment.
 */
package com.example.examda.module.information.activity;

import android.content.Context;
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

public class CommentListAdapter extends BaseAdapter {
    /**
     * The type codes 0 and 1 must stay below getViewTypeCount() of 2, because ListView sorts
     * recycled views by type.
     */
    private int      viewTypeSelf    = 0;
    private int      viewTypeOther   = 1;
    final IF08_AskAnswerDetailActivity owner;

    public CommentListAdapter(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public int getItemViewType(int i) {
        CommentModelEntity commentModelEntity;
        if (owner.comments != null) {
            commentModelEntity = owner.comments.get(i);
        } else {
            commentModelEntity = null;
        }
        if (commentModelEntity != null) {
            // Every non-null entity needs a non-null id for this equals call. owner.commentId is
            // set by CommentLoadTask from the loaded root entity, so only the root's row takes the
            // head layout.
            if (commentModelEntity.getId() .equals(owner.commentId)) {
                return this.viewTypeSelf;
            }
            return this.viewTypeOther;
        }
        // -1 is AdapterView.ITEM_VIEW_TYPE_IGNORE, so a null entry's view is not recycled.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Returns zero while comments is null, so the list has no rows until data arrives.
        if (owner.comments != null) {
            return owner.comments.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (owner.comments != null) {
            return owner.comments.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever rows shift.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int itemViewType;
        CommentViewHolder commentHolder = null;
        // Unlike getCount, this reads comments without a null check. ListView only asks for
        // positions below getCount, so comments is non-null here.
        CommentModelEntity commentModelEntity = owner.comments.get(i);
        itemViewType = getItemViewType(i);
        AnswerViewHolder answerHolder = null;

        // A view is inflated only when none is recycled. ListView hands back views of the same
        // type, so the tag cast in the branches below matches the holder created here.
        if (view == null) {
            LayoutInflater from = (LayoutInflater)owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (itemViewType == viewTypeSelf) {
                view = from.inflate(R.layout.item_question,null);
                answerHolder = new AnswerViewHolder( this,  view);
                view.setTag(answerHolder);

            } else {
                view = from.inflate(R.layout.comment_item,null);
                commentHolder = new CommentViewHolder( this,view);
                view.setTag(commentHolder);
            }
        } else if (itemViewType == viewTypeSelf) {
             answerHolder = (AnswerViewHolder) view.getTag();
        } else {
             commentHolder = (CommentViewHolder) view.getTag();
        }
        if (commentModelEntity != null) {
            CommentModelEntity firstReply;
            int size;
            if (itemViewType == viewTypeSelf) {
                ImageLoader.display(commentModelEntity.getUserAvatar(), answerHolder.avatarImage, ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.user_default));
                answerHolder.nameText.setText(commentModelEntity.getUserName());
                // In this row timeText shows the question content and replyCountText shows the
                // formatted add time.
                answerHolder.timeText.setText(commentModelEntity.getContent());
                answerHolder.replyCountText.setText(TextDateUtil.formatDateOnly(commentModelEntity.getAddTime()));
                // Both the first reply and the reply count are read null-safely. A null or empty
                // list gives firstReply null and size 0.
                List<CommentModelEntity> all = commentModelEntity.getCommentModelList();
                if (all != null && all.size() > 0){
                    firstReply = all.get(0);
                }else{
                    firstReply = null;
                }
                if (all != null){
                    size = all.size();
                }else{
                    size = 0;
                }
                int isAdminUpload;
                String praiseId;
                // The praise count and praise id come from the first reply only when it has
                // isAdminUpload == 1. Otherwise praise stays 0.
                if (firstReply != null) {
                    isAdminUpload = firstReply.getIsAdminUpload();
                } else {
                    isAdminUpload = 0;
                }
                int praise;
                if (isAdminUpload == 1 && firstReply != null) {
                    praise = firstReply.getPraise();
                } else {
                    praise = 0;
                }
                if (isAdminUpload == 1 && firstReply != null) {
                    praiseId = firstReply.getId();
                } else {
                    praiseId = "";
                }
                // Example: a flagged first reply with praise 4 whose id is already in params shows
                // 5. The same reply not in params shows 4. Praise 0 with no params entry shows the
                // default_praise_count string.
                if (owner.params.containsKey(praiseId)) {
                    praise++;
                    answerHolder.tagText.setText(String.valueOf(praise));
                } else if (praise > 0) {
                    answerHolder.tagText.setText(String.valueOf(praise));
                } else {
                    answerHolder.tagText.setText(owner.getString(R.string.default_praise_count));
                }
                // The answer block is hidden unless there is at least one reply and the first one
                // is flagged. In the visible case firstReply is non-null, so the content lookup
                // below cannot meet null.
                if (size <= 0 || isAdminUpload != 1) {
                    answerHolder.divider.setVisibility(View.GONE);
                    answerHolder.actionLayout.setVisibility(View.GONE);
                } else {
                    answerHolder.contentText.setText(firstReply.getContent());
                    answerHolder.divider.setVisibility(View.VISIBLE);
                    answerHolder.replyPanel.setVisibility(View.VISIBLE);
                    answerHolder.actionLayout.setVisibility(View.VISIBLE);
                    answerHolder.likeCountText.setText(firstReply.getUserName());
                    answerHolder.likeButton.setVisibility(View.GONE);
                    // A tap on the count praises the first reply by praiseId and updates this
                    // holder's text in place.
                    answerHolder.tagText.setOnClickListener(new PraiseCommentClickListener( this, praiseId, answerHolder));
                }
                // A replyCount above zero shows the number. Zero or below shows the default count
                // string.
                if (commentModelEntity.getReplyCount() > 0) {
                    answerHolder.ratingText.setText(String.valueOf(commentModelEntity.getReplyCount()));
                } else {
                    answerHolder.ratingText.setText(owner.getString(R.string.default_praise_count));
                }

                // A tap on the reply count goes to the activity's checkLoginAndComment.
                answerHolder.ratingText.setOnClickListener(new LoadMoreClickListener( this));

                // Once the user is signed in, a tap on statusText passes this entity's id and
                // content to the activity's shareComment.
                answerHolder.statusText.setOnClickListener(new ReplyToCommentClickListener( this, commentModelEntity));
                answerHolder.bottomPanel.setVisibility(View.GONE);
                answerHolder.replyPanel.setVisibility(View.GONE);
                answerHolder.footerPanel.setVisibility(View.VISIBLE);

            } else {
                // This matches the id that CommentLoadTask gives the placeholder it appends after
                // a root with too few replies.
                if(commentModelEntity.getId().equals("10009data")) {
                    //数据为空 展示
                    commentHolder.bottomDivider.setVisibility(View.VISIBLE);
                    commentHolder.extraImage.setImageResource(R.drawable.data_empty);
                    commentHolder.extraText.setText(owner.getString(R.string.error_view_empty_data_5));
                    commentHolder.replyLayout.setVisibility(View.GONE);
                }else {
                    //回答
                    commentHolder.bottomDivider.setVisibility(View.GONE);
                    commentHolder.replyLayout.setVisibility(View.VISIBLE);
                    commentHolder.nameText.setText(commentModelEntity.getUserName());
                    commentHolder.timeText.setText(TextDateUtil.formatDateOnly(commentModelEntity.getAddTime()));
                    Drawable drawable;
                    // Same rule as the head row: an id already in params shows praise + 1, so 2
                    // becomes 3 and a server count of 0 shows 1.
                    if (owner.params.containsKey(commentModelEntity.getId())) {
                        commentHolder.contentText.setText(String.valueOf(commentModelEntity.getPraise() + 1));
                    } else if (commentModelEntity.getPraise() > 0) {
                        commentHolder.contentText.setText(String.valueOf(commentModelEntity.getPraise()));
                    } else {
                        commentHolder.contentText.setText(owner.getString(R.string.default_praise_count));
                    }
                    // The red thumb marks a comment whose id is already in params.
                    if (owner.params.containsKey(commentModelEntity.getId())) {
                        drawable = owner.getResources().getDrawable(R.drawable.good_thumb_r);
                    } else {
                        drawable = owner.getResources().getDrawable(R.drawable.good_thumb);
                    }
                    // setCompoundDrawables draws nothing without bounds, so the bounds are first
                    // set to the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    commentHolder.contentText.setCompoundDrawables(drawable, null, null, null);

                    commentHolder.replyText.setText(commentModelEntity.getContent());
                    ImageLoader.display(commentModelEntity.getUserAvatar(), commentHolder.avatarImage, ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.user_default));
                    List<CommentModelEntity> all = commentModelEntity.getCommentModelList();
                    if (all != null && all.size() > 0){
                        firstReply= all.get(0);
                    }else{
                        firstReply = null;
                    }
                    if (all != null){
                        size = all.size();
                    }else{
                        size = 0;
                    }
                    // The reply block and its divider show only when the comment has at least one
                    // nested reply.
                    commentHolder.tagLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    commentHolder.divider.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    // The more link appears only with two or more replies. Its text counts the
                    // replies after the first, so a replyCount of 5 reads as 4 more.
                    if (commentModelEntity.getReplyCount() > 1) {
                        commentHolder.scoreText.setVisibility(View.VISIBLE);
                    } else {
                        commentHolder.scoreText.setVisibility(View.GONE);
                    }
                    commentHolder.scoreText.setText(owner.getString(R.string.item_comment_more, Integer.valueOf(commentModelEntity.getReplyCount() - 1)));

                    commentHolder.footerPanel.setVisibility(View.VISIBLE);

                    // A tag of "click" makes this bind draw the grey highlight once and then clear
                    // the tag to "". The next bind therefore returns the text to the bkg colour.
                    Object tag = commentHolder.replyText.getTag();
                    if (tag == null || TextUtils.isEmpty(tag.toString()) || !tag.equals("click")) {
                        commentHolder.replyText.setBackgroundColor(owner.getResources().getColor(R.color.bkg));
                    } else {
                        commentHolder.replyText.setTag("");
                        commentHolder.replyText.setBackgroundColor(Color.parseColor("#d9d9d9"));
                    }
                    // firstReply is non-null whenever size is above zero. In that case the else
                    // branch fills the first-reply fields: answerCountText gets the name,
                    // viewCountText the date and statusText the content.
                    if (size <= 0 || firstReply == null) {
                        commentHolder.scoreText.setOnClickListener(null);
                    } else {
                        commentHolder.answerCountText.setText(firstReply.getUserName());
                        commentHolder.viewCountText.setText(TextDateUtil.formatDateOnly(firstReply.getAddTime()));
                        commentHolder.statusText.setText(firstReply.getContent());
                        // This is the same one-time highlight for the first reply.
                        // SubCommentClickListener sets this tag just before it refreshes the
                        // adapter.
                        Object statusTag = commentHolder.statusText.getTag();
                        if (statusTag != null && !TextUtils.isEmpty(statusTag.toString()) && statusTag.equals("click")) {
                            commentHolder.statusText.setTag("");
                            commentHolder.statusText.setBackgroundColor(Color.parseColor("#d9d9d9"));
                        } else {
                            commentHolder.statusText.setBackgroundColor(owner.getResources().getColor(R.color.bkg));
                        }
                        commentHolder.statusText.setOnClickListener(new SubCommentClickListener( this, commentHolder, i, firstReply));
                    }
                    // Only the last row hides actionPanel. With 4 entries, position 3 hides it and
                    // positions 0 to 2 show it.
                    if (i == owner.comments.size() - 1) {
                        commentHolder.actionPanel.setVisibility(View.GONE);
                    } else {
                        commentHolder.actionPanel.setVisibility(View.VISIBLE);
                    }
                    //点击更多
                    commentHolder.scoreText.setOnClickListener(new MoreCommentsClickListener( this, commentModelEntity));
                    //点赞
                    commentHolder.contentText.setOnClickListener(new LikeClickListener( this, commentModelEntity, commentHolder));
                    //回答
                    commentHolder.replyText.setOnClickListener(new ReplyClickListener2( this, commentHolder, i, commentModelEntity));
                }

            }
        }
        return view;
    }


}
