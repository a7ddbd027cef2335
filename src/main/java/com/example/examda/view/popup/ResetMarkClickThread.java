/*
 * Counterpart for MarkClickListener: waits 500 ms, or less if interrupted, then sets the popup's
 * busy flag back to false so taps are accepted again.
 */
package com.example.examda.view.popup;

class ResetMarkClickThread extends Thread {
    final MarkClickListener parent;

    ResetMarkClickThread(MarkClickListener markClickListener) {
        this.parent = markClickListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        parent.popup.busy = false;
    }
}
