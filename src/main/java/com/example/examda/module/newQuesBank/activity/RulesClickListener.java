/*
 * Handles the rules button on the battle screen by opening DialogHelper's blank dialog over the
 * host activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.DialogHelper;

class RulesClickListener implements View.OnClickListener {
    final NQ33_BattleWinIntegralActivity owner;

    RulesClickListener(NQ33_BattleWinIntegralActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showBlankDialog(owner.hostActivity);
    }
}
