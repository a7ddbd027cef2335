/*
 * Row click in WaypointFolderAdapter's folder list: appends the item at index to the activity's
 * currentPath, updates the path label and reloads the files.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

class PathItemClickListener implements android.view.View.OnClickListener {
	final WaypointFolderAdapter owner;
	
	private final int index;

    PathItemClickListener(WaypointFolderAdapter owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
    	String fp = owner.activity.currentPath;
    	// An empty path is treated as root; without this, the substring call below would get index
    	// -1 and throw.
    	if(fp.length() ==0)
    	{
    		owner.activity.currentPath = "/";
    		fp = "/";
    	}
    	// A separator is added only when the path lacks one: "/" plus "docs" gives "/docs", and
    	// "/docs" plus "a" gives "/docs/a".
    	if(fp.substring(fp.length()-1).equals("/")){
    		owner.activity.currentPath += owner.items.get(index);
    	}else{
    		owner.activity.currentPath += "/"+owner.items.get(index);
    	}
    	owner.activity.pathText.setText("  "+owner.activity.getString(R.string.tm_path)+""+owner.activity.currentPath);
    	owner.activity.loadFiles();

	}
}
