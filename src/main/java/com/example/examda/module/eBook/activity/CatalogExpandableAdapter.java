/*
 * Adapts the book catalog to an expandable list. Entries in the host's catalogs list become groups
 * and their subset entries become children. Deeper levels are drawn as nested rows inside each
 * child's sub-container rather than as list items. Rows take their colours from the host's theme
 * values and currentCatalogId. Each bind attaches new click listeners that call back into
 * buildChildViews, setGroupExpanded, or the host's openChapter and showPopup. buildChildViews
 * shows or hides nested rows by toggling a container between empty and fully built, guarded by a
 * tag made of the parent id and position.
 */
package com.example.examda.module.eBook.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.BookCatalog;

import java.util.List;

/**
 * 目录扩张适配器
 */
@SuppressLint("InflateParams")
class CatalogExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Host whose catalogs, chapterList, theme values and currentCatalogId drive every row; all
     * listeners reach the host through this field.
     */
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建目录扩张适配器
     * @param activity [Activity]指定宿主
     */
    CatalogExpandableAdapter(EB07_EBookDirMarkActivity activity){
        this.activity = activity;
    }

    /**
     * 获取列表组的个数
     * @return [int]返回组的个数
     */
    @Override
    public int getGroupCount() {
        // A null catalogs list yields zero groups, so the list renders empty instead of failing.
        return activity.catalogs != null ? activity.catalogs.size() : 0; //列表数据项数量
    }

    /**
     * 获取指定列表组的子组的个数
     * @param groupPosition [int]指定组位置
     * @return [int]返回指定位置子组的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports zero children when catalogs, the group entry or its subset is null; getChildView
        // depends on this to index the subset directly.
        return activity.catalogs != null && activity.catalogs.get(groupPosition) != null && activity.catalogs.get(groupPosition).getSubset() != null
                ? activity.catalogs.get(groupPosition).getSubset().size() : 0; //子列表数据项数量
    }

    /**
     * 获取列表组的位置的对象
     * @param groupPosition [int]指定组位置
     * @return [Object]返回组对象
     */
    @Override
    public Object getGroup(int groupPosition) {
        return activity.catalogs != null ? activity.catalogs.get(groupPosition) : null; //列表数据项对象
    }

    /**
     * 获取指定位置的子组对象
     * @param groupPosition [int]指定组位置
     * @param childPosition [int]指定子组位置
     * @return [Object]返回子组对象
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.catalogs != null && activity.catalogs.get(groupPosition) != null && activity.catalogs.get(groupPosition).getSubset() != null
                ? activity.catalogs.get(groupPosition).getSubset().get(childPosition) : null; //子列表数据项对象
    }

    /**
     * 获取某个组的ID
     * @param groupPosition [int]指定组位置
     * @return [long]返回组的ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids do not follow entries
        // across data changes.
        return groupPosition;
    }

    /**
     * 获取某个子组的ID
     * @param groupPosition [int]指定组位置
     * @param childPosition [int]指定子组位置
     * @return [long]返回子组的ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 判断当前列表是否稳定
     * @return [boolean]如果稳定则为true，否则为false
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取某个组的显示视图
     * @param groupPosition [int]指定组位置
     * @param isExpanded [boolean]指定是否展开
     * @param view [View]指定视图
     * @param parent [ViewGroup]指定父视图
     * @return [View]返回显示视图
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        CatalogViewHolder holder;

        // 首次加载xml布局
        if (view == null) {
            view = activity.hostActivity.getLayoutInflater().inflate(R.layout.l11_l22_item_catalog_parent, null);
            holder = new CatalogViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (CatalogViewHolder)(view.getTag());
        }

        // 当前行数据对象
        final BookCatalog item = groupPosition < activity.catalogs.size() ? activity.catalogs.get(groupPosition) : null;
        // When groupPosition is past the end of catalogs or the entry is null, the row is returned
        // without being rebound.
        if (item != null) {
            // The vertical line stays hidden only while this group is collapsed and it is either
            // the first group or the group above is also collapsed. For example, group 2 collapsed
            // under an expanded group 1 still shows it.
            holder.layout.setVisibility(View.VISIBLE); // 设置为可见状态
            // 判断是否需要显示左侧竖线
            holder.arrow.setVisibility(!isExpanded && (groupPosition == 0 || !activity.chapterList.isGroupExpanded(groupPosition - 1)) ? View.GONE : View.VISIBLE);

            // 设置是否为试听状态
            int color = activity.themeValueA.data;
            if (item.getIsFree() == 1
                    && item.getId().equals(activity.currentCatalogId)) //当前选中目录
                color = activity.themeValueC.data;
            else if (item.getIsFree() == 1
                    && !item.getId().equals(activity.currentCatalogId)) //免费试听
                color = activity.themeValueA.data;
            else //否则
                color = activity.themeValueB.data;

            // 设置目录名称
            holder.title.setTextColor(color);
            holder.title.setText(item.getName());

            // 按是否免费重新设置名称颜色
            holder.title.setTextColor(item.getIsFree() == 1 ? activity.themeValueA.data : activity.themeValueB.data);

            // 设置打开节的响应事件
            holder.clickArea.setOnClickListener(new CatalogGroupClickListener(this, groupPosition, item, isExpanded));
        }

        // The listener attached above captures isExpanded as of this bind; setGroupExpanded calls
        // notifyDataSetChanged, which rebinds the row so the captured flag matches the new state.
        return view;
    }

    /**
     * 获取指定组子组的显示视图
     * @param groupPosition [int]指定组位置
     * @param childPosition [int]指定子组位置
     * @param isLastChild [boolean]指定是否为最后一行
     * @param view [View]指定视图
     * @param parent [ViewGroup]指定父视图
     * @return [View]返回显示视图
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View view, ViewGroup parent) {
        CatalogViewHolder holder;

        // 首次加载xml布局
        if (view == null) {
            // Only a null convertView inflates a new row; recycled rows carry their
            // CatalogViewHolder in the tag set below.
            view = activity.hostActivity.getLayoutInflater().inflate(R.layout.l11_l22_item_catalog_parent, null);
            holder = new CatalogViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (CatalogViewHolder)(view.getTag());
        }

        // 获取目录对象
        final BookCatalog item = activity.catalogs.get(groupPosition).getSubset().get(childPosition);
        // The lookup above assumes catalogs and the group's subset are non-null with valid
        // indexes, which holds whenever getChildrenCount reported this child.
        if (item != null) {
            // 设置目录名称
            holder.childLayout.setVisibility(View.VISIBLE);
            // Child rows reuse the group layout: the group part is hidden and only childLayout is
            // shown and filled.
            holder.layout.setVisibility(View.GONE);
            holder.subTitle.setText(item.getName());

            // 设置是否为试听状态
            int color = activity.themeValueA.data;
            // Colour rule: theme C for a free entry whose id equals currentCatalogId, A for other
            // free entries, B for any entry whose isFree is not 1. getId must be non-null here.
            if (item.getIsFree() == 1
                    && item.getId().equals(activity.currentCatalogId)) //当前选中目录
                color = activity.themeValueC.data;
            else if (item.getIsFree() == 1
                    && !item.getId().equals(activity.currentCatalogId)) //免费试听
                color = activity.themeValueA.data;
            else //否则
                color = activity.themeValueB.data;

            // 设置目录名称颜色
            holder.subTitle.setTextColor(color);

            // 非免费目录显示图标
            holder.arrowIcon.setVisibility(item.getIsFree() == 1 ? View.GONE : View.VISIBLE);

            final String id = item.getId();
            // The sub-container below is tagged with id followed by childPosition; for example, id
            // "12" at position 3 gives "123". buildChildViews only attaches rows to a container
            // whose tag equals its groupId + groupPosition, so the same pair is passed to it here
            // and in CatalogChildClickListener.
            final List<BookCatalog> subset = item.getSubset();

            // 设置容器标签
            holder.subContainer.setTag(id + childPosition);

            // 设置当前子组的点击响应事件
            holder.childLayout.setOnClickListener(new CatalogChildClickListener(this, subset, holder, id, childPosition, item));

            if (subset != null
                    && subset.size() > 0) { //判断是否存在子集，如果存在则递归生成各个子集
                // Clearing first is needed because buildChildViews empties a container that
                // already has children instead of building it; without this, a recycled row with
                // old children would end up empty.
                holder.subContainer.removeAllViews(); // 先清空旧的子集视图，再重新生成
                buildChildViews(holder.subContainer, subset, id, childPosition); // 生成目录子集内容
            } else { // 否则 隐藏子集
                holder.subContainer.removeAllViews();
            }
        }

        return view;
    }

    /**
     * 生成子组的子组的视图，已有子视图时则清空
     * @param viewGroup [ViewGroup]指定父级视图
     * @param list [List]指定子组列表
     * @param groupId [String]指定父级目录编号
     * @param groupPosition [int]指定父级位置
     */
    final void buildChildViews(LinearLayout viewGroup, List<BookCatalog> list, String groupId, int groupPosition) {
        // An empty container is filled with one row per entry; a filled one is only emptied,
        // without rebuilding.
        if (viewGroup.getChildCount() > 0) { // 如果子集布局存在子元素，则表示已经绑定过子集，将子元素清空
            viewGroup.removeAllViews();
        } else {
            // Each pass inflates a row and recursively builds that row's own subtree, so one
            // expand renders every nested level at once.
            for (int i = 0; i < list.size(); i++) {
                // 获取目录对象
                final BookCatalog item = list.get(i);

                // 加载子级内容布局
                final View childView = View.inflate(activity.hostActivity, R.layout.l11_l22_item_catalog_child, null);
                LinearLayout subContainer = (LinearLayout) childView.findViewById(R.id.childSubContainer);

                // 设置目录项名称
                TextView title = (TextView) childView.findViewById(R.id.childTitle);
                title.setText(item.getName());

                // 设置是否为试听状态
                int color = activity.themeValueA.data;
                // Same three-way colour rule as in getChildView: C for the current free entry, A
                // for other free ones, B for paid ones.
                if (item.getIsFree() == 1
                        && item.getId().equals(activity.currentCatalogId)) //当前选中目录
                    color = activity.themeValueC.data;
                else if (item.getIsFree() == 1
                        && !item.getId().equals(activity.currentCatalogId)) //免费试听
                    color = activity.themeValueA.data;
                else //否则
                    color = activity.themeValueB.data;

                title.setTextColor(color);

                // 非免费目录显示图标
                childView.findViewById(R.id.childArrowIcon).setVisibility(item.getIsFree() == 1 ? View.GONE : View.VISIBLE);

                final String id = item.getId();
                // 设置当前子组的点击响应事件
                final int index = i;
                // The nested container's tag is id + i, the same pair passed to the recursive call
                // below and to CatalogSubItemClickListener, so those calls pass the tag check.
                subContainer.setTag(id + i);
                childView.findViewById(R.id.childItemLayout).setOnClickListener(new CatalogSubItemClickListener(this, item, subContainer, id, index));

                // 仅当父级视图的标签与父级目录编号和位置一致时才添加子视图
                if (viewGroup.getTag() != null
                        && (groupId + groupPosition).equals(viewGroup.getTag().toString())) {
                    // Reached only when this container's tag equals groupId + groupPosition; with
                    // a null or different tag, the row built above is dropped.
                    viewGroup.addView(childView);
                }

                if (item.getSubset() != null
                        && item.getSubset().size() > 0) { //判断是否存在子集，如果存在则递归生成各个子集
                    // The nested container is freshly inflated and therefore empty, so this call
                    // always builds rather than clears.
                    buildChildViews(subContainer, item.getSubset(), id, i); // 生成目录子集内容
                } else { // 否则 隐藏子集
                    subContainer.removeAllViews();
                }
            }
        }
    }

    /**
     * 设置组展开
     * @param isExpanded [boolean]指定当前是否已展开
     * @param position [int]指定展开的位置
     */
    final void setGroupExpanded(boolean isExpanded, int position) {
        // isExpanded is the state captured at bind time, so this call flips it: an expanded group
        // collapses and a collapsed one expands.
        if (isExpanded) { // 如果当前为展开状态，则收起列表
            activity.chapterList.collapseGroup(position);
        } else { // 否则，展开列表
            activity.chapterList.expandGroup(position);

        }
        // 重新绘制列表
        activity.chapterAdapter.notifyDataSetChanged();
    }

    /**
     * 判断指定组中的子组是否可选择
     * @param groupPosition [int]指定组位置
     * @param childPosition [int]指定子组位置
     * @return [boolean]如果可以被选择，则为true，否则为false
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat every child row as selectable.
        return true;
    }
}
