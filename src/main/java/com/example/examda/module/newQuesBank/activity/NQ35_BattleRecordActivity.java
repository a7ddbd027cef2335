/*
 * Shows the saved record of one challenge. It reads a BattleListEntity from the serializable extra
 * "battleListEntity" and the class name from the extra "className". onCreate sets the title and
 * back button, then setupContent fills in difficulty, name, question counts, pass rate, coins, and
 * challenges taken, won and lost. Without the entity the views keep their layout defaults.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.BattleListEntity;

/**
 *挑战赛记录Activiy
 */
public class NQ35_BattleRecordActivity extends BaseActivity {
    /**
     * Read once in onCreate. setupContent runs only when it is non-null, so its getters are called
     * without further checks.
     */
    private BattleListEntity battleEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq34_activity_battlerecord);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.app_mychallenges));
        setIconButton(new RecordBackListener(this), Integer.valueOf(R.drawable.ic_arrow_back));
        ImageButton red = (ImageButton) findViewById(R.id.btn_icon);
        int pad = (int) getResources().getDimension(R.dimen.app_pad);
        red.setPadding(0, pad, pad, pad);
        battleEntity = (BattleListEntity) getIntent().getSerializableExtra("battleListEntity");
        if (battleEntity != null) {
            setupContent();
        }
    }

    private void setupContent() {
        ((RatingBar) findViewById(R.id.challenge_difficulty)).setRating(battleEntity.getLevel());
        int icon;
        // Levels 4 and 5 get their own icon. Level 3 and any other value, such as 0 or 6, fall
        // back to the level 3 icon.
        switch (battleEntity.getLevel()) {
            case 4:
                icon = R.drawable.ic_challenge_level_4;
                break;

            case 5:
                icon = R.drawable.ic_challenge_level_5;
                break;
            case 3:
            default:
                icon = R.drawable.ic_challenge_level_3;
                break;
        }
        ((ImageView) findViewById(R.id.challenge_difficulty_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.challenge_name)).setText(battleEntity.getChallengeName());
        ((TextView) findViewById(R.id.challenge_class)).setText(getIntent().getStringExtra("className"));
        ((TextView) findViewById(R.id.challenge_total_question))
                .setText(String.format(getString(R.string.app_nq_challenge_total),
                        battleEntity.getExamCount(),
                        battleEntity.getDoneExamCount()));
        ((TextView) findViewById(R.id.challenge_total_pass_rate))
                .setText(String.format(getString(R.string.app_passrate),String.valueOf(battleEntity.getPassRightRate())+"%"));

        // Shown on its own and also multiplied by the number of wins further down.
        int rewardsCoin = battleEntity.getRewardsCoin();
        ((TextView) findViewById(R.id.challenge_total_coins)).setText(rewardsCoin+"");

        // Lost is derived as taken minus won: 7 taken and 5 won shows 2 lost.
        int captured =battleEntity.getChallengedCount();
        int won = battleEntity.getPassChallengedCount();
        ((TextView) findViewById(R.id.challenge_tab1_captured)).setText(captured + "");
        ((TextView) findViewById(R.id.challenge_tab1_won)).setText(won + "");
        ((TextView) findViewById(R.id.challenge_tab1_lost)).setText(captured - won + "");

        // The total is the reward times the wins, for example 20 × 5 giving "100". It is kept as a
        // string so its length can size the highlight span.
        String coins=(rewardsCoin * won)+"";

        String detail = String.format(getString(R.string.app_challenge_coins), won,coins);
        SpannableString spannable = new SpannableString(detail);
        int color = getResources().getColor(R.color.break_answered_bg);
        // The colour and bold spans start at the fixed index 10 of the formatted text and cover
        // coins.length() characters. They land on the number only if R.string.app_challenge_coins
        // places it there, so editing that string moves the highlight.
        spannable.setSpan(new ForegroundColorSpan(color), 10, 10 + coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 10, 10+coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.challenge_tab1_coins)).setText(spannable);
        
    }
}
