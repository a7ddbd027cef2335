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
     * Static, so the selection outlives this activity. AQ06_ImagerLoader clears it on back press.
     */
    public static List<String>  selectedPaths=new LinkedList<String>();
    private PicGridAdapter imageAdapter;
	List<ImageItem> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903072);
		showTitleRes(2131231619, 2131099743, 2131099742);
		showIconBar(2130837653);
        setTextButtonRes(new SubmitSelectedPicsClickListener(this), 2131231624, Integer.valueOf(2131099733));
		initViews();
		loadImages();
	}

	private void initViews() {
		imageGrid = (GridView) findViewById(R.id.myGrid);
	}


	private void loadImages() {
		// The "mImgDir" extra indexes AQ06_ImagerLoader.folders. It must be in range, and folders
		// must not be null.
		images =
                AQ06_ImagerLoader.folders.get(getIntent().getExtras().getInt("mImgDir")).items;
		imageAdapter = new PicGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	     System.gc();
         System.runFinalization();
	}
}
