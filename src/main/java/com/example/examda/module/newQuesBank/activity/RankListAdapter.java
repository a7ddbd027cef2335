/*
 * Draws the activity's shared rankList, one row per entry. Each row shows the avatar, question
 * count, praise count and nickname. The first three rows get the first, second and third icons,
 * and the rest show a numeric rank. The style of the praise count follows the entry's flag.
 * Tapping the count hands off to RankItemClickListener, which may start a RedeemCallback that
 * updates the same holder.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.image.ImageLoader;

class RankListAdapter extends BaseAdapter {
	final NQ15_RankingListActivity03 owner;
	
	RankListAdapter(NQ15_RankingListActivity03 activity) {
		this.owner = activity;
	}
	
	@Override  
	public int getCount() {  
		// The count comes straight from the activity's list, so the activity must call
		// notifyDataSetChanged after changing that list.
		return owner.rankList.size();  
	}  
	
	@Override  
	public Object getItem(int position) {
		return owner.rankList.get(position);  
	}  
	
	@Override  
	public long getItemId(int position) {  
		return position;  
	}  
	
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		MenuItemViewHolder holder = null;  
		// Views are looked up once per inflated row and kept in the tag holder; a recycled row
		// reuses that holder.
		if (convertView == null) {  
			LayoutInflater mInflater = (LayoutInflater) 
					owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			convertView = mInflater.inflate(R.layout.view_rank_item, null);
			
			// 页面控件
			holder = new MenuItemViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.rank_item_icon);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.rank_item_arrow);
			holder.titleView = (TextView) convertView.findViewById(R.id.rank_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.rank_total_count);
			holder.countView = (TextView) convertView.findViewById(R.id.praise_count);
			holder.timeView = (TextView) convertView.findViewById(R.id.rank_time_nickname);
			holder.statusView = (TextView) convertView.findViewById(R.id.praise_status);
			
			convertView.setTag(holder);  
		} else {
			// 取出holder  
			holder = (MenuItemViewHolder) convertView.getTag();
		}  
		
		//用户头像
		ImageLoader.displayImage(owner.rankList.get(position).getPicpath(),
				holder.arrowView, ImageLoader.STYLE_AVATAR, R.drawable.head_default);
		
		//题量
		holder.subtitleView.setText(String.valueOf(
				owner.rankList.get(position).getDownCount()));
		
		//赞数
		holder.countView.setText(String.valueOf(
				owner.rankList.get(position).getPraiseCount()));
		//用户昵称	
		holder.timeView.setText(owner.rankList.get(position).getUserNickName());
		
		// A flagged entry gets the red shape and gray9 text, and an unflagged one gets the gray
		// shape and red text. Both branches set bounds first, because setCompoundDrawables draws
		// nothing for a drawable without bounds.
		if (owner.rankList.get(position).isFlag()) {
			Drawable drawable = owner.getResources().getDrawable(R.drawable.rank_red_shape);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.countView.setCompoundDrawables(null, null, null, drawable);
			
			holder.countView.setPadding(0, 0, 0, 
					owner.hostActivity.getResources().
					getDimensionPixelSize(R.dimen.basemenu_layout_line_height));
			holder.countView.setTextColor(owner.getResources().getColor(R.color.gray9));
		} else {
			Drawable drawable = owner.getResources().getDrawable(R.drawable.rank_gray_shape);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.countView.setCompoundDrawables(null, null, null, drawable);
			
			holder.countView.setPadding(0, 0, 0, 
					owner.hostActivity.getResources().
					getDimensionPixelSize(R.dimen.basemenu_layout_line_height));
			holder.countView.setTextColor(owner.getResources().getColor(R.color.red));
		}
		
		// Every case sets the visibility of both icon and title, because a recycled row may come
		// from another position.
		switch (position) {
		case 0:
			holder.titleView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageDrawable(
					owner.getResources().getDrawable(R.drawable.rank_first_icon));
			holder.subtitleView.setTextColor(owner.getResources().getColor(R.color.gray9));
			break;
		case 1:
			holder.titleView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageDrawable(
					owner.getResources().getDrawable(R.drawable.rank_second_icon));
			holder.subtitleView.setTextColor(owner.getResources().getColor(R.color.gray9));
			break;
		case 2:
			holder.titleView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageDrawable(
					owner.getResources().getDrawable(R.drawable.rank_third_icon));
			holder.subtitleView.setTextColor(owner.getResources().getColor(R.color.gray9));
			break;
		default:
			holder.iconView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			// Positions past the top three show their 1-based rank; for example, position 3 shows
			// "4".
			holder.titleView.setText((position+1)+"");
			holder.subtitleView.setTextColor(owner.getResources().getColor(R.color.gray8));
			break;

		}
		
		// A new listener on each bind makes a tap target this row's current position and holder.
		holder.countView.setOnClickListener(new RankItemClickListener(this, position, holder));
		
		return convertView;
	}  
	
}
