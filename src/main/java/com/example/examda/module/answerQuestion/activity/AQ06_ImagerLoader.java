/*
 * Lists the device's image folders so the user can pick one. MediaImageFetcher is initialised with
 * the application context before getBuckets(false) fills the static folders list.
 * AQ07_GridviewPicLoader reads that list by index, so it is only valid while this activity is
 * alive.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entitys.ImageGroup;
import com.example.examda.module.answerQuestion.adapter.MediaImageFetcher;

import java.util.List;

public class AQ06_ImagerLoader extends BaseActivity {


    /**
     * Static and shared with AQ07_GridviewPicLoader, which indexes into it; it is cleared to null
     * in onDestroy.
     */
    public static List<ImageGroup> folders;
    private MediaImageFetcher imageLoader;
    private ListView folderList;
    private ImageFolderAdapter folderAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq06_imager_loader);
        showTitleRes(R.string.aq06_imager_loader_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        initViews();
        loadFolders();
    }

    private void initViews(){
        folderList=(ListView) findViewById(R.id.listView1);
    }

    private void loadFolders() {
        imageLoader = MediaImageFetcher.getInstance();
        imageLoader.init(getApplicationContext());

        folders = imageLoader.getBuckets(false);

        folderAdapter = new ImageFolderAdapter(this);
        folderList.setAdapter(folderAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null) {
            // Any result for request code 1 that carries data closes this screen and passes result
            // code 2 upward; the child's resultCode is not checked.
            if (requestCode==1) {
                Intent intent=new Intent();
                intent.putExtra("233", 233);
                setResult(2, intent);
                finish();
            }
        }
    }

    @Override
	protected void onDestroy() {
        // Drops the shared static list so the folder data is not held after the screen closes.
        folders = null;
		super.onDestroy();
	    System.gc();
        System.runFinalization();
	}


	@Override
	public void onBackPressed() {
        // Leaving by back discards any selections stored in the shared static list, so the next
        // visit starts empty.
        if (AQ07_GridviewPicLoader.selectedPaths!=null) {
            AQ07_GridviewPicLoader.selectedPaths.clear();
        }
		super.onBackPressed();
	}
   
   
}
