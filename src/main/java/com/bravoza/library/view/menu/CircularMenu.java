/*
 * Places a center view and a ring of sub views inside a RelativeLayout and switches between two
 * states. Closed, the center view sits in the bottom-right corner and the sub views are hidden at
 * the middle. Open, the center view is centered and rotated by -45 degrees, with the sub views
 * spread on a circle around it. open() and close() run fill-after translate animations, then both
 * end in onAllAnimationsEnd, which sets isExpanded and requests a layout so layoutViews moves
 * every view to its real position. isStart marks an animation in flight; fastOpen and fastClose
 * skip the translations and change state by relayout alone.
 */
package com.bravoza.library.view.menu;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bravoza.library.methods.util.InputValidator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CircularMenu extends RelativeLayout {

	/**
	 * Order of this list fixes each sub view's angle: entry i goes to degrees + i * perDegrees,
	 * and in close() the first entry gets the longest delay.
	 */
	List<View> subViews = new ArrayList<View>();

	View centerView;

	/**
	 * Set only by onAllAnimationsEnd, fastOpen, fastClose and the no-center-view branch of
	 * layoutViews, which reads it to choose positions.
	 */
	boolean isExpanded = false;
	/**
	 * View's orbit.
	 * */
	float radius = 160;

	/**
	 * True from the start of open() or close() until onAllAnimationsEnd; while set, open and close
	 * do nothing and taps on the center view are ignored.
	 */
	boolean isStart;

	private CircularMenu.OnCircuarAnimationListener listener;

	private Context context;
	/**
	 * this is open background color.<br />
	 * default for #50000000
	 * */
	private String openBackgroundColor = "#50000000";
	/**
	 * this is close background color.<br />
	 * default for #00000000 that's no color.
	 * */
	private String closeBackgroundColor = "#00000000";

	/**
	 * operation animation duration time ; unit for milsecond.
	 * */
	int duration = 500;

	/**
	 * init operation angle.
	 * */
	float degrees = 270;

	/**
	 * is fast , does not need animation;
	 * */
	boolean isFast = false;

	/**
	 * centerView：——————————————view
	 * |                      |
	 * |                      |
	 * |                      |
	 * view———————————————————view
	 * */

	/**
	 * close center view parent border（that's centerView layout width
	 * padding）.<br />
	 * default is 10dp；
	 * */
	float closeViewHPadding = 10;
	float closeViewWPadding = 10;
	/**
	 * Angle step between sub views, recomputed by every layoutViews as 360 / count in integer
	 * arithmetic, so 7 views give 51 rather than 51.4; open() and close() reuse the last value.
	 */
	float perDegrees;

	/*
	 * the constructor;
	 */
	public CircularMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Every constructor ends in init, so the default radius and paddings are converted once
		// per instance.
		init(context);
	}

	public CircularMenu(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public CircularMenu(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 设置中心点展开旋转角度。
	 * */
	public void setDegrees(float degrees) {
		// No requestLayout follows, so the new start angle shows at the next layout or animation.
		this.degrees = degrees;
	}

	public void setFast(boolean isFast) {
		this.isFast = isFast;
	}

	/**
	 * init the subViews orbit，double or float or int is ok.
	 * */
	public void setRadiusData(float radius) {
		this.radius = radius;
		// Stored as given and used as pixels, with no conversion as in setRadius.
		this.requestLayout();
	}

	public void setRadiusRes(int res) {
		// getDimension returns the resource value already scaled to pixels.
		this.radius = this.getResources().getDimension(res);
		this.requestLayout();
	}

	public void setRadius(float dp) {

		// The float is cast to int first, so 10.7 is passed as 10.
		this.radius = new InputValidator().dpToPx(context, (int) dp);
		this.requestLayout();
	}

	public void setCloseViewWPaddingData(float data) {
		this.closeViewWPadding = data;
		this.requestLayout();
	}

	public void setCloseViewWPaddingRes(int res) {
		this.closeViewWPadding = this.getResources().getDimension(res);
		this.requestLayout();
	}

	/**
	 * set close after centerview move view's width to the right border;
	 * */
	public void setCloseViewWPadding(float dp) {
		this.closeViewWPadding = new InputValidator().dpToPx(context, (int) dp);
		this.requestLayout();
	}

	public void setCloseViewHPaddingData(float data) {
		this.closeViewHPadding = data;
		this.requestLayout();
	}

	public void setCloseViewHPaddingRes(int res) {
		this.closeViewHPadding = this.getResources().getDimension(res);
		this.requestLayout();
	}

	/**
	 * set close after centerview move view's height to the bottom;
	 * */
	public void setCloseViewHPadding(float dp) {
		this.closeViewHPadding = new InputValidator().dpToPx(context, (int) dp);
		this.requestLayout();
	}

	/**
	 * set open command backgournd color.
	 * */
	public void setOpenBackgroundColor(String color) {
		this.openBackgroundColor = color;
		// The string is parsed only in layoutViews or open(), so a value Color.parseColor rejects
		// throws there, not here.
		this.requestLayout();
	}

	/**
	 * set close command backgournd color.
	 * */
	public void setCloseBackgroundColor(String color) {
		this.closeBackgroundColor = color;
		this.requestLayout();
	}

	/**
	 * default value is 500ms.
	 * */
	public void setDuration(int duration) {
		this.duration = duration;
		// Applies to animations started later; running ones keep their duration.
		this.requestLayout();
	}

	private void init(Context mContext) {
		this.context = mContext;
		// Converts the field defaults of 160 and 10 once; the Data and Res setters skip this step.
		radius = new InputValidator().dpToPx(mContext, (int) radius);

		closeViewWPadding = new InputValidator().dpToPx(mContext,
				(int) closeViewWPadding);
		closeViewHPadding = new InputValidator().dpToPx(mContext,
				(int) closeViewHPadding);

	}

	public void setCenterView(View view) {
		centerView = view;
		// Every touch on the center view goes to onTouchListener, which consumes it.
		centerView.setOnTouchListener(onTouchListener);
		this.addView(centerView);
		invalidate();
	}

	@Override
	public void removeAllViews() {
		// Drops this class's own references as well, so open and close find no views afterwards.
		super.removeAllViews();
		subViews.clear();
		centerView = null;
	}

	/**
	 * put subViews into CircularMenu.
	 * */
	public void putSubViews(View v) {
		// Starts hidden; layoutViews shows it only once the menu is expanded and idle.
		v.setVisibility(View.GONE);
		v.setOnTouchListener(subTouchListener);
		subViews.add(v);
		if (null != centerView) {
			// Calls the parent's removeAllViews, not the override, so subViews and centerView
			// survive; re-adding keeps the center view as the last child, drawn above the sub
			// views.
			super.removeAllViews();
			for (View p : subViews) {
				this.addView(p);
			}
			this.addView(centerView);
		} else {
			// Without a center view the sub view is just appended; a later setCenterView then adds
			// the center on top.
			this.addView(v);
		}

		invalidate();
	}

	OnTouchListener onTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// A release on the center view while no animation runs flips the state at once through
			// onAllAnimationsEnd, which relayouts without the translate animations.
			if (!isStart) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					onAllAnimationsEnd(!isExpanded);
				}
			}
			return true;
		}
	};

	public boolean isOpen() {
		// An animation in either direction counts as open, so onStart gets true before a close and
		// false before an open.
		return this.isExpanded || this.isStart;

	}

	private OnTouchListener subTouchListener = new OnTouchListener() {

		// Only the up event of a touch calls click or longClick; other events are consumed.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() != MotionEvent.ACTION_UP) {
				return true;
			}
			// An expanded menu reports the tap as click and collapses without translation; a
			// collapsed one reports it as longClick.
			if (isExpanded) {
				if (listener != null) {
					listener.click(v);
				}

				// fast close.
				fastClose();
			} else {
				if (listener != null) {
					listener.longClick(v);
				}
			}
			return true;
		}
	};

	public void fastOpen() {
		if (listener != null) {
			// onStart sees the state before the change and onEnd the state after; isStart is never
			// set, so the relayout updates background, rotation and visibility at once.
			listener.onStart(this.isOpen());
		}
		this.isExpanded = true;
		this.requestLayout();
		if (listener != null) {
			listener.onEnd(this.isOpen());
		}
	}

	public void setOnCircuarAnimationListener(CircularMenu.OnCircuarAnimationListener listener) {
		this.listener = listener;
	}

	public void open() {
		// Returns early when InputValidator.isContextAlive reports false for the view's context.
		if (!InputValidator.isContextAlive(getContext())) {
			return;
		}
		// Needs a center view, at least one sub view and no running animation; otherwise no
		// listener call is made either.
		if (null != centerView && subViews.size() > 0 && !isStart) {

			if (listener != null) {
				listener.onStart(this.isOpen());
			}
			isStart = true;
			int w = getWidth();
			int h = getHeight();
			int dx = w / 2;
			int dy = h / 2;

			this.setBackgroundColor(Color.parseColor(openBackgroundColor));
			AnimationSet as = new AnimationSet(true);

			float cvW = centerView.getWidth();
			float cvH = centerView.getHeight();
			float clW = centerView.getLeft();
			float clT = centerView.getTop();
			// to center translate.
			Animation tempAnimation = getAnimation(0, dx - (cvW / 2) - clW, 0,
					dy - (cvH / 2) - clT, 0, duration);
			tempAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			as.addAnimation(tempAnimation);
			// Fill-after holds the center view at the middle until onAllAnimationsEnd clears it
			// and layout puts it there for real.
			as.setFillAfter(true);
			as.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					centerView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							close();
						}
					});

					// Sub views fan out only after the center view has arrived.
					for (int i = 0; i < subViews.size(); i++) {
						setStartAnmiation(i);
					}
				}
			});

			centerView.startAnimation(as);
		}
	}

	final void setStartAnmiation(int i) {
		if (!InputValidator.isContextAlive(getContext())) {
			return;
		}
		int w = getWidth();
		int h = getHeight();
		int dx = w / 2;
		int dy = h / 2;
		// While closed the view was laid out at the middle with radius 0, so this translation
		// carries it out to its slot on the circle.
		final View v = subViews.get(i);
		v.setVisibility(View.VISIBLE);
		// Uses the radius and perDegrees left by the last layoutViews, matching where the open
		// layout will place the view.
		Rect br = computeChildFrame(dx, dy, radius, degrees + i * perDegrees,
				v.getWidth(), v.getHeight());
		Animation temp = getAnimation(0, br.left - v.getLeft(), 0, br.top
				- v.getTop(), 0, duration / 2);
		temp.setFillAfter(true);
		temp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// All sub views start together with the same duration, so the last index stands
				// for the end of the whole open; isExpanded is false here, so the state becomes
				// open.
				if (i == subViews.size() - 1) {
					onAllAnimationsEnd(!isExpanded);
				}
			}
		});

		v.startAnimation(temp);
	}

	public void close() {
		if (!InputValidator.isContextAlive(getContext())) {
			return;
		}
		if (null != centerView && subViews.size() > 0 && !isStart) {
			if (listener != null) {
				listener.onStart(this.isOpen());
			}
			isStart = true;
			int w = getWidth();
			int h = getHeight();
			int dx = w / 2;
			int dy = h / 2;
			ObjectAnimator.ofFloat(centerView, "rotation", -45, 0)
					.setDuration(duration).start();
			for (int m = 0; m < subViews.size(); m++) {
				// i runs backward while m runs forward, so entry m gets the delay of position size
				// - 1 - m.
				int i = subViews.size() - 1 - m;
				final View v = subViews.get(m);
				// Radius 0 targets the menu's middle, where the closed layout keeps sub views.
				Rect br = computeChildFrame(dx, dy, 0, degrees + m * perDegrees,
						v.getWidth(), v.getHeight());
				int dl = br.left - v.getLeft();
				int dt = br.top - v.getTop();

				// Staggers the sub views: with duration 500 and three of them, m = 0, 1, 2 wait
				// 500 - 125 = 375, 250 - 125 = 125 and 0 ms; isFast makes every delay 0.
				long delay = duration * i / 2;
				if (isFast) {
					delay = 0;
				} else if (delay != 0) {
					delay -= duration / 4;
				}
				Animation temp = getAnimation(0, dl, 0, dt, delay, duration / 2);

				final int index = i;
				temp.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						v.setVisibility(View.GONE);
						// index size - 1 belongs to the first entry, which waits longest and so
						// ends last; only then does the center view head back to the corner.
						if (index == subViews.size() - 1) {
							AnimationSet as = new AnimationSet(true);

							float cvW = centerView.getWidth();
							float cvH = centerView.getHeight();
							float clW = centerView.getLeft();
							float clT = centerView.getTop();
							// translate back to the closed corner.
							Animation tempAnimation = getAnimation(0, w - cvW
									- closeViewWPadding - clW, 0, h - cvH
									- closeViewHPadding - clT, 0, duration);
							tempAnimation
									.setInterpolator(new AccelerateDecelerateInterpolator());
							as.addAnimation(tempAnimation);
							as.setFillAfter(true);
							as.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									// isExpanded is still true here, so the state becomes closed.
									onAllAnimationsEnd(!isExpanded);
								}
							});

							centerView.startAnimation(as);
						}
					}
				});

				v.startAnimation(temp);
			}
		}
	}

	public void fastClose() {
		if (!InputValidator.isContextAlive(getContext())) {
			return;
		}
		if (listener != null) {
			listener.onStart(this.isOpen());
		}

		// Only an expanded menu carries the -45 rotation to undo.
		if (isExpanded) {
			ObjectAnimator.ofFloat(centerView, "rotation", -45, 0)
					.setDuration(duration).start();
		}
		this.isExpanded = false;
		this.requestLayout();
		if (listener != null) {
			listener.onEnd(this.isOpen());
		}
	}

	/**
	 * The common end of every open and close. It clears the fill-after translations and relayouts,
	 * so layoutViews() places views at their real positions for the new state. isStart must drop to
	 * false first, otherwise that layout skips the background, rotation and visibility updates.
	 */
	final void onAllAnimationsEnd(boolean isExpend) {
		// Without a center view or sub views nothing was animated, so isStart, the state and the
		// listener are left untouched.
		if (null == centerView || subViews.size() <= 0) {
			return;
		}
		isStart = false;
		centerView.clearAnimation();
		for (View v : subViews) {
			v.clearAnimation();
		}
		isExpanded = isExpend;
		CircularMenu.this.requestLayout();
		if (listener != null) {
			listener.onEnd(CircularMenu.this.isOpen());
		}
	}

	final Animation getAnimation(float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta, long delay, long duration) {
		// Deltas are relative to the view's current layout position; the animation moves only the
		// drawing, not the layout bounds.
		Animation anim = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		anim.setStartOffset(delay);
		anim.setDuration(duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		return anim;
	}

	/**
	 * The degrees parameter copies the field, so stepping it per sub view leaves the field
	 * unchanged for the next layout.
	 */
	private void layoutViews(float degrees) {

		if (!InputValidator.isContextAlive(getContext())) {
			return;
		}
		int w = getWidth();
		int h = getHeight();
		int dx = w / 2;
		int dy = h / 2;

		if (this.centerView != null) {
			if (isExpanded) {
				if (!isStart) {
					this.setBackgroundColor(Color.parseColor(openBackgroundColor));
				}
				centerView.layout((int) (dx - centerView.getWidth() / 2.0F),
						(int) (dy - centerView.getHeight() / 2.0F),
						(int) (dx + centerView.getWidth() / 2.0F),
						(int) (dy + centerView.getHeight() / 2.0F));
				if (!isStart) {

					// Each layout of an idle expanded menu starts a rotation from 0 to -45.
					ObjectAnimator.ofFloat(centerView, "rotation", 0, -45)
							.setDuration(duration).start();
				}
			} else {
				if (!isStart) {
					this.setBackgroundColor(Color
							.parseColor(closeBackgroundColor));
				}
				// Corner placement: with width 600, center width 100 and padding 10, the center
				// spans 490 to 590 horizontally.
				centerView.layout((int) (w - centerView.getWidth() - closeViewWPadding),
						(int) (h - centerView.getHeight() - closeViewHPadding),
						(int) (w - closeViewWPadding),
						(int) (h - closeViewHPadding));
			}
		} else {
			// With no center view the menu is forced closed and sub views are not positioned.
			this.setBackgroundColor(Color.parseColor(closeBackgroundColor));
			isExpanded = false;
			return;
		}

		if (subViews.size() > 0) {
			// Keeps the ring inside the menu: width 600, height 1000, center width 100 and radius
			// 400 exceed 300 - 100 = 200, so radius becomes 200 from the shorter side; the field
			// itself is overwritten.
			if (radius > dx - centerView.getWidth()
					|| radius > dy - centerView.getHeight()) {
				radius = (w < h ? dx - centerView.getWidth() : dy - centerView
						.getHeight());
			}
			// Closed sub views collapse onto the middle.
			float rad = isExpanded ? radius : 0;

			if (subViews.size() != 0) {
				perDegrees = 360 / subViews.size();
			} else {
				perDegrees = 360;
			}

			for (View v : subViews) {
				Rect br = computeChildFrame(dx, dy, rad, degrees,
						v.getWidth(), v.getHeight());
				degrees += perDegrees;
				v.layout(br.left, br.top, br.right, br.bottom);
				// During an animation visibility is left to open and close, which show or hide
				// views themselves.
				if (!isStart) {
					if (isExpanded) {
						v.setVisibility(View.VISIBLE);
					} else {
						v.setVisibility(View.GONE);
					}
				}

			}

			centerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CircularMenu.this.close();
				}
			});
		}

	}

	final Rect computeChildFrame(final int centerX, final int centerY,
			float radius, float degrees, float width, float height) {
		// With center (300, 400), radius 100 and 270 degrees, cos is 0 and sin is -1, giving (300,
		// 300); screen y grows downward, so 270 points straight up, and an 80 by 60 view gets
		// Rect(260, 270, 340, 330).
		final double childCenterX = centerX + radius
				* Math.cos(Math.toRadians(degrees));
		final double childCenterY = centerY + radius
				* Math.sin(Math.toRadians(degrees));
		return new Rect((int) (childCenterX - width / 2),
				(int) (childCenterY - height / 2),
				(int) (childCenterX + width / 2),
				(int) (childCenterY + height / 2));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// RelativeLayout places the children first, then layoutViews overrides the center and sub
		// view positions.
		super.onLayout(changed, l, t, r, b);
		layoutViews(degrees);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While open or animating, touches on the menu's own background are consumed and never
		// reach the views beneath; closed, they pass through.
		return isExpanded || isStart;
	}

	/**
	 * click and longClick come from a release on a sub view in the expanded or collapsed state;
	 * onStart and onEnd receive isOpen() at each state change.
	 */
	public interface OnCircuarAnimationListener {
		void click(View v);

		void longClick(View v);

		void onStart(boolean isOpen);

		void onEnd(boolean isOpen);
	}

}
