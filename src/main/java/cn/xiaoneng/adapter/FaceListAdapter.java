/*
 * Grid adapter for the emoticon picker. It binds each Face to a recycled item view through a
 * FaceViewHolder kept in the view's tag. A Face with the delete icon shows that icon, a Face with
 * an empty name is drawn as a blank cell, and any other Face is shown and set as the image's tag.
 */
package cn.xiaoneng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xiaoneng.xnchatui.R;

import java.util.List;

import cn.xiaoneng.face.Face;

public class FaceListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Face> items;
	/**
	 * Read once from the list in the constructor, so getCount keeps reporting that size even if
	 * the list later grows or shrinks.
	 */
	private int count = 0;

	public FaceListAdapter(Context context, List<Face> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.count = items.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Face face = items.get(position);
		FaceViewHolder holder = null;
		if (convertView == null) {
			holder = new FaceViewHolder(this);
			convertView = inflater.inflate(R.layout.xn_item_facelist, null);
			holder.image = (ImageView) convertView.findViewById(R.id.item_iv_face);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}

		if (face.getIcon() == R.drawable.face_del_icon) {
			convertView.setBackgroundDrawable(null); // 移除背景
			holder.image.setImageResource(face.getIcon());
		} else if (TextUtils.isEmpty(face.getName())) {
			// An empty-name face is a padding cell with no background and no image.
			convertView.setBackgroundDrawable(null); // 移除背景
			holder.image.setImageDrawable(null);
		} else {
			holder.image.setTag(face);
			holder.image.setImageResource(face.getIcon());
		}

		return convertView;
	}

}
