/*
 * Lists the activity's recorded answers by reading activity.answers directly, so this adapter
 * keeps no list of its own. getView reuses rows through a ViewHolder kept in the view tag. An
 * entry with an empty name is shown as an empty row only while it is last. Checked entries are
 * highlighted and their voice icon drawn by the activity, and each row gets delete and toggle
 * listeners that edit the same list and call back here.
 */
package com.example.examda.module.answerQuestion.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

class AnswerListAdapter3 extends BaseAdapter {
  final AQ03_QuestionActivity activity;

  public AnswerListAdapter3(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  /**
   * Called by the recognizer error path and the voice touch handler after they change answers, so
   * the list redraws from the shared list.
   */
  public void refresh() {
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return activity.answers.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.answers.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // Child views are looked up only when a row is first inflated; a reused row takes the holder
    // stored in its tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.item_input_list, null);
      holder = new ViewHolder(this);
      holder.container = (RelativeLayout) convertView.findViewById(R.id.itemContainer);
      holder.emptyLayout = (RelativeLayout) convertView.findViewById(R.id.emptyLayout);
      holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.textLayout);
      holder.deleteButton = (ImageButton) convertView.findViewById(R.id.deleteButton);
      holder.text = (TextView) convertView.findViewById(R.id.textView);
      holder.icon = (ImageView) convertView.findViewById(R.id.voiceIcon);
      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder) convertView.getTag();
    }

    // An empty-named entry keeps its row only when it is last, where the empty layout shows; an
    // earlier one is removed from the shared list and the list redrawn.
    if (activity.answers.get(position).getName().equals("")) {
      if (position == activity.answers.size() - 1) {
        holder.emptyLayout.setVisibility(View.VISIBLE);
        holder.textLayout.setVisibility(View.GONE);
      }
      else {
        activity.answers.remove(position);
        notifyDataSetChanged();
      }
    }
    else {
      holder.emptyLayout.setVisibility(View.GONE);
      holder.textLayout.setVisibility(View.VISIBLE);
    }

    if (activity.answers.get(position).isChecked()) {
      holder.container.setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.common_list_mulit));
      activity.showVoiceIcon(position, holder.icon);
    }
    else {
      holder.container.setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.common_list_mulit_normal));
      holder.icon.setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.chat_voice_img));
    }

    // Listeners are rebuilt on every bind, so they hold this row's current position rather than
    // the one the reused view showed before.
    holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));

    holder.container.setOnClickListener(new ToggleClickListener(this,position, holder));

    // The id holds a recording length in whole seconds, so an id of 12 shows as 12" in grey.
    Spanned formatted = Html.fromHtml("<font color=#a0a0a0>" + activity.answers.get(position).getId() + "\"</font>");
    holder.text.setText(formatted);

    return convertView;
  }
}
