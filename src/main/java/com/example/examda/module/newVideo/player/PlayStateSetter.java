package com.example.examda.module.newVideo.player;

class PlayStateSetter implements Runnable {
    final VideoController owner;
    /**
     * Fixed at creation, so a later change of the caller's value is not applied.
     */
    private final int state;

    PlayStateSetter(VideoController owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    /**
     * Sets the play state on the main thread, where the player's views may be touched.
     */
    public void run() {
        this.owner.setPlayState(this.state);
    }
}
