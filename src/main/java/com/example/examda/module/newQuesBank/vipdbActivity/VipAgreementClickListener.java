/*
 * Opens the agreement page that matches the activity's agreementType when the agreement link is
 * tapped. It reads the session, productId, classId and vipId from the activity and builds a URL
 * from a format template. It then starts O04_PublicWebActivity with title, url and type extras, or
 * sends the -1 case to the login screen.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.api.ReviewUrls;

class VipAgreementClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    VipAgreementClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url;
        Intent intent;
        // Stays empty when the session needs login, so the URL is still formatted but carries an
        // empty user id.
        String userId = "";
        if (!activity.appSession.needsLogin(activity.hostActivity)) {
            userId = activity.appSession.getUser(activity.hostActivity).getUserId();
        }
        // -1 opens login, while 0 and 1 open different agreement URLs with different titles; any
        // other value does nothing.
        switch (activity.agreementType) {
            case -1:
                intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
                activity.startActivity(intent);
                return;
            case 0:
                url = String.format(new ReviewUrls().protocolWebUrl, new Object[]{activity.productId, activity.classId, userId});
                intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
                intent.putExtra("title", activity.getString(R.string.user_agreement));
                intent.putExtra("url", url);
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                return;
            case 1:
                Object[] formatArgs = new Object[2];
                // vipId is turned into a string by concatenation, and the template receives it and
                // then the user id, in that order.
                formatArgs[0] = "" + activity.vipId;
                formatArgs[1] = userId;
                url = String.format(new ApiConfig().urlProtocolList, formatArgs);
                intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
                intent.putExtra("title", activity.getString(R.string.user_agreement2));
                intent.putExtra("url", url);
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
