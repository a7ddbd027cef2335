/*
 * Connects the library's seek-touch gesture to the controller. While dragging, only type 0 draws
 * the time overlay, forward for a non-negative delta and rewind otherwise. isPerformed borrows the
 * brightness handler's answer. On release it re-arms the 5-second hide, moves a playing player to
 * the new time, shows 0% loading and resumes through the controller.
 */
package com.example.examda.module.newVideo.player;

import android.app.Activity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.event.OnSeekTouch;

class SeekTouchHandler extends OnSeekTouch
{
	final VideoController owner;

	SeekTouchHandler(VideoController controller, Activity activity, MediaPlayer player)
	{
		super(activity, player);
		owner = controller;
	}

	@Override
	public void showSeek(int type, int delta, long time)
	{
		if (type == 0)
			owner.seek(delta >= 0 ? 3 : 2, time);
	}

	@Override
	public boolean isPerformed()
	{
		return owner.brightnessHandler.isPerformed();
	}

	@Override
	public void setTime(long time)
	{
		owner.handler.removeMessages(VideoController.MESSAGE_HIDE_CONTROLS);
		owner.handler.sendEmptyMessageDelayed(VideoController.MESSAGE_HIDE_CONTROLS, 5000L);
		if (owner.mediaPlayer == null)
			owner.pausePlay();
		else if (owner.mediaPlayer.isPlaying())
		{
			owner.seekTo(owner.getPositionSeconds());
			owner.mediaPlayer.pause();
			owner.mediaPlayer.setTime(time);
		}
		owner.showPercentOverlay(0);
		owner.resumePlay();
	}
}
