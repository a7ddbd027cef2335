/*
 * Binds the library's surface-sizing helper to the controller's surface view and player. A size
 * change draws no indicator, and isPerformed returns true on every call.
 */
package com.example.examda.module.newVideo.player;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.event.OnSurfaceSize;

class SurfaceSizeHandler extends OnSurfaceSize
{
	final VideoController owner;

	SurfaceSizeHandler(VideoController controller, Activity activity, SurfaceView surfaceView, FrameLayout frameLayout, MediaPlayer player)
	{
		super(activity, surfaceView, frameLayout, player);
		owner = controller;
	}

	@Override
	public void showCurrentSize(int size)
	{
	}

	@Override
	public boolean isPerformed()
	{
		return true;
	}
}
