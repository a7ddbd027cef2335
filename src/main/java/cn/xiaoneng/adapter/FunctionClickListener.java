/*
 * Click handler for one function cell. It passes the cell's position and the clicked view's
 * context to FunctionManager.openFunction.
 */
package cn.xiaoneng.adapter;

import android.view.View;

import cn.xiaoneng.chat.FunctionManager;

class FunctionClickListener implements View.OnClickListener {
	final FunctionAdapter adapter;
    private final int position;

    FunctionClickListener(FunctionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FunctionManager.getInstance().openFunction(view.getContext(), position);
    }
}
