/*
 * Looks up the indicator and label of one exam point row once, when the row is inflated.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ExamPointTypeViewHolder {
    final ExamPointTypeAdapter adapter;
    public ImageView indicatorView;
    public TextView labelView;

    public ExamPointTypeViewHolder(ExamPointTypeAdapter examPointTypeAdapter, View convertView) {
        this.adapter = examPointTypeAdapter;
        this.indicatorView = (ImageView) convertView.findViewById(R.id.imageView_indicator);
        this.labelView = (TextView) convertView.findViewById(R.id.textView_label);
        // The top line is put on a software layer here, so this runs once per inflated row and not
        // on every bind.
        convertView.findViewById(R.id.listView_lineTop).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
