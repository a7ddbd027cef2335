package com.example.examda.module.newlesson.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义ImageView 为mask 来进行处理 背景为 透明 处理后 为 圆 角， 此处的抗锯齿 处理 是 利用 PorterDuff.Mode的 SRC_IN
 */
public class RoundImageView extends ImageView {
	private final RectF rect = new RectF();
	/**
	 * Corner radius in dp. initPaints() scales it to pixels, so 4 dp at density 3.0 becomes 12 px.
	 */
	private float cornerRadius = 4.0f;
	private final Paint imagePaint = new Paint();
	private final Paint maskPaint = new Paint();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public RoundImageView(Context context) {
		super(context);
		initPaints();
	}

	/**
	 * 利用 SRC_IN mode 来过滤 进行处理 达到 图像显示为 圆角 或设定为 其他形状
	 */
	private void initPaints() {
		imagePaint.setAntiAlias(true);
		imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		maskPaint.setAntiAlias(true);
		maskPaint.setColor(Color.WHITE);

		// This multiplies in place, so it must run only once per instance. Each constructor calls
		// initPaints() exactly once.
		cornerRadius *= getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		int w = getWidth();
		int h = getHeight();
		// The rect uses the view's own coordinates. Until the first layout it is empty, so nothing
		// is drawn.
		rect.set(0, 0, w, h);
	}

	@Override
	public void draw(Canvas canvas) {
		// 只显示 设定大小的 范围， 同时使用 saveLayer 来新建 rect 大小的 图层，便于cut 操作
		canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
		// 绘制 cornerRadius 圆角矩形 作为遮罩
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, maskPaint);
		// This second layer is composited with SRC_IN onto the mask layer. Image pixels survive
		// only where the round rect was painted.
		canvas.saveLayer(rect, imagePaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		canvas.restore();
	}

}
