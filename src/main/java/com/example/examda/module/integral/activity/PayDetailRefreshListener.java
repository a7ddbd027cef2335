/*
 * Pull listener for the pay detail list: refresh starts again from page 1 with flag 2, and load
 * more asks for the next page with flag 3.
 */
package com.example.examda.module.integral.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

/** 支出明细下拉刷新监听器 */
class PayDetailRefreshListener implements IXListViewListener {
	/**外部类对象*/
	final I06_integralPayDetail detail;

	PayDetailRefreshListener(I06_integralPayDetail detail)
	{
		this.detail = detail;
	}
	
	@Override
	public void onRefresh() {
		detail.pageIndex = 1;
		detail.networkManager.request(2,detail.requestCallback);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request because doRequest reads pageIndex; a failed load
		// more steps it back.
		detail.pageIndex += 1;
		detail.networkManager.request(3,detail.requestCallback);
	}

}
