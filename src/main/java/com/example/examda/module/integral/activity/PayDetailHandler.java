/*
 * Network callback for the paged pay detail list. The caller sets the screen's pageIndex before
 * each request, and doRequest reads it. Flag 1 is the first load with full-page loading and error
 * pages, flag 2 a refresh and flag 3 a load more, as PayDetailRefreshListener issues them. Results
 * replace the items list, except on load more, where they are appended, and pull load stays
 * enabled while pageIndex is below pageCount(). Errors on flags other than 1 fall through the
 * hooks down to onFailure's toast.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

//支出明细处理程序
class PayDetailHandler extends NetworkCallback {
	/**外部类对象*/
	final I06_integralPayDetail detail;

	PayDetailHandler(I06_integralPayDetail detail)
	{
		this.detail = detail;
	}
	
	@Override
	public void onNetworkError(Message msg) {
		if (detail.networkManager.getRequestFlag()==1)
		{
			// The retry page reruns requestCallback with the same page settings.
			detail.showErrorWithRetry(R.drawable.bg_network_datafeedback, detail.getString(R.string.common_error_2), detail.requestCallback,true);
		}
		else
		{
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (detail.networkManager.getRequestFlag()==1)
		{
			detail.showErrorWithRetry(R.drawable.bg_network_datafeedback, detail.getString(R.string.common_error_2), detail.requestCallback,true);
		}
		else
		{
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (detail.networkManager.getRequestFlag()==1)
		{
			detail.showErrorWithRetry(R.drawable.bg_logo_datafeedback, detail.getString(R.string.common_error), detail.requestCallback,true);
		}
		else
		{
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (detail.networkManager.getRequestFlag()==1)
		{
			detail.showErrorWithRetry(R.drawable.bg_404_datafeedback, detail.getString(R.string.common_error_3), detail.requestCallback,true);
		}
		else
		{
			// A failed load more steps the page back, so the next load more asks for it again.
			if (detail.networkManager.getRequestFlag()==3)
			{
				detail.pageIndex -= 1;
			}
			ToastUtil.showToast(detail.hostActivity, (String)msg.obj);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg==null)
		{
			return;
		}
		// Success results for flags above 3 are ignored.
		if (detail.networkManager.getRequestFlag()<=3)
		{
			PageResult pageResult = (PageResult) msg.obj;
			if (detail.networkManager.getRequestFlag() != 3) // 非加载更多
			{
				detail.items.clear();
			}
			// The raw List cast puts the page's elements into items without a type check.
			detail.items.addAll((List) pageResult.getData());
			switch (detail.networkManager.getRequestFlag()) {
				case 1:
					detail.showContent();
					// totalCount and pageIndex are taken from the server only when the first load
					// returns rows; an empty first load shows the no-data page.
					if (detail.items.size()>0)
					{
						detail.totalCount = pageResult.getTotalCount();
						detail.pageIndex = pageResult.getPageIndex();
						detail.adapter.notifyDataSetChanged();
					}
					else
					{
						detail.showError(R.drawable.bg_data_datafeedback, detail.getString(R.string.common_error_4));
					}

					break;
				case 2:
					detail.showContent();
					// A refresh always takes the server's count and page, even when it returns no
					// rows.
					detail.totalCount = pageResult.getTotalCount();
					detail.pageIndex = pageResult.getPageIndex();
					detail.adapter.notifyDataSetChanged();

					break;
				case 3:
					// Load more keeps the pageIndex the listener already advanced and only redraws
					// the list.
					detail.adapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
			// Example: pageIndex 2 with pageCount() 3 turns pull load on; at pageIndex 3 it is
			// turned off.
			if (detail.pageIndex < detail.pageCount()) // 是否可以加载更多
			{
				detail.listView.setPullLoadEnable(true);
			} else {
				detail.listView.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void onStart() {
		if (detail.networkManager.getRequestFlag()==1)
		{
			detail.showLoading();
		}
	}

	@Override
	public void onFinish() {
		// After a refresh or load more the list's onLoad is called; the first load uses the
		// loading page instead.
		if (detail.networkManager.getRequestFlag()!=1)
		{
			detail.listView.onLoad();
		}
	}

	@Override
	public Message doRequest() {
		ExamApi examApi = new ExamApi();
		// pageIndex is read at this moment, so it must be set before the request is sent.
		return examApi.fetchPageByTypeList(detail.hostActivity,0,detail.pageIndex, 4);
	}

}
