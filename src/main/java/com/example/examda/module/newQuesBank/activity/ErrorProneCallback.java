/*
 * Drives the two network steps of the error-prone screen through the activity's networkManager,
 * whose current request type selects each branch. Type 1 loads the class summary for the current
 * class. It then picks or resolves the selected class id into activity.keyword, writes the title
 * into the filter view and starts type 2. Type 2 loads the easy-error group for that keyword and
 * refills activity.questions in place for the expandable adapter. The activity's showLoading,
 * showContent and showError families are switched by request type: type 1 uses the full-page forms
 * with retry, and other types use the list forms.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ChapterGroup;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Iterator;
import java.util.List;

class ErrorProneCallback extends NetworkCallback
{
    final NQ14_ErrorProneActivity activity;

    ErrorProneCallback(NQ14_ErrorProneActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        // Type 1 covers the whole page while loading, and any other type only covers the list
        // area.
        if(activity.networkManager.getRequestType() == 1)
        {
            activity.showLoading();
        } else
        {
            activity.showListLoading();
        }
    }

    @Override
    public Message doRequest()
    {
        Message message = null;
        // Type 2 reads activity.keyword, which the type 1 success path sets just before it starts
        // type 2. Any other type yields a null message.
        switch(activity.networkManager.getRequestType())
        {
        case 1: // '\001'
            message = (new QuestionBankApi()).getClassSummary(activity.hostActivity, activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId());
            break;

        case 2: // '\002'
            message = (new QuestionBankApi()).getEasyErrorList(activity.hostActivity, activity.keyword);
            break;
        }
        return message;
    }

    @Override
    public void onSuccess(Message message)
    {
        // A success with a null obj changes no view.
        if(message.obj != null)
        {
            switch(activity.networkManager.getRequestType())
            {
            case 1: // '\001'
                if(message.obj instanceof ChapterConditionEntity)
                {
                    ChapterConditionEntity entity;
                    Iterator iterator;
// Leaving this block by break falls through to the retry error below, so an empty class list never
// starts request 2.
label0:
                    {
                        activity.showContent();
                        entity = null;
                        if(message.obj != null)
                        {
                            entity = (ChapterConditionEntity)message.obj;
                        }
                        String title = "";
                        activity.categories = entity != null ? entity.getClasses() : null;
                        if(activity.categories == null || activity.categories.size() <= 0)
                        {
                            break label0;
                        }
                        // With no keyword (null, "" or "0") the first class is chosen, or its
                        // first child if it has one. For example, first class A with children [A1,
                        // A2] gives A1's name as the title and A1's id as the keyword.
                        if(activity.keyword == null || activity.keyword.equals("") || activity.keyword.equals("0"))
                        {
                            ClassNode firstClass = activity.categories.get(0);
                            title = firstClass.getClassName();
                            activity.keyword = firstClass.getClassId();
                            if(firstClass.getChildren() != null && firstClass.getChildren().size() > 0)
                            {
                                title = firstClass.getChildren().get(0).getClassName();
                                activity.keyword = firstClass.getChildren().get(0).getClassId();
                            }
                        } else
                        {
                            // Otherwise the keyword is looked up first as a top-level class id and
                            // then among that class's children, and i tracks the top-level index.
                            int i = 0;
                            iterator = activity.categories.iterator();
                            while(iterator.hasNext()) 
                            {
                                ClassNode category = (ClassNode)iterator.next();
                                List children = null;
                                if(category.getChildren() != null && category.getChildren().size() > 0)
                                {
                                    children = category.getChildren();
                                }
                                // A match on a top-level class moves the keyword to its first
                                // child's id, or to "0" when it has none, sets the title and
                                // subjectId to the class name, and stops the search. chapterId and
                                // the selection indexes are left unchanged.
                                if(category.getClassId().equals(activity.keyword))
                                {
                                    String childKeyword;
                                    if(children != null && children.size() > 0)
                                    {
                                        childKeyword = ((ClassNode)children.get(0)).getClassId();
                                    } else
                                    {
                                        childKeyword = "0";
                                    }
                                    activity.keyword = childKeyword;
                                    title = category.getClassName();
                                    activity.subjectId = title;
                                    break;
                                }
                                label1:
                                {
                                    // On a child match the keyword keeps the same value, and
                                    // chapterId, selectedCategory (i) and selectedSubCategory (-1)
                                    // are set. The outer loop keeps going, so a later class with
                                    // the same id can still overwrite these fields.
                                    if(children != null)
                                    {
                                        Iterator childIterator = children.iterator();
                                        ClassNode child;
                                        do
                                        {
                                            if(!childIterator.hasNext())
                                            {
                                                break label1;
                                            }
                                            child = (ClassNode)childIterator.next();
                                        } while(!child.getClassId().equals(activity.keyword));
                                        activity.subjectId = category.getClassName();
                                        activity.keyword = child.getClassId();
                                        title = child.getClassName();
                                        activity.chapterId = title;
                                        activity.selectedCategory = i;
                                        activity.selectedSubCategory = -1;
                                    }
                                }
                                i++;
                            }
                        }
                        // If nothing matched, the title stays "" and the keyword is unchanged, so
                        // request 2 still runs with the old keyword. The keyword must be final
                        // before startRequest, because doRequest reads it.
                        activity.filterView.setText(title);
                        activity.networkManager.startRequest(2, activity.networkCallback);
                        return;
                    }
                    activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4), activity.networkCallback, false);
                    return;
                }
                break;

            case 2: // '\002'
                // The list area is shown; a result without chapters falls to the error below.
                activity.showContent3();
                // Only code 10006 with a ChapterGroup obj fills the screen. Its name and code go
                // into the two text views that ErrorProneSubmitListener later compares.
                if(message.arg2 == 10006)
                {
                    if(message.obj instanceof ChapterGroup)
                    {
                        ChapterGroup group = (ChapterGroup)message.obj;
                        TextView nameView = (TextView)activity.findViewById(R.id.error_prone_callback_textview1);
                        nameView.setText(group.getName());
                        TextView codeView = (TextView)activity.findViewById(R.id.error_prone_callback_textview2);
                        codeView.setText(group.getCode());
                        if(group.getChapters() != null && group.getChapters().size() > 0)
                        {
                            // The list is cleared and refilled in place, because the expandable
                            // adapter reads activity.questions directly and is then told to
                            // refresh.
                            activity.questions.clear();
                            activity.questions.addAll(group.getChapters());
                            activity.expandableAdapter.refresh();
                            return;
                        }
                    }
                }
                activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4), activity.networkCallback, false);
                return;
            }
        }
    }

    @Override
    public void onServerError(Message message)
    {
        // Server, network and data errors share one pattern: the full-page retry view for type 1
        // and the list error view otherwise. They differ only in the image and the message.
        if(activity.networkManager.getRequestType() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        } else
        {
            activity.showError(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        }
    }

    @Override
    public void onNetworkError(Message message)
    {
        if(activity.networkManager.getRequestType() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        } else
        {
            activity.showError(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        }
    }

    @Override
    public void onDataError(Message message)
    {
        if(activity.networkManager.getRequestType() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.networkCallback, true);
        } else
        {
            activity.showError(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.networkCallback, true);
        }
    }

    @Override
    public void onFailure(Message message)
    {
        // Code 10001 shows the login dialog whatever the request type. Otherwise type 1 gets the
        // full-page retry view. For other types, code 10007 also gets the retry view and any other
        // code gets the list error.
        int i = message.arg2;
        if(i == 10001)
        {
            DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.common_dialog_title, activity.getString(R.string.error_prone_callback_dialog_message), R.string.common_dialog_button_4, R.string.common_dialog_button_3, new ErrorConfirmListener(this), new ErrorLoginClickListener(this));
        } else
        if(activity.networkManager.getRequestType() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.networkCallback, true);
        } else
        {
            int j = message.arg2;
            if(j == 10007)
            {
                activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.networkCallback, true);
            } else
            {
                activity.showError(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.networkCallback, true);
            }
        }
    }
}
