/*
 * Lists top-level category nodes as ListView rows and highlights the one matching the activity's
 * current chapter or filter text. Rows appear only while level is 0; any other level gives a count
 * of zero. Callers pass nodes with setItems, and pass the ListView and footer through bindViews so
 * the row click listener can swap and toggle them later. Each bound row gets a fresh
 * CategoryClickListener, which writes the chosen chapter into the activity's chapterId,
 * selectedChapter and classId fields that getView reads on the next redraw.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class CategoryAdapter extends BaseAdapter {
    final NQ22_QuestNoteActivity activity;
    int level;
    ListView listView;
    LinearLayout footerLayout;
    List<ClassNode> items;

    public CategoryAdapter(NQ22_QuestNoteActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    final void refresh() {
        notifyDataSetChanged();
    }

    public void bindViews(ListView listView, LinearLayout footerLayout) {
        this.listView = listView;
        this.footerLayout = footerLayout;
    }

    public void setItems(List<ClassNode> list) {
        this.items = list;
    }

    @Override
    public int getCount() {

        return level == 0 ? (items != null ? items.size() : 0) : 0;
    }

    @Override
    public Object getItem(int position) {

        return level == 0 ? (items != null ? items.get(position) : null) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.nq08_categorynode, null);
        }
        // Rows are recycled, so the default background is restored first; the level-0 branch then
        // overrides it for the selected row.
        convertView.setBackgroundColor(activity.getResources().getColor(R.color.list_bg_2));
        TextView txtName = (TextView) convertView.findViewById(R.id.txtName);

        if (level == 0) {
            ClassNode item = items != null ? items.get(position) : null;
            String name = item != null ? item.getClassName() : "";
            // A row is selected when its name equals the filter text while selectedChapter is 0,
            // or when its name equals chapterId. For example, with filter text "Algebra" and
            // selectedChapter 0, the row named "Algebra" is highlighted before any click.
            boolean selected = (name.equals(activity.filterView != null ? activity.filterView.getText().toString() : "")
                    && activity.selectedChapter == 0)
                    || name.equals(activity.chapterId);
            if (name != null) {
                txtName.setText(name);
                txtName.setTextColor(selected ? activity.getResources().getColor(R.color.exam_item_text_check)
                        : activity.getResources().getColor(R.color.exam_item_text_2));
            }
            ImageView imgArrow = (ImageView) convertView.findViewById(R.id.imgArrow);
            imgArrow.setImageResource(selected ? R.drawable.b_exam_list_arrow_pressed : R.drawable.b_exam_list_arrow);
            // The arrow shows only for nodes with at least one child, the same test the click
            // listener uses to choose between opening a subtree and applying the filter.
            if (item != null && item.getChildren() != null && item.getChildren().size() > 0) {
                imgArrow.setVisibility(View.VISIBLE);
            } else {
                imgArrow.setVisibility(View.GONE);

            }
            convertView.setBackgroundColor(selected ? activity.getResources().getColor(android.R.color.white) : activity
                    .getResources().getColor(R.color.list_bg_2));
        }
        convertView.setOnClickListener(new CategoryClickListener(this, convertView, position));
        return convertView;
    }
}
