/*
 * Restarts request type 2 with the given callback. When that callback is an ErrorProneCallback,
 * type 2 is the easy-error list fetch for the keyword already stored on the activity, so a retry
 * skips the class summary step.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class RetryRequestListener
    implements android.view.View.OnClickListener
{

    RetryRequestListener(NQ14_ErrorProneActivity activity, NetworkCallback request)
    {
        this.activity = activity;
        this.request = request;
    }

    public void onClick(View view)
    {
        activity.networkManager.startRequest(2, request);
    }

    final NQ14_ErrorProneActivity activity;
    private final NetworkCallback request;
}
