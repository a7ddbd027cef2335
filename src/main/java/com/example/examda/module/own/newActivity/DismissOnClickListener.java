/*
 * Hides the get-code tip inside the given target view whenever the listened view is clicked; the
 * tip is looked up again on each click.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

import com.example.examda.R;

class DismissOnClickListener implements View.OnClickListener {

    private final View target;

    final BindVerifyFragment owner;

    DismissOnClickListener(BindVerifyFragment owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        target.findViewById(R.id.tv_get_code_tip).setVisibility(
                View.GONE);
    }

}
