/*
 * Retry handler for the shopping list's error view. Only error code 10200, set at construction,
 * triggers a new cart total fetch; any other code ignores the click.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener
{
    final ShoppingListNetHandler owner;
    private final int code;

    ErrorRetryClickListener(ShoppingListNetHandler owner, int code)
    {
        super();
        this.owner = owner;
        this.code = code;
    }

    public void onClick(View view)
    {
        if(code != 10200)
            return;
        else
            owner.activity.fetchCartTotal();
        return;
    }
}
