package com.example.examda.module.payment.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Touch handler for a swipeable order row. At most one row stays open, and it is tracked in the
 * shared static P02_OrderPaymentActivity.scrollView.
 */
public class ScrollSnapTouchListener implements View.OnTouchListener {
    final OrderAdapter owner;

    public ScrollSnapTouchListener(OrderAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        boolean handled = true;
        // another row is swiped open: close it and consume the touch
        if(P02_OrderPaymentActivity.scrollView != null && P02_OrderPaymentActivity.scrollView != view)
        {
            P02_OrderPaymentActivity.scrollView.smoothScrollTo(0, 0);
            P02_OrderPaymentActivity.scrollView = null;
        } else
        {
            // Only ACTION_UP is consumed. Every other action returns false, so the scroll view
            // still handles the drag itself.
            switch(event.getAction())
            {
            case MotionEvent.ACTION_UP:
                // on release, snap the row fully open or closed
                int scrollX = ((HorizontalScrollView)view).getScrollX();
                // panelWidth is the width of the second child of the row's inner LinearLayout. For a 200 px panel,
                // a release at scrollX 99 closes the row and a release at 100 opens it.
                int panelWidth = ((LinearLayout)((HorizontalScrollView)view).getChildAt(0)).getChildAt(1).getWidth();
                if(scrollX < panelWidth / 2)
                {
                    ((HorizontalScrollView)view).smoothScrollTo(0, 0);
                } else
                {
                    ((HorizontalScrollView)view).smoothScrollTo(panelWidth, 0);
                    // The row is remembered so the next touch on any other row closes this one
                    // first.
                    P02_OrderPaymentActivity.scrollView = (HorizontalScrollView)view;
                }
                break;

            default:
                handled = false;
                break;
            }
        }
        return handled;
    }
}
