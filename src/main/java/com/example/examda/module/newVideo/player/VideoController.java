/*
 * Abstract libvlc player screen that inflates the player layout into a host frame, wires its
 * controls to shared listener objects and takes its data (path, title, definitions, network state)
 * from hooks the subclass supplies. All UI timing runs through one Handler: each show or reset
 * removes the pending message of its kind before posting again, so only the latest delay counts.
 * Starting playback goes through startPlayback to a background restarter thread, and pausing
 * records the position. Bars, loading panel, side panels and end overlay each have a show and hide
 * pair steered by orientation and overlayVisible. attach must have run with real arguments before
 * other methods, since the view fields it fills are used without null checks.
 */
package com.example.examda.module.newVideo.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.event.OnBrightness;
import org.videolan.libvlc.event.OnDetector;
import org.videolan.libvlc.event.OnSeekTouch;
import org.videolan.libvlc.event.OnSurfaceSize;
import org.videolan.libvlc.event.OnVolSave;
import org.videolan.libvlc.util.Strings;

@SuppressLint({"HandlerLeak", "Wakelock"})
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public abstract class VideoController implements PlayerControl, VideoCallbacks {
    // Package-private because PlayerHandler handles them and SeekTouchHandler re-arms the same
    // auto-hide timer when a seek gesture finishes.
    static final int MESSAGE_HIDE_CONTROLS = 11206678;
    // Like the hide-controls message, every one of these is posted from this class only after any
    // pending copy is removed, so this class never leaves two of one kind waiting.
    static final int MESSAGE_HIDE_ICON = 11206679;
    static final int MESSAGE_HIDE_NOTIFY = 11206676;
    static final int MESSAGE_HIDE_SIDE_MENUS = 11206681;
    static final int MESSAGE_HIDE_SLIDER = 11206673;
    static final int MESSAGE_HIDE_TITLE = 11206689;
    static final int MESSAGE_IDLE_LISTENER = 11206674;
    static final int MESSAGE_PERFORM_ACTION = 11206680;
    static final int MESSAGE_POSTPONE_ACTION = 11206688;
    static final int MESSAGE_PREPARE_STREAM = 11206675;
    // Value that stopPlayback hands to setPlayState, whose case 1 pauses through pausePlay.
    private static final int PLAYBACK_PAUSE = 1;
    // Playback speeds offered by the speed button, label and rate at the same index.
    static final String[] RATE_LABELS = {"1.0X", "1.25X", "1.5X", "2.0X"};
    // Must stay the same length as RATE_LABELS, because cycleSpeed reads both arrays with one
    // index.
    static final float[] RATE_VALUES = {1.0f, 1.25f, 1.5f, 2.0f};
    TextView currentTimeView;
    // Index into the rate arrays; cycleSpeed resets it to 0 once it passes the last entry, e.g. 2
    // shows 1.5X and sets rate 1.5, while 4 becomes 0 and shows 1.0X.
    int currentRateIndex;
    View loadingView;
    ImageView playPauseButton;
    SurfaceView surfaceView;
    // Path of the last started source; startPlayback records it, and pausePlay hands it to
    // setSubtitlePath for local sources once one has been recorded.
    private String lastPath = "";
    // pausePlay only acts while this is false and sets it back to true; resumePlay resumes the
    // player in place only while it is false and otherwise restarts through startPlayback.
    boolean paused = true;
    boolean progressShown;
    // Set while the end or error overlay is showing; it keeps the floating icon, bottom bar and
    // center play button hidden, and makes hideControls leave the landscape top bar visible.
    private boolean overlayVisible;
    FrameLayout rootView;
    OnVolSave volumeHandler;
    OnBrightness brightnessHandler;
    TextView totalTimeView;
    TextView hintView;
    ExpandableListView chapterList;
    private TextView definitionView;
    OnSeekTouch seekHandler;
    SeekBar progressBar;
    private TextView titleView;
    View bottomBar;
    private TextView rateView;
    PowerManager.WakeLock wakeLock;
    private View.OnTouchListener controlTouchListener = new ControlAreaTouchListener(this);
    // Cleared whenever the screen turns portrait. While set in landscape, showControls leaves both
    // bars hidden, and handleBack returns it as its answer.
    boolean portraitControlsHidden;
    OnSurfaceSize surfaceSizeHandler;
    MediaPlayer mediaPlayer;
    ImageView floatingIconView;
    Activity activity;
    View sidePanel;
    View topBar;
    boolean stopped;
    // Player time in milliseconds, captured by pausePlay just before the pause.
    long pausedPosition;
    // These listeners are created by field initializers, which run before the constructor body, so
    // they already exist when attach wires them to views.
    View.OnClickListener clickListener = new ControlsClickListener(this);
    Handler handler = new PlayerHandler(this);
    OnDetector detector = new GestureDetectorListener(this);
    IVLCVout.Callback voutCallback = new VoutCallback(this);
    MediaPlayer.EventListener eventListener = new PlayerEventListener(this);

    public VideoController(Activity activity, FrameLayout rootView) {
        attach(activity, rootView);
    }

    /**
     * The constructor's work. A subclass that reads its own screen in the hooks this calls
     * (canShowPanel, showEpisodeList, getTouchPosition, ...) passes nulls to super, sets that
     * screen, then attaches, as the screen's inner controller had it set before.
     */
    protected final void attach(Activity activity, FrameLayout rootView) {
        if ((rootView != null) && (activity != null)) {
            this.activity = activity;
            // The host frame is emptied first, so the inflated player layout becomes its only
            // child.
            rootView.removeAllViews();
            this.rootView = ((FrameLayout) LayoutInflater.from(activity).inflate(R.layout.player_activity, null));
            rootView.addView(this.rootView);
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            // The lock keeps the screen bright and, through ON_AFTER_RELEASE, briefly on after
            // release; release() frees it only if it is held.
            this.wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "VideoModule");
            // Views are looked up before createListeners, which hands surfaceView to the
            // surface-size handler.
            initViews();
            createListeners();
        }
    }

    public void setProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }

    // Collapses rapid calls into one idle check: any pending check is dropped and a new one fires
    // 100 ms later.
    final void scheduleIdleCheck() {
        this.handler.removeMessages(MESSAGE_IDLE_LISTENER);
        this.handler.sendEmptyMessageDelayed(MESSAGE_IDLE_LISTENER, 100L);
    }

    // Either the chapter list or the side menu counts as an open panel.
    final boolean isSidePanelShowing() {
        return (this.chapterList.getVisibility() == View.VISIBLE) ||
                (this.sidePanel.getVisibility() == View.VISIBLE);
    }

    // Returns false with no change when quality already equals getTouchPosition()[0]; otherwise
    // the switch is queued through requestPlay with result 1.
    boolean switchDefinition(int quality) {
        return requestPlay(Integer.valueOf(quality), 1);
    }

    // result 1 switches the definition, anything else plays the given url
    private boolean requestPlay(Object obj, int result) {
        boolean success = true;
        // A url request is refused with false while the loading panel is visible; definition
        // switches are not held back by it.
        if ((result != 1) && (this.loadingView.getVisibility() == View.VISIBLE)) {
            return false;
        }
        if (result == 1) {
            int currentQuality = ((Integer) obj).intValue();
            int[] touchPosition = getTouchPosition();
            if (currentQuality == touchPosition[0]) {
                return false;
            }
        } else if ((obj == null) || (obj.equals(""))) {
            // A null or empty url shows the no-source overlay in mode 2, which hides the exit
            // button, passes the request to applyPlayResult and returns false without queueing
            // anything.
            showOverlayText(activity.getString(R.string.msg_no_source_error),
                    2);
            seekTo(getPositionSeconds());
            applyPlayResult(obj, result);
            // Both calls post the same message, and scheduleIdleCheck drops the pending one first,
            // so a single idle check runs.
            if (isSidePanelShowing()) {
                scheduleIdleCheck();
            }
            scheduleIdleCheck();
            return false;
        }
        // Only the last request within 300 ms survives: any queued action is dropped and the new
        // message carries obj and result to the handler, e.g. two quick definition taps leave only
        // the second.
        this.handler.removeMessages(MESSAGE_PERFORM_ACTION);
        Message msg = new Message();
        msg.what = MESSAGE_PERFORM_ACTION;
        msg.obj = obj;
        msg.arg1 = result;
        this.handler.sendMessageDelayed(msg, 300L);
        return success;

    }

    // Refreshes the definition menu, title and speed label from the subclass's current data;
    // cycleSpeed also reapplies the rate when a player exists.
    final void refreshInfo() {
        buildDefinitionMenu();
        this.titleView.setText(getVideoTitle());
        cycleSpeed();
    }

    // In landscape the floating icon fades in unless the end overlay is up. Each bar fades in only
    // when it is not yet visible, so repeated calls don't restart its animation, and every call
    // restarts the 5-second auto-hide, so steady interaction keeps the controls up.
    public final void showControls() {
        if ((this.activity.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) &&
                (this.floatingIconView.getVisibility() != View.VISIBLE)) {
            if (!this.overlayVisible) {
                this.floatingIconView.setVisibility(View.VISIBLE);
                this.floatingIconView.startAnimation(
                        AnimationUtils.loadAnimation(this.activity,
                                android.R.anim.fade_in));
            }
        }
        // Portrait shows only the bottom bar; landscape shows both bars unless
        // portraitControlsHidden is set, and the bottom bar never while the end overlay is up.
        if (this.activity.getResources().getConfiguration().orientation !=
                Configuration.ORIENTATION_LANDSCAPE) {
            if ((!this.overlayVisible) &&
                    (this.bottomBar.getVisibility() != View.VISIBLE)) {
                this.bottomBar.setVisibility(View.VISIBLE);
                this.bottomBar.startAnimation(
                        AnimationUtils.loadAnimation(this.activity,
                                android.R.anim.fade_in));
            }
        } else if (!this.portraitControlsHidden) {
            if (this.topBar.getVisibility() != View.VISIBLE) {
                this.topBar.setVisibility(View.VISIBLE);
                this.topBar.startAnimation(
                        AnimationUtils.loadAnimation(this.activity,
                                android.R.anim.fade_in));
            }
            if ((!this.overlayVisible) &&
                    (this.bottomBar.getVisibility() != View.VISIBLE)) {
                this.bottomBar.setVisibility(View.VISIBLE);
                this.bottomBar.startAnimation(
                        AnimationUtils.loadAnimation(this.activity,
                                android.R.anim.fade_in));
            }
        }
        this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CONTROLS, 5000L);
    }

    // Cancels the pending auto-hide and fades out only what is visible before setting it GONE. In
    // landscape with the end overlay showing, the top bar is set visible instead of hidden.
    final void hideControls() {
        this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
        if (this.floatingIconView.getVisibility() == View.VISIBLE) {
            this.floatingIconView.startAnimation(
                    AnimationUtils.loadAnimation(this.activity,
                            android.R.anim.fade_out));
        }
        this.floatingIconView.setVisibility(View.GONE);
        if ((this.activity.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) &&
                (this.overlayVisible)) {
            this.topBar.setVisibility(View.VISIBLE);
        } else {
            if (this.topBar.getVisibility() == View.VISIBLE) {
                this.topBar.startAnimation(
                        AnimationUtils.loadAnimation(this.activity,
                                android.R.anim.fade_out));
            }
            this.topBar.setVisibility(View.GONE);
        }
        if (this.bottomBar.getVisibility() == View.VISIBLE) {
            this.bottomBar.startAnimation(
                    AnimationUtils.loadAnimation(this.activity,
                            android.R.anim.fade_out));
        }
        this.bottomBar.setVisibility(View.GONE);
    }

    // Needs rootView from attach. Looks up each control once into the fields, routes clicks to the
    // shared click listener and touches on the border and bars to controlTouchListener, then
    // applies the current orientation.
    private void initViews() {
        this.surfaceView = ((SurfaceView) this.rootView.findViewById(R.id.surface));
        this.topBar = this.rootView.findViewById(R.id.top_bar);
        this.titleView = ((TextView) this.rootView.findViewById(R.id.title));
        this.floatingIconView = ((ImageView) this.rootView.findViewById(R.id.floating_icon));
        this.hintView = ((TextView) this.rootView.findViewById(R.id.hint));
        this.bottomBar = this.rootView.findViewById(R.id.bottom_bar);
        this.currentTimeView = ((TextView) this.rootView.findViewById(R.id.current_time));
        this.progressBar = ((SeekBar) this.rootView.findViewById(R.id.seek_bar));
        this.totalTimeView = ((TextView) this.rootView.findViewById(R.id.length));
        this.definitionView = ((TextView) this.rootView.findViewById(R.id.definition));
        this.rateView = ((TextView) this.rootView.findViewById(R.id.play_rate));
        this.loadingView = this.rootView.findViewById(R.id.loading_panel);
        this.playPauseButton = ((ImageView) this.rootView.findViewById(R.id.play_pause));
        this.chapterList = ((ExpandableListView) this.rootView.findViewById(R.id.chapters));
        this.sidePanel = this.rootView.findViewById(R.id.side_menu);
        this.progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        SpannableString buy = new SpannableString(
                this.activity.getString(R.string.buy_hint));
        // The span covers characters 13 to 14 of buy_hint; changing that string's wording moves
        // the highlight.
        buy.setSpan(new ForegroundColorSpan(Color.parseColor("#e13b29")), 13, 15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.hintView.setText(buy);
        this.hintView.setOnClickListener(this.clickListener);
        View chaptersButton = this.rootView.findViewById(R.id.button_menu_chapters);
        // The chapter list is filled only when the subclass allows a panel; otherwise its button
        // and the list are hidden.
        if (canShowPanel()) {
            showEpisodeList(this.chapterList);
            chaptersButton.setVisibility(View.VISIBLE);
            chaptersButton.setOnClickListener(this.clickListener);
        } else {
            chaptersButton.setVisibility(View.GONE);
            this.chapterList.setVisibility(View.GONE);
        }
        // The online button follows the network state at this moment; onConfigurationChanged
        // checks it again on each turn to landscape.
        if (isNetworkConnected()) {
            this.rootView.findViewById(R.id.online).setVisibility(View.VISIBLE);
        } else {
            this.rootView.findViewById(R.id.online).setVisibility(View.GONE);
        }
        this.rootView.findViewById(R.id.black_border_handler).setOnTouchListener(
                this.controlTouchListener);
        this.topBar.setOnTouchListener(this.controlTouchListener);
        this.bottomBar.setOnTouchListener(this.controlTouchListener);
        this.rootView.findViewById(R.id.online).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.definition_menu_button).setOnClickListener(
                this.clickListener);
        this.rootView.findViewById(R.id.aspect_menu_hit).setOnClickListener(
                this.clickListener);
        this.rootView.findViewById(R.id.exit_full_screen).setOnClickListener(
                this.clickListener);
        this.rootView.findViewById(R.id.back).setOnClickListener(
                this.clickListener);
        this.rootView.findViewById(R.id.pause_resume_button).setOnClickListener(
                this.clickListener);
        this.floatingIconView.setOnClickListener(this.clickListener);
        this.playPauseButton.setOnClickListener(this.clickListener);
        // Applies the starting orientation through the same path as a rotation, so menu, bars and
        // window flags match it from the start.
        onConfigurationChanged(this.activity.getResources().getConfiguration());
    }

    // Fades out only a visible panel before hiding both. When isLandscape() holds, it also re-arms
    // the postponed action 5 seconds out.
    final void hideSidePanels() {
        if (this.sidePanel.getVisibility() == View.VISIBLE) {
            this.sidePanel.startAnimation(
                    AnimationUtils.loadAnimation(this.activity,
                            android.R.anim.fade_out));
        }
        this.sidePanel.setVisibility(View.GONE);
        if (this.chapterList.getVisibility() == View.VISIBLE) {
            this.chapterList.startAnimation(
                    AnimationUtils.loadAnimation(this.activity,
                            android.R.anim.fade_out));
        }
        this.chapterList.setVisibility(View.GONE);
        if (isLandscape()) {
            postponeAction(5000L);
        }
    }

    // Builds the gesture helpers bound to this controller; the surface and seek handlers receive
    // mediaPlayer as it stands when this runs, and the root view's listener feeds every touch to
    // the surface handler and then the gesture detector.
    final void createListeners() {
        this.brightnessHandler = new BrightnessGesture(this, this.activity);
        this.volumeHandler = new VolumeGesture(this, this.activity);
        this.surfaceSizeHandler = new SurfaceSizeHandler(this, this.activity,
                this.surfaceView, null,
                this.mediaPlayer);
        this.seekHandler = new SeekTouchHandler(this, this.activity, this.mediaPlayer);
        this.rootView.setOnTouchListener(new MouseForwardTouchListener(this));
    }

    // Hides the loading panel and re-enables the seek bar, swapping the 20-second icon timeout for
    // a 60-second title timeout. Does nothing when the panel is already GONE, so the timers are
    // not reset twice.
    final void hideSeekOverlay() {
        if (this.loadingView.getVisibility() != View.GONE) {
            this.handler.removeMessages(MESSAGE_HIDE_ICON);
            this.handler.removeMessages(MESSAGE_HIDE_TITLE);
            this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_TITLE, 60000L);
            this.loadingView.setVisibility(View.GONE);
            this.progressBar.setEnabled(true);
        }
    }

    // The percent text is updated on every call, e.g. 37 shows 37%. Only a call while the panel is
    // hidden starts the spinner, posts the 20-second icon timeout and disables the seek bar; the
    // loading_image drawable must be an AnimationDrawable for the cast to hold.
    void showPercentOverlay(int percentage) {
        ((TextView) this.rootView.findViewById(R.id.loading_size)).setText(
                percentage + "%");
        if (this.loadingView.getVisibility() != View.VISIBLE) {
            ((AnimationDrawable) ((ImageView) this.rootView
                    .findViewById(R.id.loading_image))
                    .getDrawable()).start();
            this.handler.removeMessages(MESSAGE_HIDE_ICON);
            this.handler.removeMessages(MESSAGE_HIDE_TITLE);
            this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_ICON, 20000L);
            this.loadingView.setVisibility(View.VISIBLE);
            this.progressBar.setEnabled(false);
        }
    }

    // overlayVisible is cleared even when the overlay is already gone, but the surface, seek bar
    // and controls are restored only when it was showing.
    private void hideOverlayPanel() {
        this.overlayVisible = false;
        View overlay = this.rootView.findViewById(R.id.overlay_layout);
        if (overlay.getVisibility() != View.GONE) {
            overlay.setVisibility(View.GONE);

            this.surfaceView.setVisibility(View.VISIBLE);
            this.progressBar.setEnabled(true);
            hideControls();
        }
    }

    // Both buttons get the play icon; the center one is hidden while the end overlay is up. State
    // 1 pauses through pausePlay; other values pause a playing player directly, leaving paused and
    // pausedPosition unchanged.
    public void setPlayState(int state) {
        if (!this.overlayVisible) {
            // Cancels the prepare-stream message that resumePlay posts.
            this.handler.removeMessages(MESSAGE_PREPARE_STREAM);
            this.playPauseButton.setVisibility(View.VISIBLE);
            this.playPauseButton.setImageResource(R.drawable.play);
        } else {
            this.playPauseButton.setVisibility(View.GONE);
        }
        ((ImageView) this.rootView.findViewById(R.id.pause_resume_button)).setImageResource(R.drawable.play);

        switch (state) {
            case 1:
                pausePlay();
                break;
            default:
                if (this.mediaPlayer == null) {
                    pausePlay();
                } else if (this.mediaPlayer.isPlaying()) {
                    seekTo(getPositionSeconds());
                    this.mediaPlayer.pause();
                }
                break;
        }
    }

    // Puts the pause icon on both buttons and posts the prepare-stream message 1 second out. A
    // started, unpaused player resumes in place; otherwise, e.g. after pausePlay has set paused to
    // true, the source is started again through startPlayback.
    final void resumePlay() {
        this.playPauseButton.setImageResource(R.drawable.pause);
        ((ImageView) this.rootView.findViewById(R.id.pause_resume_button)).setImageResource(R.drawable.pause);
        this.handler.removeMessages(MESSAGE_PREPARE_STREAM);
        this.handler.sendEmptyMessageDelayed(MESSAGE_PREPARE_STREAM,
                1000L);
        if ((!this.paused) && (this.mediaPlayer != null)) {
            seekTo(getPositionSeconds());
            this.mediaPlayer.play();
        } else {
            startPlayback();
        }
    }

    // Acts once per play: after the first call paused is true, and later calls return at once
    // until it is cleared.
    final void pausePlay() {
        if ((!this.paused) && (this.mediaPlayer != null)) {
            this.paused = true;
            // For a local source the recorded path goes to setSubtitlePath before the pause.
            if ((isLocalSource()) && (this.lastPath != null) && (!this.lastPath.equals(""))) {
                setSubtitlePath(this.lastPath);
            }
            hideSeekOverlay();
            if (this.mediaPlayer != null) {
                // pausedPosition is read in milliseconds before seekTo runs.
                this.pausedPosition = getTimeMillis();
                seekTo(getPositionSeconds());
                this.mediaPlayer.pause();
            }
        }
    }

    // Resets both time labels and the seek bar to zero. Only with a non-empty getVideoPath() does
    // it record the path, clear the end overlay, show 0% loading, log an analytics event and
    // reload.
    private void startPlayback() {
        this.currentTimeView.setText(new Strings().millisToString(0L));
        this.totalTimeView.setText(new Strings().millisToString(0L));
        this.progressBar.setProgress(0);
        this.progressBar.setEnabled(false);
        if ((getVideoPath() != null) && (!getVideoPath().equals(""))) {
            this.lastPath = getVideoPath();
            if (isLocalSource()) {
                showMessage(this.lastPath);
            }
            hideOverlayPanel();
            showPercentOverlay(0);
            MobclickAgent.onEvent(this.activity, "course_f_play");
            // The reload runs off the UI thread; PlayerRestarter is given the controller, which
            // holds lastPath.
            new Thread(new PlayerRestarter(this))
                    .start();
        }
    }

    // Draws the center seek overlay. For states 2 (rewind) and 3 (forward) progress is a time in
    // milliseconds shown as current over total; for any other state it is a slider value.
    void seek(int state, long progress) {
        this.rootView.findViewById(R.id.player_overlay).setVisibility(View.VISIBLE);
        ImageView image = (ImageView) this.rootView
                .findViewById(R.id.player_overlay_play);
        ProgressBar slider = (ProgressBar) this.rootView
                .findViewById(R.id.player_overlay_seekbar);
        TextView time = (TextView) this.rootView
                .findViewById(R.id.player_overlay_time);

        switch (state) {
            case 2:
            case 3:
                this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
                time.setVisibility(View.VISIBLE);
                slider.setVisibility(View.GONE);
                String current = new Strings().millisToString(progress);
                time.setText(current + "/" +
                        new Strings().millisToString(getDuration()));
                // Marks that the time overlay was shown during a drag; setProgressShown is the
                // public way to change it.
                this.progressShown = true;
                break;
            default:
                time.setVisibility(View.GONE);
                slider.setVisibility(View.VISIBLE);
                slider.setProgress((int) progress);
        }
        // State 1 shows the pause image; states 2 and 3 set their image but keep it GONE; any
        // other state shows play when progress is 0 and pause otherwise.
        switch (state) {
            case 1:
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.overlay_pause);
                break;
            case 2:
                image.setVisibility(View.GONE);
                image.setImageResource(R.drawable.rewind);
                break;
            case 3:
                image.setVisibility(View.GONE);
                image.setImageResource(R.drawable.fast_forward);
                break;
            default:
                image.setVisibility(View.VISIBLE);
                image.setImageResource(progress == 0L ? R.drawable.player_overlay_play : R.drawable.player_overlay_pause);
                break;
        }
        // The overlay stays 500 ms after the last update; each call pushes that hide back.
        this.handler.removeMessages(MESSAGE_HIDE_SLIDER);
        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_SLIDER, 500L);
    }

    // A new tip replaces the text of the previous one and restarts its timeout, so only the latest
    // millis counts.
    void showTip(String hint, long millis) {
        TextView hintField = ((TextView) this.rootView.findViewById(R.id.online_hint));
        hintField.setVisibility(View.VISIBLE);
        hintField.setText(hint);
        this.handler.removeMessages(MESSAGE_HIDE_NOTIFY);
        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_NOTIFY, millis);
    }

    // Applies currentRateIndex to label and player, resetting any index past the end to 0 first;
    // with no player only the label changes.
    final void cycleSpeed() {
        if (this.currentRateIndex > RATE_LABELS.length - 1) {
            this.currentRateIndex = 0;
        }
        this.rateView.setText(RATE_LABELS[this.currentRateIndex]);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setRate(RATE_VALUES[this.currentRateIndex]);
        }
    }

    // getTouchPosition() is read as a definition table: entry 0 is the current definition, -1 for
    // none, and entries 1 to 3 tell whether each row can be chosen. With a null table, entry -1 or
    // portrait, the menu button is hidden.
    private void buildDefinitionMenu() {
        int[] touchPosition = getTouchPosition();

        if (touchPosition == null) {
            this.rootView.findViewById(R.id.definition_menu_button).setVisibility(View.GONE);
        } else if ((touchPosition[0] == -1) ||
                (this.activity.getResources().getConfiguration().orientation !=
                        Configuration.ORIENTATION_LANDSCAPE)) {
            this.rootView.findViewById(R.id.definition_menu_button).setVisibility(View.GONE);
        } else {
            this.rootView.findViewById(R.id.definition_menu_button).setVisibility(View.VISIBLE);
            View buyItem = this.rootView.findViewById(R.id.buy_hint_menu);

            if (isSeekEnabled()) {
                buyItem.setVisibility(View.VISIBLE);
            } else {
                buyItem.setVisibility(View.GONE);
            }
            View item1 = this.rootView.findViewById(R.id.definition_item_1);
            View item2 = this.rootView.findViewById(R.id.definition_item_2);
            View item3 = this.rootView.findViewById(R.id.definition_item_3);
            View selected1 = this.rootView.findViewById(R.id.definition_selected_1);
            View selected2 = this.rootView.findViewById(R.id.definition_selected_2);
            View selected3 = this.rootView.findViewById(R.id.definition_selected_3);
            TextView t1 = (TextView) this.rootView.findViewById(R.id.txt_definition_1);
            TextView t2 = (TextView) this.rootView.findViewById(R.id.txt_definition_2);
            TextView t3 = (TextView) this.rootView.findViewById(R.id.txt_definition_3);

            selected1.setVisibility(View.GONE);
            selected2.setVisibility(View.GONE);
            selected3.setVisibility(View.GONE);
            // Every row is reset to white and unmarked before the current one is marked, so an
            // earlier selection does not linger.
            t1.setTextColor(Color.parseColor("#ffffff"));
            t2.setTextColor(Color.parseColor("#ffffff"));
            t3.setTextColor(Color.parseColor("#ffffff"));

            // 0 marks row 3 as auto, 1 marks row 2, and any other value marks row 1 as high; e.g.
            // [2,1,1,0] marks row 1, then the check on entry 3 greys it and removes its listener.
            switch (touchPosition[0]) {
                case 0:
                    this.definitionView.setText(R.string.auto);
                    t3.setTextColor(Color.parseColor("#e13b29"));
                    selected3.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    this.definitionView.setText(R.string.definition);
                    t2.setTextColor(Color.parseColor("#e13b29"));
                    selected2.setVisibility(View.VISIBLE);
                    break;
                default:
                    this.definitionView.setText(R.string.definition_high);
                    t1.setTextColor(Color.parseColor("#e13b29"));
                    selected1.setVisibility(View.VISIBLE);
                    break;
            }
            // a zero entry means that definition is not available
            if (touchPosition[1] == 0) {
                t3.setTextColor(Color.parseColor("#444444"));
                item3.setOnClickListener(null);
            } else {
                item3.setOnClickListener(new AspectOriginalListener(this));
            }
            if (touchPosition[2] == 0) {
                t2.setTextColor(Color.parseColor("#444444"));
                item2.setOnClickListener(null);
            } else {
                item2.setOnClickListener(new AspectFillListener(this));
            }
            if (touchPosition[3] == 0) {
                t1.setTextColor(Color.parseColor("#444444"));
                item1.setOnClickListener(null);
            } else {
                item1.setOnClickListener(new AspectStretchListener(this));
            }
        }
    }

    // With no current definition, definition 0 or seeking disabled, only the unavailable tip shows
    // for 3 seconds. With the side menu open or in portrait, the buy text goes to the tip field;
    // otherwise the hint view fades in once and the controls stay up, since the auto-hide that
    // showControls posts is removed.
    final void showBuyHint() {
        int[] touchPosition = getTouchPosition();

        if ((touchPosition == null) || (touchPosition[0] == -1) || (!isSeekEnabled()) || (
                touchPosition[0] == 0)) {
            showTip(this.activity.getString(R.string.msg_definition_unavailable),
                    3000L);
        } else if ((sidePanel.getVisibility() == View.VISIBLE) ||
                (this.activity.getResources().getConfiguration().orientation !=
                        Configuration.ORIENTATION_LANDSCAPE)) {
            showTip(this.activity.getString(R.string.buy_hint),
                    3000L);
        } else if (hintView.getVisibility() != View.VISIBLE) {
            hintView.setVisibility(View.VISIBLE);
            hintView.startAnimation(
                    AnimationUtils.loadAnimation(this.activity,
                            android.R.anim.fade_in));
            showControls();
            this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
        }
    }

    // An open panel gets an idle check and the press counts as handled; otherwise the answer is
    // portraitControlsHidden.
    public boolean handleBack() {
        if (isSidePanelShowing()) {
            scheduleIdleCheck();
            return true;
        }
        return this.portraitControlsHidden;
    }

    // True only for a non-blank path naming an existing regular file; directories and
    // whitespace-only paths give false.
    public boolean isExistingFile(String path) {
        if ((path != null) && (path.trim().length() != 0)) {
            File file = new File(path);
            if ((file.exists()) && (file.isFile())) {
                return true;
            }
        }
        return false;
    }

    public boolean playUrl(String url) {
        if (!UserSession.getInstance(activity).isPlaybackAllowed()) {
            DialogHelper.showTwoListenerDialog(activity, new OpenSettingsListener(this), new ExitClickListener(this));
        }
        // The current position in seconds, -1 with no player, goes to setDisplayTime before the
        // url is queued with result 0; the return value is requestPlay's.
        setDisplayTime(getPositionSeconds());
        return requestPlay(url, 0);
    }

    // Hides the controls after the given time unless something shows them again first.
    public void hideAfter(long millis) {
        this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CONTROLS, millis);
    }

    // Posts the side-menu hide 300 ms out, replacing any pending one; stopPlayback cancels it.
    public void startAutoHideTimer() {
        this.handler.removeMessages(MESSAGE_HIDE_SIDE_MENUS);
        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_SIDE_MENUS, 300L);
    }

    public void stopPlayback() {
        this.handler.removeMessages(MESSAGE_HIDE_SIDE_MENUS);
        // Going through setPlayState puts the play icon on both buttons, and state 1 pauses via
        // pausePlay, which records pausedPosition.
        setPlayState(PLAYBACK_PAUSE);

        this.stopped = false;
        hideSidePanels();
    }

    // Player teardown runs on a new thread while the gesture helpers are cleared and the wake lock
    // freed on the calling thread; isHeld is checked because releasing a lock that is not held
    // throws.
    public void release() {
        new Thread(new PlayerReleaser(this))
                .start();
        this.brightnessHandler.clear();
        this.volumeHandler.clear();
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        System.gc();
        System.runFinalization();
    }

    // Rebuilds the definition menu and hides the controls first, then restarts the 20-second
    // loading timeout if loading is visible. Landscape shows the top bar with a 5-second auto-hide
    // plus the online and aspect buttons; portrait clears portraitControlsHidden, resets the lock
    // icon and hint, hides the panels and shows exit-full-screen.
    public void onConfigurationChanged(Configuration newConfig) {
        buildDefinitionMenu();
        hideControls();

        if (this.loadingView.getVisibility() == View.VISIBLE) {
            this.handler.removeMessages(MESSAGE_HIDE_ICON);
            this.handler.removeMessages(MESSAGE_HIDE_TITLE);
            this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_ICON, 20000L);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.topBar.setVisibility(View.VISIBLE);
            this.handler.removeMessages(MESSAGE_HIDE_CONTROLS);
            this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CONTROLS, 5000L);
            if (isNetworkConnected()) {
                this.rootView.findViewById(R.id.online).setVisibility(View.VISIBLE);
            } else {
                this.rootView.findViewById(R.id.online).setVisibility(View.GONE);
            }
            this.rootView.findViewById(R.id.aspect_menu_hit).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.exit_full_screen).setVisibility(View.GONE);
        } else {
            this.portraitControlsHidden = false;
            this.floatingIconView.setImageResource(R.drawable.lock);
            this.hintView.setVisibility(View.GONE);
            this.topBar.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.online).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.aspect_menu_hit).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.exit_full_screen).setVisibility(View.VISIBLE);
            hideSidePanels();
        }

        // Window flags change only when isLandscape() holds: landscape goes fullscreen and lays
        // out past the screen limits, portrait undoes both.
        if (isLandscape()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                this.activity.getWindow().setAttributes(attrs);
                this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
                // XOR with all ones inverts the mask, so the AND clears only the fullscreen bit
                // and keeps every other flag.
                attrs.flags &= (WindowManager.LayoutParams.FLAG_FULLSCREEN ^ 0xFFFFFFFF);
                this.activity.getWindow().setAttributes(attrs);
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            if ((this.activity.getRequestedOrientation() != 1) &&
                    (this.activity.getRequestedOrientation() != 4)) {
                postponeAction(10000L);
            }
        }
        // Null-checked because initViews calls this during attach, before createListeners has
        // built the handler.
        if (this.surfaceSizeHandler != null) {
            this.surfaceSizeHandler.changeSurfaceSize();
        }
    }

    // Mode 0 offers play-again, mode 2 hides the exit button, and any other mode shows exit only.
    // overlayVisible is set on every call, but the message is formatted into video_finished and
    // playback paused only when the overlay was not already visible.
    public void showOverlayText(String message, int mode) {
        this.overlayVisible = true;
        View overlay = this.rootView.findViewById(R.id.overlay_layout);
        // Touches on the overlay are consumed by controlTouchListener so they don't reach the
        // player gestures beneath it.
        overlay.setOnTouchListener(this.controlTouchListener);

        if (overlay.getVisibility() != View.VISIBLE) {
            overlay.setVisibility(View.VISIBLE);
            this.surfaceView.setVisibility(View.GONE);
            if (mode == 0) {
                this.rootView.findViewById(R.id.overlay_play_again).setOnClickListener(this.clickListener);
                this.rootView.findViewById(R.id.overlay_play_again).setVisibility(View.VISIBLE);
            } else {
                this.rootView.findViewById(R.id.overlay_play_again).setVisibility(View.INVISIBLE);
            }
            if (mode == 2) {
                this.rootView.findViewById(R.id.overlay_exit).setVisibility(View.INVISIBLE);
            } else {
                this.rootView.findViewById(R.id.overlay_exit).setOnClickListener(this.clickListener);
                this.rootView.findViewById(R.id.overlay_exit).setVisibility(View.VISIBLE);
            }
            ((TextView) this.rootView.findViewById(R.id.overlay_text)).setText(this.activity.getString(
                    R.string.video_finished, new Object[] {message}));
            pausePlay();
            this.progressBar.setEnabled(false);
            hideControls();
        }
    }

    // Keeps at most one pending postponed action: 5000 followed by 10000 fires once, 10 seconds
    // after the second call.
    public void postponeAction(long millis) {
        cancelPostpone();
        this.handler.sendEmptyMessageDelayed(MESSAGE_POSTPONE_ACTION, millis);
    }

    public void cancelPostpone() {
        this.handler.removeMessages(MESSAGE_POSTPONE_ACTION);
    }

    // Whole seconds, truncated: 61999 ms gives 61. With no player it returns -1, whereas
    // getTimeMillis returns 0.
    public long getPositionSeconds() {
        return this.mediaPlayer == null ? -1L : getTimeMillis() / 1000L;
    }

    public long getTimeMillis() {
        return this.mediaPlayer == null ? 0L : this.mediaPlayer.getTime();
    }

    // Length in milliseconds, 0 without a player; seek uses it for the total in the time overlay.
    final long getDuration() {
        return this.mediaPlayer == null ? 0L : this.mediaPlayer.getLength();
    }
}
