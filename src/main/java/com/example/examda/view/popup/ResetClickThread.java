/*
 * Ends MarkItemClickListener's tap lock: after sleeping 500 ms it clears the popup's busy flag; an
 * interrupt only cuts the wait short.
 */
package com.example.examda.view.popup;

class ResetClickThread extends Thread {
    final MarkItemClickListener click;

    ResetClickThread(MarkItemClickListener popupTouchListener) {
        this.click = popupTouchListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        click.popup.busy = false;
    }
}
