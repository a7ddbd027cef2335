/*
 * Retry choice of the confirm dialog that ErrorProneStartCallback shows on code 20001. It sets
 * isLoading to true and repeats the request with the same class id, object id and extract type.
 * With the flag set, a second 20001 failure shows a toast instead of the dialog, and the flag is
 * also sent in the fetch.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorProneRetryListener
    implements android.view.View.OnClickListener
{
    final ErrorProneStartCallback parent;

    ErrorProneRetryListener(ErrorProneStartCallback parent, String classId, String objectId, int extractType)
    {
        this.parent = parent;
        this.classId = classId;
        this.objectId = objectId;
        this.extractType = extractType;
    }

    public void onClick(View view)
    {
        parent.activity.isLoading = true;
        parent.activity.requestQuestions(classId, objectId, extractType);
    }

    private final int extractType;
    private final String classId;
    private final String objectId;
}
