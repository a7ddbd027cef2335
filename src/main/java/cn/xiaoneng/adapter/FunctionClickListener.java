package cn.xiaoneng.adapter;

import android.view.View;

import cn.xiaoneng.chat.FunctionManager;

class FunctionClickListener implements View.OnClickListener {
	final FunctionAdapter adapter;
    private final int position;

    FunctionClickListener(FunctionAdapter adapter2, int position2) {
        this.adapter = adapter2;
        position = position2;
    }

    @Override
    public void onClick(View view) {
        FunctionManager.getInstance().openFunction(view.getContext(), position);
    }
}
