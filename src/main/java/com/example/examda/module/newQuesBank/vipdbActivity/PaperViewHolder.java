/*
 * Holds the views of one vipspotques_item_paper_list row. Both adapters store it as the row's tag,
 * so a recycled row is rebound without repeating findViewById.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class PaperViewHolder {
    Button startButton;
    Button detailButton;
    TextView titleText;
    TextView statsText;
    ImageView iconImage;
    TextView examNumText;
    final VA05_VipSpotQuesActivity activity;

    /**
     * convertView must be inflated from vipspotques_item_paper_list. For a missing id,
     * findViewById returns null, and binding then fails.
     */
    public PaperViewHolder(VA05_VipSpotQuesActivity activity, View convertView) {
        this.activity = activity;
        startButton = (Button) convertView.findViewById(R.id.vsqItemPaperStartButton);
        detailButton = (Button) convertView.findViewById(R.id.vsqItemPaperDetailButton);
        titleText = (TextView) convertView.findViewById(R.id.vsqItemPaperTitleText);
        statsText = (TextView) convertView.findViewById(R.id.vsqItemPaperStatsText);
        examNumText = (TextView) convertView.findViewById(R.id.vsqItemPaperExamNumText);
        iconImage = (ImageView) convertView.findViewById(R.id.vsqItemPaperIconImage);
    }
}
