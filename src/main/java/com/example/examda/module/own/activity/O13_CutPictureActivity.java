/*
 * Shows the image named by the "data" extra in a ClipImageLayout, with the ratio taken from the
 * aspectX and aspectY extras, and confirms the crop through CropConfirmClickListener. saveBitmap
 * writes a bitmap as PNG and returns the path, or an empty string on error. Any failure while
 * loading the image closes the screen.
 */
package com.example.examda.module.own.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.utils.BitmapUtil;
import com.bravoza.library.view.clippic.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪图片
 */


public class O13_CutPictureActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o13_main);
		
		//标题
		showTitle(getString(R.string.set_avatar_title), R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		
		//禁用左右切屏
		setTouchEnabled(false);

		/** 裁剪 */
		clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		//设置矩阵裁剪
		clipLayout.setProportion(getIntent().getExtras().getInt("aspectY"), getIntent().getExtras().getInt("aspectX"));
		//确定按钮
		findViewById(R.id.id_action_clip).setOnClickListener(new CropConfirmClickListener(this));
		
		//加载图片
		loadImage();
		
	}
	
	
	

	ClipImageLayout						clipLayout;

	/**
	 * 保存位图到指定路径。
	 *
	 * @param bitmap
	 * @param path
	 * @return 保存成功返回路径，失败返回空字符串
	 */
	public String saveBitmap(Bitmap bitmap, String path) {

		String filePath = "";

		try {
			FileOutputStream fos = new FileOutputStream(path);
			if (null != fos) {

				// PNG is lossless, so the quality value 90 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

				filePath = path;

				// The bitmap is recycled right after compressing, so the caller must not draw it
				// again.
				bitmap.recycle();

				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			filePath = "";
		}

		return filePath;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.gc();
		System.runFinalization();
	}
	
	/**
	 * 加载图片
	 */
	private void loadImage() {

		try {

			BitmapUtil util = new BitmapUtil();
			Bitmap bit = util.decodeFile(getIntent().getExtras().getString("data").replaceAll("file:" + File.separator	+ File.separator, ""));
			clipLayout.setImageBitmap(bit);

		} catch (Exception e) {
			finish();
			System.gc();
			System.runFinalization();
		}

	}

}
