/*
 * Handles a like on a row's reply entry. It records the id in the activity's params map, raises
 * the visible count at once, plays a short animation and sends the praise request. A second like
 * on the same id, or a row with no id, only shows a toast.
 */
package com.example.examda.module.information.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AnswerCommentPraiseListener implements View.OnClickListener{

    final AnswerCommentAdapter adapter;
    private final String subId;
    private final AnswerHeaderHolder holder;
    AnswerCommentPraiseListener(AnswerCommentAdapter adapter, String subId, AnswerHeaderHolder holder){
        this.adapter = adapter;
        this.subId = subId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // params serves as the set of ids liked on this device, so a repeat click on the same id
        // takes the duplicate branch.
        if (!TextUtils.isEmpty(subId) && !adapter.activity.params.containsKey(subId)) {
            adapter.activity.params.put(subId, 1);
            String origin = holder.praiseHintText.getText().toString();
            // The label must be either the default text or a number, or parseInt throws; for
            // example "3" becomes "4".
            if (origin.equals(adapter.activity.getString(R.string.answer_default_value))) {
                holder.praiseHintText.setText("1");
            } else {
                int innerOrigin = Integer.parseInt(origin);
                innerOrigin += 1;
                holder.praiseHintText.setText(innerOrigin + "");
            }
            // getView recomputes the label from params as the server count plus one, which matches
            // the value just written.
            adapter.notifyDataSetChanged();

            holder.praiseAnimView.setVisibility(View.VISIBLE);
            holder.praiseAnimView.startAnimation(adapter.activity.loadAnimation);
            Handler hideHandle = new Handler();
            // The animation view is hidden after 1000 ms by a runnable posted on a Handler created
            // during this click.
            hideHandle.postDelayed(new AnswerCommentPraiseHideRunnable(this, holder), 1000);
            adapter.activity.requestCommentAction(subId, 0);
        } else {
            if (TextUtils.isEmpty(subId)) {
                ToastUtil.showToast(adapter.activity.hostActivity, adapter.activity.getString(R.string.error_required_comment_id));
            } else {
                ToastUtil.showToast(adapter.activity.hostActivity, adapter.activity.getString(R.string.answer_praise_duplicate_text));
            }
        }
    }
}
