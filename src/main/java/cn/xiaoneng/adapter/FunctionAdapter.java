/*
 * Adapter for the grid of extra chat functions. It binds each FunctionItem's icon and name into a
 * recycled cell and gives the icon a FunctionClickListener that opens the function by position.
 * The evaluation entry switches to its already-evaluated icon and label once the current session
 * is marked evaluated.
 */
package cn.xiaoneng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoneng.xnchatui.R;

import java.util.List;

import cn.xiaoneng.chat.ChatManager;
import cn.xiaoneng.function.FunctionItem;
import cn.xiaoneng.util.Logger;

public class FunctionAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	int selectedIndex = 0;

	List<FunctionItem> functions;

	public FunctionAdapter(Context context, List<FunctionItem> functions) {
		super();
		this.context = context;
		this.functions = functions;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return functions.size();
	}

	@Override
	public Object getItem(int position) {
		return functions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FunctionItem item = functions.get(position);
		FunctionViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xn_message_function_layout, null);
			viewHolder = new FunctionViewHolder(this);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.messageFunctionBtn);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.messageFunctionName);
			viewHolder.blankLayout = (LinearLayout) convertView.findViewById(R.id.ll_blank);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FunctionViewHolder) convertView.getTag();
		}
		// With more than four items, the cells at positions 0 to 3 hide their blank spacer. For
		// example, with six items positions 0–3 hide it and positions 4 and 5 are not changed
		// here.
		if (functions.size() > 4 && position < 4) {
			viewHolder.blankLayout.setVisibility(View.GONE);
		}
		viewHolder.icon.setImageResource(item.iconRes);
		viewHolder.nameText.setText(item.name);

		// Matched by substring against the evaluation label, so any name that contains that label
		// qualifies.
		if (item.name.contains(context.getResources().getString(R.string.xn_valuation))) {
			if (ChatManager.getInstance().getSessionInfo().evaluated) {
				viewHolder.icon.setImageResource(R.drawable.summary);
				// The new label is written back into the FunctionItem, so it stays in the shared
				// list for later binds.
				item.name = context.getResources().getString(R.string.xn_sdk_havevaluation);
				viewHolder.nameText.setText(item.name);
			}
		}

		Logger.logInfo("xiaoyu,_chatData._ealuated,functionName2=" + item.name);

		// A new listener is created on each bind, so a recycled icon always carries the position
		// it was last bound to.
		viewHolder.icon.setOnClickListener(new FunctionClickListener(this, position));
		return convertView;
	}

}
