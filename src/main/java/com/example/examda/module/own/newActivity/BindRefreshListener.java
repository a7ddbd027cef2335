/*
 * Bridges OnResultListener to NO06_ChangeModifyBindActivity, so each result calls the activity's
 * resetStep.
 */
package com.example.examda.module.own.newActivity;

class BindRefreshListener implements OnResultListener {
	
    final NO06_ChangeModifyBindActivity activity;
    
    BindRefreshListener(NO06_ChangeModifyBindActivity activity) {    	
        this.activity = activity;
    }

	@Override
	public void onResult() {
		activity.resetStep();	
	}
}
