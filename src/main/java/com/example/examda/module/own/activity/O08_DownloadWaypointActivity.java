/*
 * Lets the user browse folders, starting from the saved download path, and pick the shown folder
 * as the new download path. Going up and failed picks change currentPath, refresh pathText and
 * call loadFiles, which refills the shared fileNames list. The pick button tests the folder by
 * creating and deleting a probe subfolder, and saves the path to UserSession only if that works.
 * Otherwise it goes back to the saved path.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.InputDialogs;

import java.io.File;
import java.util.ArrayList;

/**
 * 航点下载
 */
@SuppressLint("ShowToast")
public class O08_DownloadWaypointActivity extends BaseActivity
	implements View.OnClickListener {
	
	
	
	
	
//=========================================全局变量===========================================	
	
	
	////ui===========================================
	
	private Button						parentButton;
	
	private ListView					fileList;
	TextView							pathText;
	
	private Button						newFolderButton;
	private Button						demoFolderButton;
	
	
	////数据===========================================
	
	///当前路径
	String								currentPath;
	
	
	////对话框===========================================
	
	///操作文件夹对话框帮助类
	InputDialogs				dialogHelper = new InputDialogs();
	
	
	////适配器===========================================
	
	private WaypointFolderAdapter		fileAdapter;
	
	
	////接口===========================================
	
	private ArrayList<String>	fileNames = new ArrayList<String>();
	
	/**
	 * Passed to the input dialog opened by the new-folder button, so that dialog's confirm action
	 * runs CreateFolderClickListener with this activity.
	 */
	private View.OnClickListener		clickListener = new CreateFolderClickListener(this);
	
	
	

	
	
//===========================================事件===========================================
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// onCreate calls loadFiles before initViews while fileAdapter is still null, so the first
		// listing goes into the fileNames field that initViews then hands to the adapter
		// constructor.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o08_main);
		
		//标题
		showTitleRes(R.string.menu_setting, R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		
		//当前路径
		currentPath = UserSession.getInstance(hostActivity).getDownloadPath();
		//加载文件
		loadFiles();
		
		//初始化视图
		initViews();
		
	}

	
	
	
	
//===========================================View组件===========================================	
	
	
	

	/** 初始化界面组件 */
	@SuppressLint("NewApi")
	private void initViews() {
		//组件
		pathText = (TextView) findViewById(R.id.o08_main_current_dir);
		
		parentButton = (Button) findViewById(R.id.o08_main_up);
		fileList = (ListView) findViewById(R.id.o08_main_content);
		
		newFolderButton = (Button) findViewById(R.id.o08_main_new_dir);
		demoFolderButton = (Button) findViewById(R.id.o08_main_demo_dir);
		
		//按钮点击事件
		parentButton.setOnClickListener(this);
		newFolderButton.setOnClickListener(this);
		demoFolderButton.setOnClickListener(this);
		
		//当前路径
		pathText.setText("  " + getString(R.string.waypoint_current_folder) + currentPath);
		//适配器
		fileAdapter = new WaypointFolderAdapter(this, this, fileNames);
		fileList.setAdapter(this.fileAdapter);
		
		fileAdapter.notifyDataSetChanged();
		
	}
	
	/** 加载文件 
	 */
	final void loadFiles() {
		//当前目录下所有文件
		File file = new File(currentPath);
		// listFiles returns null when currentPath is not a readable directory; that case leaves
		// the list empty.
		File[] files = file.listFiles(new DirectoryFileFilter(this));
		
		//刷新列表数据
		if(fileAdapter != null) { fileNames = fileAdapter.getItems(); }
		// Once the adapter exists, its own list is cleared and refilled in place, so the adapter
		// and fileNames keep sharing one list.
		fileNames.clear();
		if(files != null) {
			for (File fInfo : files) {
				fileNames.add(fInfo.getName());
			}
		}
		
		//更新适配器
		if(fileAdapter != null) {
			fileAdapter.setItems(fileNames);
			fileAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.o08_main_up:
			File file = new File(currentPath);
			// At the filesystem root getParentFile returns null, and only currentPath is cleared.
			File parentFile = file.getParentFile();
			if(parentFile != null) {
				// Concatenating with an empty string turns the parent File into its path string.
				currentPath = parentFile + "";
				pathText.setText("  " + getString(R.string.waypoint_current_folder) + currentPath);
				loadFiles();
			} else {
				currentPath = "";
			}
			break;
		case R.id.o08_main_new_dir:
			InputDialogs.showInputDialog(this, clickListener);
			break;
		case R.id.o08_main_demo_dir:
			//demo文件夹信息
			String demoFolder = "";
			File demoFile;
			//新建空目录
			File orgFile = new File(currentPath);
			// The folder is created if it is missing, so the probe below is made inside a real
			// directory.
			if (!orgFile.exists()) {
				orgFile.mkdirs();
			}
			//判断current path
			if(currentPath.length()>=1){
				// Adds the probe name without doubling the separator: both "/sdcard/" and
				// "/sdcard" give "/sdcard/demo".
				if(currentPath.substring(currentPath.length()-1).equals("/")){
					demoFolder = currentPath+"demo";
				}else{
					demoFolder = currentPath+"/"+"demo";
				}
			}
			//通过创建demo目录检查当前目录是否可用
			demoFile = new File(demoFolder);
			// mkdir returns true only when the probe folder can be created; it also returns false
			// if a demo entry already exists. The probe is deleted at once, and only then is the
			// path saved.
			if(demoFile.mkdir()){
				demoFile.delete();
				UserSession.getInstance(hostActivity).setDownloadPath(currentPath);
				DialogHelper.showOneButtonRes(hostActivity, R.string.dialog_title_success, 
						getString(R.string.waypoint_success), R.string.confirm, null);
			}else{
				DialogHelper.showOneButtonRes(hostActivity, R.string.dialog_title_success, 
						getString(R.string.waypoint_fail), R.string.confirm, null);
				// On failure the screen goes back to the last saved download path and lists it
				// again.
				currentPath = UserSession.getInstance(hostActivity).getDownloadPath();
				pathText.setText("  " + getString(R.string.waypoint_current_folder) + currentPath);
				loadFiles();
			}
			
			break;

		}
	}

	
	
	
}
