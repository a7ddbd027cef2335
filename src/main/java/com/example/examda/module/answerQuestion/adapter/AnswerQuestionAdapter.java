/*
 * Binds a list of question holders to rows that each show the first answer and the question, with
 * text, images, an optional audio clip and status icons. The adapter also owns the single
 * MediaPlayer that every row shares. getView attaches click listeners that reach back into the
 * adapter's player, context and items, either to play a clip or to open course details. playAudio
 * starts the icon's frame animation and then the player, and onCompletion or stopPlayback stop the
 * animation again. The player is created in the constructor and lives until releasePlayer nulls
 * it.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionAdapter extends BaseAdapter implements
        android.media.MediaPlayer.OnCompletionListener {

    /**
     * One player serves every row and is package-visible so the click listeners can test isPlaying
     * and stop it; starting a clip resets it, so only one clip plays at a time.
     */
    MediaPlayer mediaPlayer;

    Context context;

    /**
     * The click listeners read this list at tap time, not only during binding.
     */
    List<QuestionHolder> items;

    private LayoutInflater inflater;

    /**
     * This and replyText are scratch references overwritten on every bind that has audio, so
     * afterwards they point at the views of the last audio clip inflated.
     */
    private TextView replyTitle;



    private TextView replyText;

    /**
     * Holds the frame animation last started by startFrameAnimation, which is the only one
     * stopAnimation can stop.
     */
    private AnimationDrawable animation;

    private int mode = 0;



    public AnswerQuestionAdapter(Context context,
                                 List<QuestionHolder> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        // The player exists from construction on, so the listeners can call isPlaying before any
        // clip has played.
        initPlayer();

    }

    /**
     * Replaces the list reference and then rebinds the visible rows against it.
     */
    public void setList(List<QuestionHolder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps characters 5 to 9 of a timestamp, so a string shaped like YYYY-MM-DD hh:mm becomes
     * MM-DD; null, empty or shorter-than-ten strings come back unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatDate(String str) {
        if (str == null || str.equals("") || str.length() < 10) {
            return str;
        }
        str = str.substring(5, 10);
        return str;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row inflates item_rs19 and caches every child lookup in a ViewHolder stored as its
        // tag; a recycled row takes its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rs19, parent, false);
            holder = new ViewHolder(this);
            holder.questionTitle = (TextView) convertView
                    .findViewById(R.id.title_item_rs19);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.state_item_rs19);
            holder.stateIcon = (ImageView) convertView
                    .findViewById(R.id.state_icon_item_rs19);

            holder.questionContent = (TextView) convertView
                    .findViewById(R.id.question_content_item_rs19);

            holder.answerAudioLayout = (LinearLayout) convertView
                    .findViewById(R.id.replyAudioLayout_item_rs19);

            holder.extraLayout = (LinearLayout) convertView
                    .findViewById(R.id.extra_item_rs19);

            holder.questionAudioLayout = (LinearLayout) convertView
                    .findViewById(R.id.question_audio_layout_item_rs19);

            holder.questionImageLayout = (LinearLayout) convertView
                    .findViewById(R.id.question_image_layout_item_rs19);

            holder.contentText = (TextView) convertView
                    .findViewById(R.id.text_item_rs02);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.time_item_rs02);
            holder.levelIcon = (ImageView) convertView
                    .findViewById(R.id.icon_reply_item_rs02);
            holder.answerCountText = (TextView) convertView
                    .findViewById(R.id.num_item_rs02);
            holder.replyText = (TextView) convertView
                    .findViewById(R.id.reply_item_rs02);

            holder.courseText = (TextView) convertView
                    .findViewById(R.id.subject_item_rs02);

            holder.hintText = (TextView) convertView
                    .findViewById(R.id.hint_item_rs02);
            holder.thumbnailImage = (ImageView) convertView
                    .findViewById(R.id.icon_item_rs02);
            holder.actionIcon = (ImageView) convertView
                    .findViewById(R.id.new_item_rs02);
            holder.moreIcon = (ImageView) convertView
                    .findViewById(R.id.img_subject_item_rs02);
            holder.answerImageLayout = (LinearLayout) convertView
                    .findViewById(R.id.replyImageLayout_item_rs19);

            holder.footerLayout = (LinearLayout) convertView
                    .findViewById(R.id.question_item_rs02);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows keep the previous row's state, so visibility is reset before binding: the
        // date and state icon are shown, and the question time and level icon are hidden.
        holder.levelIcon.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.dateText.setVisibility(View.VISIBLE);
        holder.stateIcon.setVisibility(View.VISIBLE);
        holder.levelIcon.setImageResource(R.drawable.hui_yi_wu_jing_xuan);
        holder.levelIcon.setVisibility(View.GONE);
        Question question = null;
        ArrayList<Answer> answers = null;
        // The payload is cast to a list of answers, and only its first entry is ever displayed; an
        // exception in either lookup is swallowed.
        try {
            question = items.get(position).getQuestion();
            answers = (ArrayList<Answer>) items.get(position).getPayload();
        } catch (Exception e) {
        }
        // With an empty answer list none of the answer views are rebound, and only the two views
        // at the end of this branch are hidden.
        if(answers.size() > 0){
            holder.questionTitle.setText(answers.get(0).getNickname());
            holder.dateText.setText(formatDate(answers.get(0).getAddTime()));

            if(answers.get(0).getAudio() != null ){
                // The layout is cleared first because a recycled row would otherwise stack a
                // second audio view beside the old one.
                holder.questionAudioLayout.removeAllViews();

                final View itemView = inflater.inflate(R.layout.layout_item_audio,
                        null);

                replyText = (TextView) itemView
                        .findViewById(R.id.audio_title_layout_item_audio);
                replyTitle = (TextView) itemView
                        .findViewById(R.id.reply_text_layout_item_audio);
                replyTitle.setText(answers.get(0).getContent());
                // The duration is shown in grey followed by a double quote, so a duration of 12
                // reads 12".
                Spanned spanned = Html.fromHtml("<font color=#a0a0a0>"
                        + answers.get(0).getAudio().getDuration() + "\"</font>");
                replyText.setText(spanned);
                // A tap plays the first answer's audio, which the listener looks up again by
                // position when it runs.
                itemView.findViewById(R.id.layout_imageview_layout_item_audio)
                        .setOnClickListener(new QuestionAudioClickListener(this, itemView, position));
                holder.questionAudioLayout.addView(itemView);
                holder.questionAudioLayout.setVisibility(View.VISIBLE);
                holder.questionContent.setVisibility(View.GONE);
            }else{
                holder.questionAudioLayout.setVisibility(View.GONE);
                // Content equal to the text "null" is treated as missing and hides the content
                // view.
                if(!answers.get(0).getContent().equals("null")){
                    Spanned spanned = Html.fromHtml(answers.get(0)
                            .getContent().toString());
                    holder.questionContent.setText(spanned);
                    holder.questionContent.setVisibility(View.VISIBLE);
                }else{
                    holder.questionContent.setVisibility(View.GONE);
                }
            }


            if (answers.get(0).getImages() != null) {
                holder.questionImageLayout.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(context,
                        answers.get(0).getImages(), holder.questionImageLayout, true);
            }else{
                holder.questionImageLayout.setVisibility(View.GONE);
            }

            // isGood picks the state icon, with 0, 1 and 2 mapping to three drawables; any other
            // value keeps whatever drawable the view already had.
            if(answers.get(0).getIsGood() == 0){
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.hui_yi_wu_jing_xuan);
            }else if(answers.get(0).getIsGood() == 1){
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.hui_yi_jing_xuan);
            }else if(answers.get(0).getIsGood() == 2){
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.hui_yi_hou_xuan);
            }

            // isSelf only swaps the level icon's image, because the icon stays hidden from the
            // reset above.
            if(answers.get(0).getIsSelf() == 0){
                holder.levelIcon.setImageResource(R.drawable.hui_yi_wu_jing_xuan);
            }else if(answers.get(0).getIsSelf() == 1){
                holder.levelIcon.setImageResource(R.drawable.ico_course_queask_myself);
            }else if(answers.get(0).getIsSelf() == 2){
                holder.levelIcon.setImageResource(R.drawable.hui_yi_wo_de);
            }

            // These two views are looked up on every bind instead of through the holder.
            convertView.findViewById(R.id.answer_question_adapter_view_2).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.answer_question_adapter_view).setVisibility(View.VISIBLE);
        }else{
            convertView.findViewById(R.id.answer_question_adapter_view_2).setVisibility(View.GONE);
            convertView.findViewById(R.id.answer_question_adapter_view).setVisibility(View.GONE);
        }

        // A null question leaves most of the question views as the recycled row had them.
        if (question != null) {
            holder.contentText.setText(question.getNickname());
            if (question.getMyClassName() != null
                    && !question.getMyClassName().equals("")) {
                // The course label is the class_ string followed by the class name, and it is
                // hidden when the name is null or empty.
                holder.courseText.setText(context.getResources().getString(
                        R.string.class_) + question.getMyClassName());
                holder.courseText.setVisibility(View.VISIBLE);
            } else {
                holder.courseText.setVisibility(View.GONE);
            }
            holder.timeText.setText(formatDate(question.getAddTime()));
            // The count comes first and the content string follows, so 3 answers shows "3" and
            // then that string.
            holder.answerCountText.setText(question.getAnswerNum()
                    + context.getResources().getString(R.string.content));
            holder.hintText.setVisibility(View.GONE);


            // The question's clip goes into answerAudioLayout and is wired to
            // AnswerAudioClickListener, which plays the question's own URL; the layout is cleared
            // first for the same recycling reason as above.
            if (question.getAudio() != null) {
                holder.answerAudioLayout.removeAllViews();

                final View itemView = inflater.inflate(R.layout.layout_item_audio,
                        null);

                replyText = (TextView) itemView
                        .findViewById(R.id.audio_title_layout_item_audio);
                replyTitle = (TextView) itemView
                        .findViewById(R.id.reply_text_layout_item_audio);
                replyTitle.setText(question.getOtherTitle());
                Spanned spanned = Html.fromHtml("<font color=#a0a0a0>"
                        + items.get(position).getQuestion()
                        .getAudio().getDuration() + "\"</font>");
                replyText.setText(spanned);
                itemView.findViewById(R.id.layout_imageview_layout_item_audio)
                        .setOnClickListener(new AnswerAudioClickListener(this, itemView, position));
                holder.answerAudioLayout.addView(itemView);
                holder.answerAudioLayout.setVisibility(View.VISIBLE);
                holder.replyText.setVisibility(View.GONE);
            }else{
                holder.answerAudioLayout.setVisibility(View.GONE);
                // The reply text is hidden when otherTitle is null or the literal text "null".
                if (question.getOtherTitle() != null
                        && !question.getOtherTitle().equals("null")) {
                    holder.replyText.setVisibility(View.VISIBLE);
                    holder.replyText.setText(question.getOtherTitle());
                } else {
                    holder.replyText.setVisibility(View.GONE);
                }
            }


            if (question.getImages() != null) {
                holder.answerImageLayout.setVisibility(View.VISIBLE);
                new ImageRowBuilder().populateImages(context,
                        question.getImages(), holder.answerImageLayout,true);
            }else {
                holder.answerImageLayout.setVisibility(View.GONE);

            }
            // The course id is captured on each bind, so a recycled row's listener is replaced
            // with one for the new course.
            final String courseId = question.getMyClassId();
            holder.courseText.setOnClickListener(new CourseDetailsClickListener(this, courseId));

            // Loads the avatar through the library ImageLoader in its avatar style, passing
            // default_img.
            com.bravoza.library.image.ImageLoader.displayImage(question.getPicPath(),
                    holder.thumbnailImage, com.bravoza.library.image.ImageLoader.STYLE_AVATAR, R.drawable.default_img);
        }
        holder.actionIcon.setImageResource(R.drawable.hui_yi_da_ti);
        return convertView;
    }

    private void initPlayer() {
        // An existing player is reset and released before a new one replaces it, so its native
        // resources are not left behind.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // Registering the adapter here is what makes onCompletion run when a clip ends.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Stops the animation and, if a clip is playing, the player as well, but keeps the player so
     * it can be used for the next clip.
     */
    final void stopPlayback() {
        stopAnimation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Stops and frees the player and then clears the field; the click listeners test for null
     * before they call isPlaying.
     */
    public void releasePlayer() {
        stopAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The icon animation starts before the clip is loaded. reset returns the player to the idle
     * state that setDataSource requires, whatever state the previous clip left it in. prepare runs
     * synchronously, so the calling thread waits until the source is ready. An IOException is only
     * printed.
     */
    final void playAudio(String str, ImageView imageView) {
        startFrameAnimation(imageView);
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(str);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon's background must be an AnimationDrawable or the cast throws; the drawable is kept
     * so stopAnimation can stop it later.
     */
    public void startFrameAnimation(ImageView imageView) {
        animation = (AnimationDrawable) imageView.getBackground();
        animation.start();
    }

    public void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }

    }

    /**
     * When a clip ends, the animation stops and the list rebinds; rebinding inflates fresh audio
     * views, so the played row's icon and background return to their inflated defaults.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopAnimation();
        notifyDataSetChanged();
    }
}
