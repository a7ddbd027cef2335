/*
 * Drives the error-question screen through chained requests chosen by
 * networkManager.getRequestType(): type 1 loads the class tree for classId, while types 2 and 3
 * load the VIP paper statistics and the VIP chapter list for pendingObjectId and vipFlag. A
 * successful type 1 picks the starting class, builds two filter tabs and immediately issues type
 * 2. Results go into activity fields (classNodes, filterItems, statList, chapterList) that the
 * adapters read, and the visibility of listView, expandListView and two placeholder views is
 * switched to match. Type 1 uses full-page loading and error calls, types 2 and 3 the lighter
 * state calls, all passing the activity's shared callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ErrorQuesCallback
  extends NetworkCallback
{
  final NQ20_QuestErrorActivity activity;

  ErrorQuesCallback(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public Message doRequest()
  {
    Message message = null;
    // Any type other than 1, 2 or 3 leaves message null, so the request returns no message.
    switch (this.activity.networkManager.getRequestType())
    {
    case 1: 
      // Concatenating with an empty string turns classId into the string form the API takes.
      message = new QuestionBankApi().getClassSummary(this.activity.hostActivity, "" + this.activity.classId);
      break;
    case 2: 
      message = new QuestionBankApi().getVipPaperPage(this.activity.hostActivity, this.activity.pendingObjectId, this.activity.vipFlag, 0);
      break;
    case 3: 
      message = new QuestionBankApi().getVipExamPage(this.activity.hostActivity, this.activity.pendingObjectId, this.activity.vipFlag, 0);
      break;
    default: 
      break;
    }
    return message;
  }
  
  @Override
  public void onFailure(Message message) 
  {
    // Status 10001 adds a two-button prompt whose second listener opens the login screen; the
    // error state below is still shown as well, not instead.
    if (message.arg2 == 10001)
    {
      DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title, this.activity.getString(R.string.error_prone_callback_dialog_message), R.string.common_dialog_button_4, R.string.common_dialog_button_3, new ErrorDialogNoOpListener(this), new ErrorDialogLoginListener(this));
    }
    // Type 1 failures replace the whole page through showErrorWithRetry; types 2 and 3 use
    // showErrorState.
    if (this.activity.networkManager.getRequestType() == 1)
    {
      this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.callback, true);
    }
    else
    {
      this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.callback, true);
    }
  }
  @Override
  public void onSuccess(Message message)
  {
	// A null payload is ignored: no field is written and no view is switched here.
	if (message.obj != null) {
      switch (this.activity.networkManager.getRequestType())
      {
      case 1: 
        // Content is shown before the payload is checked, and the error screen below replaces it
        // if the payload is not a usable class tree.
        this.activity.showContent();
        if ((message.arg2 == 10006) && (message.obj instanceof ChapterConditionEntity))
        {
          ChapterConditionEntity entity = (ChapterConditionEntity)message.obj;
          List classes;
          if (entity != null){
            classes = entity.getClasses();
          }else {
            classes = null;
          }
          this.activity.classNodes = classes;
          // An empty or null class list falls through to the error below; a null first node breaks
          // out without showing any error.
          if ((this.activity.classNodes != null) && (this.activity.classNodes.size() != 0))
          {
            ClassNode rootNode = this.activity.classNodes.get(0);
            if (rootNode != null)
            {
              // filterItems is rebuilt from scratch with two entries, each a map holding only a
              // title key; the first title also becomes tabView2's label.
              this.activity.filterItems = new ArrayList();
              HashMap firstTab = new HashMap();
              firstTab.put("title", this.activity.getString(R.string.error_ques_callback_text));
              this.activity.filterItems.add(firstTab);
              HashMap secondTab = new HashMap();
              secondTab.put("title", this.activity.getString(R.string.error_ques_callback_text_2));
              this.activity.filterItems.add(secondTab);
              this.activity.tabView2.setText(this.activity.getString(R.string.error_ques_callback_text));
              // The starting class is the root's first child when the root has children, otherwise
              // the root itself; for example a root with children [A, B] gives A's id and name to
              // pendingObjectId and tabView1.
              if ((rootNode.getChildren() != null) && (rootNode.getChildren().size() > 0))
              {
                this.activity.pendingObjectId = rootNode.getChildren().get(0).getClassId();
                this.activity.tabView1.setText(rootNode.getChildren().get(0).getClassName());
              }
              else
              {
                this.activity.pendingObjectId = rootNode.getClassId();
                this.activity.tabView1.setText(rootNode.getClassName());
              }
              // typeId must be set before request 2 is chained, because doRequest reads it to fetch
              // the first list.
              this.activity.setupTabs();
              this.activity.networkManager.request(2, this.activity.callback);
            }
            break;
          }
          this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.callback, false);
          break;
        }
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.callback, false);
        break;
      case 2: 
        this.activity.showContentState();
        // arg1 must echo request type 2 for the payload to be taken as the statistics list.
        if ((message.arg2 == 10006) && (message.arg1 == 2))
        {
          // Stored in the activity before progressAdapter.refresh, so the adapter reads the new
          // list.
          this.activity.statList = ((List)message.obj);
          if ((this.activity.statList != null) && (this.activity.statList.size() != 0))
          {
            this.activity.listView.setVisibility(View.VISIBLE);
            this.activity.expandListView.setVisibility(View.GONE);
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.GONE);
            this.activity.progressAdapter.refresh();
          }
          else
          {
            // The empty list, status 10009 and any other status all end the same way: both lists
            // hidden, then the VIP placeholder when vipFlag is 1, otherwise the error state.
            this.activity.listView.setVisibility(View.GONE);
            this.activity.expandListView.setVisibility(View.GONE);
            if (this.activity.vipFlag == 1)
              this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
            else
              this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
                this.activity.getString(R.string.common_error_4), this.activity.callback, false);
          }
        } 
        else if (message.arg2 == 10009)
        {
          this.activity.listView.setVisibility(View.GONE);
          this.activity.expandListView.setVisibility(View.GONE);
          if (this.activity.vipFlag == 1)
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
          else
            this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
              this.activity.getString(R.string.common_error_4), this.activity.callback, false);
        }
        else
        {
          this.activity.listView.setVisibility(View.GONE);
          this.activity.expandListView.setVisibility(View.GONE);
          if (this.activity.vipFlag == 1)
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
          else {
            this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
              this.activity.getString(R.string.common_error_4), this.activity.callback, false);
          }
        }
        // The second placeholder is hidden only when extraText, which ErrorDetailCallback fills,
        // equals the string "true"; null, empty or any other text leaves it visible.
        this.activity.findViewById(R.id.error_ques_callback_view_2).setVisibility(!TextUtils.isEmpty(this.activity.extraText) && ("true".equals(this.activity.extraText)) ? View.GONE : View.VISIBLE);
        break;
      case 3: 
        this.activity.showContentState();
        // Mirrors type 2, but fills chapterList and shows the expandable list driven by
        // errorAdapter.
        if ((message.arg2 == 10006) && (message.arg1 == 3))
        {
          this.activity.chapterList = ((List)message.obj);
          if ((this.activity.chapterList == null) || (this.activity.chapterList.size() == 0))
          {
            this.activity.listView.setVisibility(View.GONE);
            this.activity.expandListView.setVisibility(View.GONE);
            if (this.activity.vipFlag == 1)
              this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
            else
              this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
                this.activity.getString(R.string.common_error_4), this.activity.callback, false);
          }
          else
          {
            this.activity.listView.setVisibility(View.GONE);
            this.activity.expandListView.setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.GONE);
            // ErrorQuesExpandableAdapter does not read this flag; refresh only notifies a data
            // change.
            this.activity.errorAdapter.refresh(false);
          }
        }
        else if (message.arg2 == 10009)
        {
          this.activity.listView.setVisibility(View.GONE);
          this.activity.expandListView.setVisibility(View.GONE);
          if (this.activity.vipFlag == 1)
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
          else
            this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
              this.activity.getString(R.string.common_error_4), this.activity.callback, false);
        }
        else
        {
          this.activity.listView.setVisibility(View.GONE);
          this.activity.expandListView.setVisibility(View.GONE);
          if (this.activity.vipFlag == 1)
            this.activity.findViewById(R.id.error_ques_callback_view).setVisibility(View.VISIBLE);
          else
            this.activity.showErrorState(Integer.valueOf(R.drawable.bg_data_datafeedback), 
              this.activity.getString(R.string.common_error_4), this.activity.callback, false);
        }
        // Written as the negation of the type 2 condition, it gives the same visibility for every
        // extraText value.
        this.activity.findViewById(R.id.error_ques_callback_view_2).setVisibility(TextUtils.isEmpty(this.activity.extraText) || !"true".equals(this.activity.extraText) ? View.VISIBLE : View.GONE);
        break;
      default: 
        break;
      }
    }
  }
  
  @Override
  public void onStart()
  {
    // Type 1 uses showLoading, matching the full-page path its errors use; types 2 and 3 use
    // showLoadingState.
    if (this.activity.networkManager.getRequestType() == 1) {
      this.activity.showLoading();
    }else {
      this.activity.showLoadingState();
    }
  }
  
  @Override
  public void onNetworkError(Message message)
  {
    // Network errors use the network drawable and common_error_2 text; onServerError below uses
    // exactly the same drawable and text.
    if (this.activity.networkManager.getRequestType() == 1)
      this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.callback, true);
    else
      this.activity.showErrorState(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.callback, true);
  }
  
  @Override
  public void onServerError(Message message)
  {
    if (this.activity.networkManager.getRequestType() == 1)
      this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.callback, true);
    else
      this.activity.showErrorState(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.callback, true);
  }
  
  @Override
  public void onDataError(Message message)
  {
    // Data errors differ only in using the logo drawable and the common_error text.
    if (this.activity.networkManager.getRequestType() == 1)
      this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.callback, true);
    else
      this.activity.showErrorState(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.callback, true);
  }
}
