/*
 * List adapter for the filter popup with two modes. In mode 0 it shows the ClassNode chapters
 * given by setItems. In mode 1 it shows the activity's selectedTitles. Each row gets a
 * ClickListener3, which reads this adapter's list, mode and views to act on a click.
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

class ClickListener2 extends BaseAdapter {

    final NQ02_ChapterExerciseActivity activity;
    /**
     * Set through setViews; ClickListener3 swaps the list's adapter and shows or hides this area.
     */
    LinearLayout areaLayout;
    ListView listView;
    List<ClassNode> items;
    /**
     * 0 lists chapters from items, 1 lists the activity's titles; any other value gives an empty
     * list.
     */
    int mode;

    public ClickListener2(NQ02_ChapterExerciseActivity activity,int mode){
        this.activity=activity;
        this.mode=mode;
    }

    public void setViews(ListView listView,LinearLayout areaLayout){
        this.listView=listView;
        this.areaLayout=areaLayout;
    }

    public void setItems(List<ClassNode> items){
        this.items=items;
    }

    final void refresh(){
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list shows no rows.
        int count = 0;
        if (mode == 0) {
            if (items != null ) {
                count = items.size();
            }
        } else if (mode == 1) {
            if (activity.selectedTitles != null) {
                count = activity.selectedTitles.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (mode == 0) {
            if (items != null) {
                item = items.get(position);
            }
        } else if (mode == 1) {
            if(activity.selectedTitles != null)
                item = activity.selectedTitles.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.popup_layout_item_01, null);
        }
        ///判断当前所在分类项
        convertView.setBackgroundColor(activity.getResources().getColor(R.color.gray_e));
        boolean isSelected = false;
        String title = "";
        TextView textTitle = (TextView) convertView.findViewById(R.id.poplistitem_title);

        if (mode == 0) {
            ClassNode node = null;
            if (items != null) {
                node = items.get(position);
            }
            title = node != null ? node.getClassName() : "";
            // A row is highlighted when it is the selected chapter and a section is chosen, or
            // when its name equals categoryId.
            if ((activity.selectedChapter == position && activity.selectedSection > -1)
                    || title.equals(activity.categoryId)) {
                isSelected = true;
            }
            if (title != null) {
                textTitle.setText(title);
                textTitle.setTextColor(isSelected ? activity.getResources().getColor(R.color.skin_orange) : activity.getResources().getColor(R.color.title_blue));
            }
            ImageView cloud = (ImageView) convertView.findViewById(R.id.poplistitem_cloud);
            cloud.setImageResource(isSelected ? R.drawable.bravoza_select : R.drawable.bravoza_unselect);
            // The marker icon is shown only for nodes that have children.
            if (node != null && node.getChildren() != null && node.getChildren().size() > 0) {
                cloud.setVisibility(View.VISIBLE);
            } else {
                cloud.setVisibility(View.GONE);
            }
            convertView.setBackgroundColor(isSelected ? activity.getResources()
                    .getColor(android.R.color.white) : activity.getResources()
                    .getColor(R.color.gray_e));
        } else if (mode == 1) {
                // In mode 1 the row text comes from selectedTitles, and the row is highlighted
                // when selectedFilterIndex equals the code stored at the same position in
                // selectedIndexes.
                textTitle.setText(""+activity.selectedTitles.get(position));
            boolean typeSelected=false;
                // The bounds check leaves a title without a code at its position unhighlighted.
                if(activity.selectedIndexes!=null && position<activity.selectedIndexes.size()){
                    typeSelected=(activity.selectedFilterIndex==activity.selectedIndexes.get(position));
                }

            convertView.setBackgroundColor(typeSelected ? activity.getResources().getColor(android.R.color.white) :activity.getResources()
                    .getColor(R.color.gray_e));
        }

        // A new listener is set on each bind, because a recycled row would otherwise keep the
        // position of the row it showed before.
        convertView.setOnClickListener(new ClickListener3(this,position));

        return convertView;
    }
}
