/*
 * Keeps two separate lists of CartItem, items and otherItems, both created empty and never
 * reassigned, so the getters never return null and callers fill them in place.
 */
package com.example.examda.module.payment.order;

import java.util.ArrayList;
import java.util.List;

public class CartGroups {
    private List<CartItem> otherItems;
    private List<CartItem> items;

    public CartGroups() {
        this.otherItems = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    public List<CartItem> getItems() {
        return items;
    }

    public List<CartItem> getOtherItems() {
        return otherItems;
    }
}
