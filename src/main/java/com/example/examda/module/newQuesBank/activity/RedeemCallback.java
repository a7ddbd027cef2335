/*
 * Sends a praise for one ranking entry and, on success, updates that row in place without
 * reloading the list. It shows the status view with the enter animation and posts HideViewRunnable
 * to hide it after 1000 ms. It then switches the count to the praised red style, sets the entry's
 * flag, and stores and shows the count plus one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class RedeemCallback extends NetworkCallback {
	final RankItemClickListener parent;
	private final MenuItemViewHolder holder;
	private final int position;
	
	RedeemCallback(RankItemClickListener parent, MenuItemViewHolder holder, int position) {
		this.parent = parent;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onFailure(Message msg) {
		//请求异常
		ToastUtil.showToast(parent.adapter.owner.hostActivity, msg.obj.toString()); 
	}
	
	@Override
	public void onSuccess(Message msg) {
		//加载数据成功
		int code = msg.arg2;
		//成功
		if (code == 10006) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.startAnimation(parent.adapter.owner.enterAnimation);
			
			// The no-argument Handler uses the calling thread's looper, and the delay is in
			// milliseconds.
			new Handler().postDelayed(new HideViewRunnable(this, holder), 1000);
			
			Drawable drawable = parent.adapter.owner.getResources().getDrawable(R.drawable.rank_red_shape);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.countView.setCompoundDrawables(null, null, null, drawable);
			
			holder.countView.setPadding(0, 0, 0, 
					parent.adapter.owner.hostActivity.getResources().
					getDimensionPixelSize(R.dimen.basemenu_layout_line_height));
			holder.countView.setTextColor(parent.adapter.owner.getResources().getColor(R.color.gray9));
			parent.adapter.owner.rankList.get(position).setFlag(true);
			// Both new values read the displayed count before it is replaced, so each is the old
			// count plus one; for example, "7" becomes 8 in the entry and on screen.
			parent.adapter.owner.rankList.get(position).setPraiseCount(
					Integer.parseInt(holder.countView.getText().toString()) + 1);
			holder.countView.setText((Integer.parseInt(holder.countView.getText().toString()) + 1) + "");
			
		} else {
			//错误提示信息
			ToastUtil.showToast(parent.adapter.owner.hostActivity, "" + msg.obj);
		}
	}
	
	@Override
	public Message doRequest() {
		QuestionBankApi api = new QuestionBankApi();
		return api.praiseRank(parent.adapter.owner.hostActivity, parent.adapter.owner.rankList.get(position).getRankId());
	}
	
}
