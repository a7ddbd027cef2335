package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Fetches whether notes are allowed for the current pendingObjectId. The result is stored as
 * extraText and used to set view visibility.
 */
class ErrorDetailCallback
  extends NetworkCallback
{
  final NQ20_QuestErrorActivity activity;

  ErrorDetailCallback(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public Message doRequest()
  {
    return new NoteApi().checkAllow(this.activity.hostActivity, this.activity.pendingObjectId);
  }
  
  @Override
  public void onFailure(Message message) {}
  
  @Override
  public void onSuccess(Message message)
  {
    // The payload is converted to a string as is, so onSuccess needs a non-null obj.
    this.activity.extraText = message.obj.toString();
  }
}
