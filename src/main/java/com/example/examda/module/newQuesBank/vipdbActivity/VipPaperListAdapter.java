/*
 * Feeds rows to the activity's list in the fuller style, with stats text and a list icon. Its
 * start and detail buttons are wired to PaperStartClickListener and PaperDetailClickListener.
 * VipSpotQuesHandler calls setPapers on first load and refresh, and addPapers for each further
 * page. Both methods call notifyDataSetChanged, so the list redraws after every change.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.VipPaperListEntity;

import java.util.ArrayList;
import java.util.List;

class VipPaperListAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before the first page arrives.
     */
    private List<VipPaperListEntity> papers = new ArrayList<VipPaperListEntity>();
    final VA05_VipSpotQuesActivity activity;

    public VipPaperListAdapter(VA05_VipSpotQuesActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's list itself, so later addPapers calls write into that same list object.
     * null is accepted, and getCount then returns 0.
     */
    public void setPapers(List<VipPaperListEntity> papers) {
        this.papers = papers;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page in order after the rows already shown.
     */
    public void addPapers(List<VipPaperListEntity> papers) {
        this.papers.addAll(papers);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return papers != null ? papers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return papers != null ? papers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperViewHolder holder;
        // New rows inflate the layout and store a holder in the tag. Recycled rows read the holder
        // back from that tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.vipspotques_item_paper_list, null);
            holder = new PaperViewHolder(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaperViewHolder) convertView.getTag();
        }
        VipPaperListEntity entity = papers.get(position);
        if (entity != null) {
            holder.titleText.setText(entity.getPaperName());
            // Fills kmd_stats with the click count as a String and the exam count as returned by
            // getExamNum.
            String stats = String.format(activity.getString(R.string.kmd_stats),
                    entity.getClickNum() + "", entity.getExamNum());
            holder.statsText.setText(stats);
            holder.statsText.setVisibility(View.VISIBLE);
            holder.examNumText.setVisibility(View.GONE);
            holder.iconImage.setImageResource(R.drawable.ic_jz_list);
            // completedTf 1 shows repeat, 0 or 2 shows start, and any other value shows
            // view_continue. This matches the branches the start listener takes.
            holder.startButton.setText(entity.getCompletedTf() == 1 ?
                    activity.getString(R.string.repeat) : entity.getCompletedTf() == 0 || entity.getCompletedTf() == 2 ? activity.getString(R.string.start) : activity.getString(R.string.view_continue));
            // New listeners are set on every bind, so a recycled row's buttons act on the current
            // entity rather than the one it last showed.
            holder.startButton.setOnClickListener(new PaperStartClickListener(this, entity));
            holder.detailButton.setOnClickListener(new PaperDetailClickListener(this, entity));
        }
        return convertView;
    }
}
