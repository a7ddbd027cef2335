/*
 * Shows the images of one folder in a grid, picking the folder by the "mImgDir" extra as an index
 * into AQ06_ImagerLoader.folders. onCreate sets up the title bar and submit button, finds the
 * grid, then binds the adapter, or finishes at once when the shared folder list is null.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entitys.ImageItem;

import java.util.LinkedList;
import java.util.List;

public class AQ07_GridviewPicLoader extends BaseActivity {

    private GridView imageGrid;
    /**
     * Static, so picked paths are shared by every instance and outlive this activity.
     */
    public static List<String>  selectedPaths=new LinkedList<String>();
    private PicGridAdapter imageAdapter;
	List<ImageItem> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq07_gridview_pic_loader);
		showTitleRes(R.string.aq06_imager_loader_title, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.btn_arrow_red_left);
        setTextButtonRes(new SubmitSelectedPicsClickListener(this), R.string.aq07_gridview_pic_loader_button, Integer.valueOf(R.color.common_text_4));
		// Must run before loadImages, which sets the adapter on imageGrid.
		initViews();
		loadImages();
	}

	private void initViews() {
		imageGrid = (GridView) findViewById(R.id.myGrid);
	}


	private void loadImages() {
		// The folder list is cleared when the folder screen is destroyed and lost with the process;
		// without it the grid closes.
		if (AQ06_ImagerLoader.folders == null) {
			finish();
			return;
		}
		// A missing "mImgDir" key reads as 0, the first folder.
		images =
                AQ06_ImagerLoader.folders.get(getIntent().getExtras().getInt("mImgDir")).items;
		imageAdapter = new PicGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	     // Both calls only ask the runtime to collect; neither is guaranteed to free anything.
	     System.gc();
         System.runFinalization();
	}
}
