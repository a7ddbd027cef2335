/*
 * Opens C06_NewMoreComments for one comment, passing its id, the host's groupName and objectName,
 * and the whole comment under "all". Putting the object into the intent requires
 * CommentModelEntity to be Serializable or Parcelable.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class MoreRepliesListener implements View.OnClickListener{

	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	MoreRepliesListener(CommentAdapter adapter, CommentModelEntity comment){
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v){
		//to more replies page
		adapter.adapter.startActivity(new Intent(adapter.adapter.hostActivity, C06_NewMoreComments.class)
		.putExtra("commentId",comment.getId())
		.putExtra("groupName",adapter.adapter.groupName)
	    .putExtra("objectName", adapter.adapter.objectName)
		.putExtra("all",comment));
	}
}
