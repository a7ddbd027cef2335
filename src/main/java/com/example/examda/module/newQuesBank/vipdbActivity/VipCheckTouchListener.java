/*
 * Toggles a product's selection when its checkbox is touched and keeps the activity's checkedItems
 * map, totalPrice and the box in step. It then refreshes the shown total.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.example.examda.module.newQuesBank.entitys.ProductEntity;

class VipCheckTouchListener implements View.OnTouchListener {
    private final CheckBox checkBox;
    final VipListAdapter adapter;
    private final ProductEntity item;

    VipCheckTouchListener(VipListAdapter adapter, CheckBox checkBox, ProductEntity item) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Acting only on down stops the check from toggling twice in one tap.
            case MotionEvent.ACTION_DOWN:
                // The item is removed and subtracted only when the box and the map both say it is
                // selected, and added only when both say it is not; if they disagree, the box is
                // flipped without touching the map or price.
                if (this.checkBox.isChecked() && this.adapter.activity.checkedItems.containsKey(this.item.getProductId())) {
                    this.adapter.activity.checkedItems.remove(this.item.getProductId());
                    // The price is cut to int before subtracting, so a price of 99.9 changes the
                    // total by 99.
                    this.adapter.activity.totalPrice = this.adapter.activity.totalPrice - (int) this.item.getPrice();
                } else if (!this.checkBox.isChecked() && !this.adapter.activity.checkedItems.containsKey(this.item.getProductId())) {
                    this.adapter.activity.checkedItems.put(this.item.getProductId(), this.item);
                    this.adapter.activity.totalPrice = this.adapter.activity.totalPrice + (int) this.item.getPrice();
                }
                this.checkBox.setChecked(!this.checkBox.isChecked());
                this.adapter.activity.updateTotal();
                break;
        }
        // Returning true for every event consumes the touch, so the CheckBox never toggles itself
        // and the setChecked call above is the only change.
        return true;
    }
}
