/*
 * Binds each QuestionHolder in items to a recycled row that shows the question's author, course
 * source, text or voice clip and pictures, plus the first answer's author, time, text or voice
 * clip, pictures and status icons. Each row is inflated once, and its views are cached in a
 * ViewHolder kept as the view tag. Every bind then resets visibilities, because a recycled row
 * still shows its previous item. Voice clips from all rows share one MediaPlayer: the toggle
 * listeners call stopPlayback or playAudio, playAudio starts the button's frame animation, and
 * onCompletion stops it and rebinds the rows. Call release once the list is gone.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.Question;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.bravoza.library.image.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 问题详情部分适配器
public class AnswerAdapter extends BaseAdapter
implements MediaPlayer.OnCompletionListener{

    /**
     * Animation of the last play button passed to startAnimation; stopAnimation can only stop this
     * one.
     */
    private AnimationDrawable animation;
    /**
     * These and replyText point at the views of the most recently inflated voice layout, so they
     * are overwritten by every bind that shows a clip.
     */
    private TextView replyTitle;
    private LayoutInflater inflater;
    /**
     * The toggle listeners index this list at click time with the position captured at bind, so
     * its order must match the rows on screen.
     */
    List<QuestionHolder> items;
    private TextView replyText;
    /**
     * One player shared by every row; created in the constructor and null after release.
     */
    MediaPlayer mediaPlayer;
    Context context;
    /**
     * 0 makes the default praise icon eyes_open and any other value star_on; an answer's isSelf
     * value can replace it.
     */
    private int mode;

    /**
     * The player is created here, so each adapter owns one MediaPlayer until release.
     */
    public AnswerAdapter(Context context, List<QuestionHolder> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        initPlayer();
    }

    /**
     * Replaces the list reference, not its contents, then rebinds the visible rows.
     */
    public void setList(List<QuestionHolder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item across setList.
        return position;
    }

    @Override // android.widget.Adapter
    @SuppressLint("ResourceAsColor")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View messageContainer;
        // First use of a row: inflate it, look up each view once and store the holder as the tag,
        // so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.e04_layout_item, parent, false);
            holder = new ViewHolder(this);
            holder.authorName = (TextView) convertView.findViewById(R.id.item_auth_name);
            holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
            holder.badgeIcon = (ImageView) convertView.findViewById(R.id.badge_icon);
            holder.answerText = (TextView) convertView.findViewById(R.id.answer_text);

            holder.replyContainer = (LinearLayout) convertView.findViewById(R.id.reply_container);
            holder.extraContainer = (LinearLayout) convertView.findViewById(R.id.extra_container);
            holder.audioContainer = (LinearLayout) convertView.findViewById(R.id.audio_containera);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.type_icon);
            holder.viewCount = (TextView) convertView.findViewById(R.id.view_count);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
            holder.sourceText = (TextView) convertView.findViewById(R.id.source_text);
            holder.extraText = (TextView) convertView.findViewById(R.id.extra_text);

            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.praise_icon);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.type_status);
            holder.imageContainerA = (LinearLayout) convertView.findViewById(R.id.img_containera);
            holder.imageContainerB = (LinearLayout) convertView.findViewById(R.id.img_containerb);
            holder.footerContainer = (LinearLayout) convertView.findViewById(R.id.footer_container);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets state a recycled row may carry from its previous item: date hidden, time and type
        // icon shown, badge hidden, fixed text colours.
        holder.typeIcon.setVisibility(View.VISIBLE);

        holder.dateText.setVisibility(View.GONE);

        holder.time.setVisibility(View.VISIBLE);

        holder.badgeIcon.setVisibility(View.GONE);
        holder.contentText.setTextColor(Color.parseColor("#a0a0a0"));
        holder.answerText.setTextColor(Color.parseColor("#333333"));
        holder.typeIcon.setImageResource(R.drawable.star_on);
        if (mode == 0) {
            holder.praiseIcon.setImageResource(R.drawable.eyes_open);
        } else {
            holder.praiseIcon.setImageResource(R.drawable.star_on);
        }
        // The three reads run in order, so a failure partway keeps the earlier values. For
        // example, if the payload is not an ArrayList the cast throws, question is already set,
        // and the row shows the question with the answer section hidden. Any exception is ignored.
        QuestionHolder eyeStonesHolder = null;
        Question question = null;
        List<Answer> answerList = null;
        try {
            eyeStonesHolder = items.get(position);
            question = eyeStonesHolder.getQuestion();
            answerList = (ArrayList) items.get(position).getPayload();
        } catch (Exception e) {
        }
        // Only the first answer in the payload is shown; tv1 and tv2 are visible only when there
        // is one.
        if (answerList != null && answerList.size() > 0) {
            convertView.findViewById(R.id.tv2).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tv1).setVisibility(View.VISIBLE);
            holder.authorName.setText(answerList.get(0).getNickname());
            holder.time.setText(formatDate(answerList.get(0).getAddTime()));
            if (answerList.get(0).getAudio() != null) {
                // Old clip views are removed first; otherwise a recycled row would stack one voice
                // layout per bind.
                holder.audioContainer.removeAllViews();
                messageContainer = inflater.inflate(R.layout.e02_audio_layout, null);
                replyText = (TextView) messageContainer.findViewById(R.id.reply_text);
                replyTitle = (TextView) messageContainer.findViewById(R.id.reply_title);
                replyTitle.setText(answerList.get(0).getContent());
                // The duration label is the number followed by a quote character, wrapped in a
                // font tag and parsed as HTML.
                Spanned timeText = Html.fromHtml("<font color=#a0a0a0>" + answerList.get(0).getAudio().getDuration() + "\"</font>");
                replyText.setText(timeText);
                // The listener keeps this freshly inflated layout and this position, so its click
                // changes exactly this clip's views.
                messageContainer.findViewById(R.id.item_audio_play_bg).setOnClickListener(new ReplyAudioToggleListener(this, messageContainer, position));
                holder.audioContainer.addView(messageContainer);
                holder.audioContainer.setVisibility(View.VISIBLE);
                holder.answerText.setVisibility(View.GONE);
            } else {
                holder.audioContainer.setVisibility(View.GONE);
                // Content equal to the text null counts as no answer text and hides the view.
                if (!answerList.get(0).getContent().equals("null")) {
                    Spanned timeText = Html.fromHtml(answerList.get(0).getContent());
                    holder.answerText.setText(timeText);
                    holder.answerText.setVisibility(View.VISIBLE);
                } else {
                    holder.answerText.setVisibility(View.GONE);
                }
            }
            // Each bind uses a new ImageRowBuilder with isClean true, so the container's earlier
            // pictures are removed first.
            if (answerList.get(0).getImages() != null) {
                holder.imageContainerA.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(context, answerList.get(0).getImages(), holder.imageContainerA,true);
            } else {
                holder.imageContainerA.setVisibility(View.GONE);
            }
            // isGood 0 hides the status icon but keeps its space, 1 shows good and 2 shows
            // praise_icon; any other value leaves what the recycled row last showed.
            if (answerList.get(0).getIsGood() == 0) {
                holder.statusIcon.setVisibility(View.INVISIBLE);
            } else if (answerList.get(0).getIsGood() == 1) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.good);
            } else if (answerList.get(0).getIsGood() == 2) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.praise_icon);
            }
            // isSelf 1, 2 or 3 overrides the mode-based praise icon set above; other values keep
            // it.
            if (answerList.get(0).getIsSelf() == 1) {
                holder.praiseIcon.setImageResource(R.drawable.thanks);
            } else if (answerList.get(0).getIsSelf() == 2) {
                holder.praiseIcon.setImageResource(R.drawable.eyes_open);
            } else if (answerList.get(0).getIsSelf() == 3) {
                holder.praiseIcon.setImageResource(R.drawable.stone);
            }

        } else {
            convertView.findViewById(R.id.tv2).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv1).setVisibility(View.GONE);
        }
        // The question section binds only when the question was read; otherwise a recycled row
        // keeps the previous question's views.
        if (question != null) {
            holder.title.setText(question.getNickname());
            // The course label is hidden for a null or empty class name, but the click listener
            // below is attached in every case, with whatever id the question holds.
            if (question.getMyClassName() == null || question.getMyClassName().equals("")) {
                holder.sourceText.setVisibility(View.GONE);
            } else {
                holder.sourceText.setText(context.getResources().getString(R.string.course_source) + question.getMyClassName());
                holder.sourceText.setVisibility(View.VISIBLE);
            }
            final String courseId = question.getMyClassId();
            holder.sourceText.setOnClickListener(new CourseDetailListener(this, courseId));
            // dateText gets its value even though the reset above keeps it hidden.
            holder.dateText.setText(formatDate(question.getAddTime()));
            // The count comes from getAnswerNum followed by the visitor string resource.
            holder.viewCount.setText(String.valueOf(question.getAnswerNum()) + context.getResources().getString(R.string.visitor));
            holder.extraText.setVisibility(View.GONE);
            if (question.getAudio() != null) {
                holder.replyContainer.removeAllViews();
                messageContainer = inflater.inflate(R.layout.e02_audio_layout, null);
                replyText = (TextView) messageContainer.findViewById(R.id.reply_text);
                replyTitle = (TextView) messageContainer.findViewById(R.id.reply_title);
                replyTitle.setText(question.getOtherTitle());
                // Reads the same question again through items, so this equals question.getAudio().
                Spanned timeText = Html.fromHtml("<font color=#a0a0a0>" + items.get(position).getQuestion().getAudio().getDuration() + "\"</font>");
                replyText.setText(timeText);
                // ExplainAudioToggleListener plays the question's clip, while the answer's clip
                // uses ReplyAudioToggleListener.
                messageContainer.findViewById(R.id.item_audio_play_bg).setOnClickListener(new ExplainAudioToggleListener(this, messageContainer, position));
                holder.replyContainer.addView(messageContainer);
                holder.replyContainer.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.replyContainer.setVisibility(View.GONE);
                // Question text is hidden when otherTitle is null or the text null.
                if (question.getOtherTitle() == null || question.getOtherTitle().equals("null")) {
                    holder.contentText.setVisibility(View.GONE);
                } else {
                    Spanned timeText = Html.fromHtml(question.getOtherTitle());
                    holder.contentText.setText(timeText);
                    holder.contentText.setVisibility(View.VISIBLE);
                }
            }
            if (question.getImages() == null) {
                holder.imageContainerB.setVisibility(View.GONE);
            } else {
                holder.imageContainerB.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(context, question.getImages(), holder.imageContainerB,true);

            }
            // The avatar comes from the first answer's picPath and loads only when both an answer
            // and the question are present; otherwise the recycled image stays.
            if (answerList != null && answerList.size() > 0) {
                ImageLoader.displayImage(answerList.get(0).getPicPath(), holder.avatar, ImageLoader.STYLE_AVATAR, R.drawable.orange_up);
            }
        }
        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    private String formatDate(String text) {
        // Null, empty or text shorter than 10 characters is returned as is. Longer text yields the
        // five characters at indices 5 to 9; for example, a 16-character string keeps only its
        // sixth through tenth characters.
        if (text == null || text.equals("") || text.length() < 10) {
            return text;
        }
        return text.substring(5, 10);
    }

    private void initPlayer() {
        // This branch only matters if initPlayer runs again; when called from the constructor the
        // player is still null.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // Completion comes back to onCompletion, so the animation stops when a clip ends.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * The player is stopped only if it is playing, so an idle player is left untouched and stays
     * ready for the next playAudio.
     */
    final void stopPlayback() {
        stopAnimation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Frees the player and leaves it null; playAudio and the toggle listeners use it directly, so
     * this must be the last call on the adapter.
     */
    public void release() {
        stopAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The animation starts before loading. stop and reset clear any previous clip so setDataSource
     * accepts the new url, and prepare blocks until the clip is ready. An IOException is printed
     * and nothing plays.
     */
    final void playAudio(String url, ImageView image) {
        startAnimation(image);
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The button's background must be an AnimationDrawable or the cast throws; it becomes the
     * tracked animation, replacing the previous one.
     */
    public void startAnimation(ImageView audioPlayButton) {
        animation = (AnimationDrawable) audioPlayButton.getBackground();
        animation.start();
    }

    public void stopAnimation() {
        boolean b = animation != null;
        if (b) {
            if(animation.isRunning()){
                animation.stop();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopAnimation();
        notifyDataSetChanged();
    }
}
