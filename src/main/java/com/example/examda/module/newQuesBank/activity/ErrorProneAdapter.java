/*
 * Lists the top-level categories in the error-prone filter popup. The activity passes the
 * categories in with setItems, and the child list view and its container with bindViews. Each
 * row's click listener reads those fields back through this adapter. Rows are highlighted from the
 * activity's filter label, selected index and subject id, so refresh must be called after those
 * change.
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

class ErrorProneAdapter extends BaseAdapter {
    final NQ14_ErrorProneActivity activity;
    List<ClassNode> items;
    ListView listView;
    LinearLayout container;
    
    public ErrorProneAdapter(NQ14_ErrorProneActivity activity) {
        this.activity = activity;
    }

    /**
     * The list view must be bound before a category with children is tapped, because the click
     * handler sets its adapter directly; the container may stay null.
     */
    public void bindViews(ListView lf, LinearLayout container) {
        this.listView = lf;
        this.container = container;
    }

    public void setItems(List<ClassNode> items) {
        this.items = items;
    }
    
    final void refresh() {
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear until setItems is called and the list is
        // refreshed.
        return items != null ? items.size() : 0;
    }
    
    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) 
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when no recycled view is passed in. Every field below is set
            // again on each call, so a recycled row keeps no old state.
            convertView = inflater.inflate(R.layout.new_question_bank_filter_item, null);
        }
        
        convertView.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
        
        TextView textView = (TextView) convertView.findViewById(R.id.filter_item_text);
        
        ClassNode node = items != null ? items.get(position) : null;
        String className = node != null ? node.getClassName() : "";

        // 是否选中
        String classId = activity.filterView != null ? activity.filterView.getText().toString() : "";
        // A row is selected when its name equals the filter label and the selected index is 0, or
        // when its name equals the subject id. For example, with label "Math" and selectedCategory
        // 0, the "Math" row is drawn white on white.
        boolean checked = className.equals(classId) && (activity.selectedCategory == 0);
        if (!checked) {
        	checked = className.equals(activity.subjectId);
        }
        
        if (className != null) {
            textView.setText(className);
            int color = checked ? 
                    activity.getResources().getColor(R.color.white) : 
                        activity.getResources().getColor(R.color.common_text_normal);
            textView.setTextColor(color);
        }
        
        ImageView arrowView = (ImageView) convertView.findViewById(R.id.filter_item_arrow);
        int identifier = checked ? R.drawable.arrow_selected : R.drawable.arrow_unselected;
        arrowView.setImageResource(identifier);
        boolean show = false;
        // The arrow is shown only for categories that have at least one child.
        if (node != null && node.getChildren() != null && node.getChildren().size() > 0) { 
        	show = true;
        }
        int showValue = show ? View.VISIBLE : View.GONE;
        arrowView.setVisibility(showValue);
        int bgColor = checked ? 
                activity.getResources().getColor(android.R.color.white) : 
                    activity.getResources().getColor(R.color.common_bg);
        convertView.setBackgroundColor(bgColor);
        // A new listener on each bind ties the row to the position it currently shows.
        convertView.setOnClickListener(new ErrorItemClickListener(this, position));
        
        return convertView;
    }
}
