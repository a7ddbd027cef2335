/*
 * Builds the numbered cells of the answer card. Each ExamCardDtoEntity becomes a TextView whose
 * background and text color come from the activity's theme values, picked by whether the cell is
 * the current question and by its answer status. That status is the entity's own value when
 * positive. Otherwise it is worked out from the per-exam JSON kept on the activity, unless the
 * screen is both in exam mode and showing analysis. Each cell gets an AnswerCardClickListener that
 * hands its position back to the caller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ExamCardDtoEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerCardAdapter extends ArrayAdapter<ExamCardDtoEntity> {
    /**
     * The answer sheet screen whose mode flags, theme values, current position and answer map are
     * read on every getView call, so a change to them shows on the next redraw.
     */
    final NQ05_NewAnswerSheetActivity activity;

    @SuppressWarnings("unchecked")
    public AnswerCardAdapter(NQ05_NewAnswerSheetActivity activity, Context context, int resource,
                             int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only when none is given is a fresh cell inflated.
        if (convertView == null) {
            LayoutInflater vi =
                    (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.frag_combine, null);
        }

        ExamCardDtoEntity item = getItem(position);
        if (item != null) {
            TextView textView = (TextView) convertView.findViewById(R.id.textView_frag_combine_position);
            if (textView != null) {
                int bgColor = this.activity.themeValueFirst.resourceId;

                // The stored status is kept when it is above zero; otherwise it is recomputed
                // unless displayAnalyze and examMode are both true. Example: stored 0, examMode
                // true, displayAnalyze false, so resolveCardStatus runs.
                int cardStatus = item.getCardStatus() <= 0 && (!this.activity.displayAnalyze || !this.activity.examMode) ? this.resolveCardStatus(item.getExamId()) : item.getCardStatus();
                textView.setText(String.valueOf(item.getOrderId()));
                // orderId counts from 1 and currentPosition from 0, so card 5 is current when
                // currentPosition is 4. Current highlighting wins over any status.
                if (this.activity.currentPosition == item.getOrderId() - 1) {
                    bgColor = this.activity.themeValueThird.resourceId;
                } else if (cardStatus > 0) {
                    // In exam or battle mode without analysis every answered card gets the second
                    // color, so right and wrong stay hidden.
                    if ((this.activity.examMode || this.activity.examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) && !this.activity.displayAnalyze) {
                        bgColor = this.activity.themeValueSecond.resourceId;
                    } else if (cardStatus == 2) {
                        bgColor = this.activity.themeValueFourth.resourceId;
                    } else if (cardStatus == 3) {
                        bgColor = this.activity.themeValueFifth.resourceId;
                    } else {
                        bgColor = this.activity.themeValueSecond.resourceId;
                    }
                }

                int textColor = this.activity.themeValueSixth.data;
                // Cells left on the first or third background (no status, or current) use the
                // seventh theme color for text, and all others use the sixth.
                if (bgColor == this.activity.themeValueFirst.resourceId || bgColor == this.activity.themeValueThird.resourceId) {
                    textColor = this.activity.themeValueSeventh.data;
                }

                textView.setBackgroundResource(bgColor);
                textView.setTextColor(textColor);

                // A new listener on each bind so that a recycled view always points at the item it
                // now shows.
                textView.setOnClickListener(new AnswerCardClickListener(this, item));
            }
        }

        return convertView;
    }

    // 0: not answered, 1: answered but not judged, 2: right, 3: wrong
    private int resolveCardStatus(String examId) {
        // Returns 0 when there is no map, no entry, unparsable JSON or no user answer. It returns
        // 2 or 3 only when a right answer exists and grading is allowed (not exam mode, or
        // analysis shown); in any other case it returns 1.
        int cardStatus = 0;
        if (this.activity.answerJudgeMap != null && this.activity.answerJudgeMap.containsKey(examId)) {
            String answerJson = this.activity.answerJudgeMap.get(examId);

            try {
                JSONObject answer = new JSONObject(answerJson);
                // optString yields an empty string for a missing key, which the checker then
                // treats like any other value.
                String rightAnswer = answer != null ? answer.optString("answer") : "";
                String userAnswer = answer != null ? answer.optString("userAnswer") : "";

                if (!this.activity.answerChecker.isAnswered(this.activity.hostActivity, userAnswer)) {
                    cardStatus = 0;
                } else if (this.activity.answerChecker.isAnswered(this.activity.hostActivity, rightAnswer) &&
                        (!this.activity.examMode || this.activity.displayAnalyze)) {
                    cardStatus = this.activity.answerChecker.isSameAnswer(this.activity.hostActivity, rightAnswer, userAnswer) ? 2 : 3;
                } else {
                    cardStatus = 1;
                }
            } catch (JSONException ignored) {
            }
        }

        return cardStatus;
    }
}
