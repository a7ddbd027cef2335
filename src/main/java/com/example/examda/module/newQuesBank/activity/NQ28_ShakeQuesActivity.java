/*
 * Runs the shake-to-draw screen. A ShakeDetector, started in onResume and stopped in onPause,
 * reports shakes to ShakeListener. startShake plays a one-second animation, with
 * ShakeAnimatorListener attached, that pulls the top and bottom views apart and back together.
 * loadShakeResult sends request 1 with ShakeLoadTask as its callback. Sounds load on another
 * thread into a SoundPool that onDestroy releases.
 */
package com.example.examda.module.newQuesBank.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;
import com.example.examda.module.newQuesBank.utils.ShakeDetector;
import com.bravoza.library.methods.networking.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *      NQ28_ShakeQuesActivity.java
 *      描述：摇一摇抽题。摇动手机时播放音效并震动，上下两半分开又合上，之后显示今天的一组每日一练，
 *      点击进入练习；今天还有更多练习时可进入每日一练列表。
 * </pre>
 */
public class NQ28_ShakeQuesActivity extends BaseActivity {
	/** 摇动动画的上下两半 */
	View topView;
	View bottomView;
	Vibrator vibrator;
	SoundPool soundPool;
	/** 0 摇动音效 1 结束音效 */
	Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	/** 今天的每日一练，每摇一次取出一条 */
	List<DailyRecordEntity> dailyRecords = new ArrayList<DailyRecordEntity>();
	/** 今天还有更多练习 */
	boolean hasMore = false;
	ShakeDetector shakeDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq28_shake_ques);
		showIconBar(R.drawable.actionbar_back);

		topView = findViewById(R.id.shake_top);
		bottomView = findViewById(R.id.shake_bottom);
		findViewById(R.id.category_more_panel).setOnClickListener(new StartExerciseClickListener(this));

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// At most two streams play at once, on the music volume stream.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// Sound files load on a separate thread, so onCreate does not wait for them.
		new SoundLoadThread(this).start();

		shakeDetector = new ShakeDetector(hostActivity, new ShakeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Detection runs only while the screen is in front, so shakes in the background are not
		// reported.
		shakeDetector.start();
	}

	@Override
	protected void onPause() {
		// Stopped before super.onPause, mirroring the start that follows super.onResume.
		shakeDetector.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees the pool's sounds. The pool cannot be used after this point.
		soundPool.release();
		super.onDestroy();
	}

	/**
	 * <p>描述：上下两半分开再合上，结束后取结果</p>
	 */
	final void startShake() {
		// 80 dp in pixels, which is 160 px on a 2.0-density screen. Each half moves that far and
		// returns to 0.
		float distance = getResources().getDisplayMetrics().density * 80;
		ObjectAnimator up = ObjectAnimator.ofFloat(topView, "translationY", 0, -distance, 0);
		ObjectAnimator down = ObjectAnimator.ofFloat(bottomView, "translationY", 0, distance, 0);
		AnimatorSet set = new AnimatorSet();
		// Both halves move at the same time, over 1000 ms.
		set.playTogether(up, down);
		set.setDuration(1000);
		set.addListener(new ShakeAnimatorListener(this));
		set.start();
	}

	/**
	 * <p>描述：取今天的每日一练</p>
	 */
	final void loadShakeResult(HttpRequest request) {
		request.execute(1, new ShakeLoadTask(this));
	}
}
