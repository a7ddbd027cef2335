/*
 * Handles a tap on the head row's praise count. The first tap for an id records the id in params,
 * raises the shown count in place, plays the praise animation on dateText for one second and calls
 * loadComments. Later taps for the same id only show a toast.
 */
package com.example.examda.module.information.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class PraiseCommentClickListener implements View.OnClickListener{
    private final AnswerViewHolder holder;
    private final String commentId;
     final CommentListAdapter adapter;

     PraiseCommentClickListener(   CommentListAdapter adapter, String commentId, AnswerViewHolder holder) {
        this.adapter  = adapter;
        this.commentId = commentId;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        if (!adapter.owner.params.containsKey(this.commentId)) {
            adapter.owner.params.put(this.commentId, 1);
            CharSequence text = this.holder.tagText.getText();
            // A numeric text goes up by one, so 7 becomes 8. The default_praise_count text becomes
            // "1", and empty text is left as it is. Any text other than the default must parse as
            // an integer.
            if (!(TextUtils.isEmpty(text) || text.toString().equals(adapter.owner.getString(R.string.default_praise_count)))) {
                this.holder.tagText.setText(String.valueOf(Integer.parseInt(text.toString()) + 1));
            } else if (!TextUtils.isEmpty(text) && text.toString().equals(adapter.owner.getString(R.string.default_praise_count))) {
                this.holder.tagText.setText("1");
            }
            this.holder.dateText.setVisibility(View.VISIBLE);
            this.holder.dateText.startAnimation(adapter.owner.loadAnimation);
            // A Handler built here is tied to the calling thread's Looper, which is the UI thread
            // for a click, so the hide runs there after 1000 ms.
            new Handler().postDelayed(new HideViewRunnable( this, this.holder), 1000);
            adapter.owner.loadComments(this.commentId);
            return;
        }
        ToastUtil.showToast(adapter.owner.hostActivity, adapter.owner.getString(R.string.error_praised_comment));
    }
}
