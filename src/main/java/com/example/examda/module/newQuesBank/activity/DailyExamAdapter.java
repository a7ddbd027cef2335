/*
 * Fills list rows with daily exam records for QuestionListFragment, one row per entity. Each row
 * is inflated once and later reused through an ExamItemViewHolder kept in the view tag. Every call
 * then rebinds the title, the count line, the done count, the dividers and a click handler that
 * loads that record's questions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;

import java.util.List;

class DailyExamAdapter extends ArrayAdapter<DailyRecordEntity> {
    final QuestionListFragment outer;

    public DailyExamAdapter(QuestionListFragment outer, Context context, int resource, List<DailyRecordEntity> list) {
        super(context, resource, list);
        this.outer = outer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ExamItemViewHolder viewHolder = null;


        // A recycled convertView already carries its holder in the tag, so only new rows are
        // inflated and looked up by id.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) outer.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.daily_exam_adapter_item, null);
            viewHolder = new ExamItemViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ExamItemViewHolder) convertView.getTag();


        DailyRecordEntity dailyRecord = getItem(position);
        if (null != dailyRecord) {
            viewHolder.titleView.setText(dailyRecord.getClassCname());
            // The average correctness is a fraction scaled to a whole percent and truncated by the
            // cast. For example, 0.876 gives (int) 87.6 = 87, shown as "87%".
            String countContent = String.format(outer.getString(R.string.daily_exam_adapter_format),
                    dailyRecord.getCount(), (int) (dailyRecord.getAvgCorrect() * 100.0) + "%");
            viewHolder.countView.setText(countContent);
            String percentContent = String.format(outer.getString(R.string.daily_exam_adapter_format_2), dailyRecord.getDoneCount());
            viewHolder.percentView.setText(percentContent);
            // Only the last row swaps its top divider for a bottom one. With 5 rows, position 4
            // hides topDivider and shows bottomDivider.
            viewHolder.topDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            viewHolder.bottomDivider.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            // A fresh listener is set on every bind, so a reused row never keeps the previous
            // record's click target.
            viewHolder.clickArea.setOnClickListener(new ExamItemClickListener2(this, dailyRecord));
        }

        return convertView;
    }
}
