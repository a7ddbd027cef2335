/*
 * List adapter that shows folder names for the download location screen. It holds a list of
 * strings and inflates one row per position, reusing views through ItemViewHolder. Each row's
 * container gets a PathItemClickListener bound to its position. setItems swaps the list without
 * calling notifyDataSetChanged.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;

class WaypointFolderAdapter extends BaseAdapter
{
	final O08_DownloadWaypointActivity activity;
	private Context context;
	/**
	 * The caller's list is kept by reference, so changes to it show after the next refresh.
	 */
	ArrayList<String> items;

	public WaypointFolderAdapter(O08_DownloadWaypointActivity activity, Context context,
			ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// Returning false makes the ListView ask isEnabled per position; BaseAdapter returns true
		// for each position by default.
		return false;
	}

	@Override
	public Object getItem(int position)
	{
		// This returns the position, not the folder name; names are read through getItems.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public void setItems(ArrayList<String> items)
	{
		this.items = items;
	}

	// 得到所有条目
	public ArrayList<String> getItems()
	{
		return this.items;
	}

	@Override
	public View getView(int p, View v, ViewGroup vg)
	{
		ItemViewHolder holder;
		if (v == null)
		{
			holder = new ItemViewHolder(this);
			v = LayoutInflater.from(this.context).inflate(R.layout.waypoint_folder_adapter_view,
					null);
			holder.label = (TextView) v.findViewById(R.id.label);
			holder.container = (LinearLayout) v.findViewById(R.id.container);

			v.setTag(holder);
		}
		else
		{

			holder = (ItemViewHolder) v.getTag();
		}

		holder.container.setClickable(true);

		holder.label.setText(this.items.get(p));

		// A new listener is made on every bind, so a recycled row always reports its current
		// position.
		holder.container.setOnClickListener(new PathItemClickListener(this, p));
		return v;
	}
}
