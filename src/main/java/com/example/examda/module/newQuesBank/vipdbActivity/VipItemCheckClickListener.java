/*
 * Click version of the checkbox toggle for a product's summary row. Tapping the row adds or
 * removes the item in checkedItems, adjusts totalPrice by the item's price cut to int, flips the
 * checkbox and updates the total. Its steps match VipCheckTouchListener, so a change to one needs
 * the same change in the other.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.CheckBox;

import com.example.examda.module.newQuesBank.entitys.ProductEntity;

class VipItemCheckClickListener implements View.OnClickListener {
    private final CheckBox checkBox;
    final VipListAdapter adapter;
    private final ProductEntity item;

    VipItemCheckClickListener(VipListAdapter adapter, CheckBox checkBox, ProductEntity item) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The map and total change only when the box and the map agree; if they disagree, the box
        // is flipped alone.
        if (this.checkBox.isChecked() && this.adapter.activity.checkedItems.containsKey(this.item.getProductId())) {
            this.adapter.activity.checkedItems.remove(this.item.getProductId());
            this.adapter.activity.totalPrice = this.adapter.activity.totalPrice - (int) this.item.getPrice();
        } else if (!this.checkBox.isChecked() && !this.adapter.activity.checkedItems.containsKey(this.item.getProductId())) {
            this.adapter.activity.checkedItems.put(this.item.getProductId(), this.item);
            this.adapter.activity.totalPrice = this.adapter.activity.totalPrice + (int) this.item.getPrice();
        }
        this.checkBox.setChecked(!this.checkBox.isChecked());
        this.adapter.activity.updateTotal();
    }
}
