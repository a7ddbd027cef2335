/*
 * Shows the user's invitation state and sharing options. onCreate fires request 1 through
 * InviteTaskHandler; showInviteStatus takes an Invitation and shows one of four layouts: logged
 * out or no user id, status 0 with an inviter-code entry, any status other than 0, 1 or 2, or
 * status 1 or 2 with the user's avatar and invite totals. Whenever the promotion section is
 * visible, it also fills in the user's own code, the reward rule, an expandable panel and seven
 * share buttons. onActivityResult hands results to the QQ auth object when a refresh flag is set,
 * then reloads after request 131842.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Invitation;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

public class O22_InviteFriendsActivity extends BaseActivity {

    NetworkCallback callback = new InviteTaskHandler(this);
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriends);
        showTitleRes(R.string.invitefriends, R.color.title_dark, R.color.title_bar_bg);
        showIconBar(R.drawable.btn_home_selector);

        networkManager.request(1, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The flag is handled before super: the share event is reported, the result is passed to
        // the Tencent auth object, and the flag is cleared so this runs once per flagged result.
        if(appSession.needRefresh){
            new ShareHelper().reportShareEvent(hostActivity);
            appSession.getTencentAuth((Context) hostActivity).onActivityResult(requestCode, resultCode, data);
            appSession.needRefresh = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for logged-in users returning from request 131842; other results leave the
        // screen as it is.
        if(!appSession.isLoggedOut(hostActivity) && requestCode == 131842) {
            networkManager.request(1, callback);
        }
    }

    void showInviteStatus(Invitation invitation) {
        View noLogin = findViewById(R.id.invite_nologin_layout);
        View hadInviter = findViewById(R.id.haveinvited_layout);
        View hadInviteFriend = findViewById(R.id.haveinvitefriend_layout);
        View hadInviteFriend2 = findViewById(R.id.haveinvitefriend_layout2);
        View promtInvite = findViewById(R.id.promtinvite_layout);
        View leftBack = findViewById(R.id.lefttraceback_layout);

        // The user id "0" or an empty id is treated the same as a logged-out session. The
        // promotion section is hidden here, so the sharing setup below is skipped, and leftBack
        // keeps its current visibility.
        if(appSession.isLoggedOut(hostActivity) || invitation.getUserId().equals("0")
                || invitation.getUserId().equals("")) {
            noLogin.setVisibility(View.VISIBLE);
            hadInviter.setVisibility(View.GONE);
            hadInviteFriend.setVisibility(View.GONE);
            hadInviteFriend2.setVisibility(View.GONE);
            promtInvite.setVisibility(View.GONE);
            findViewById(R.id.login_btn).setOnClickListener(new LoginRedirectClickListener(this));
        } else if(invitation.getInvitationStatus() == 0) {
            leftBack.setVisibility(View.GONE);
            noLogin.setVisibility(View.GONE);
            hadInviter.setVisibility(View.VISIBLE);
            hadInviteFriend.setVisibility(View.GONE);
            hadInviteFriend2.setVisibility(View.GONE);
            promtInvite.setVisibility(View.VISIBLE);

            EditText field = (EditText) findViewById(R.id.inviter_code_field);
            ((TextView) findViewById(R.id.invitecode_gainreward_txt))
                    .setText(getString(R.string.invitecode_gainreward_txt, invitation.getBeInvitationRuleCoin()));
            findViewById(R.id.submit_inviter_code_btn).setOnClickListener(new SubmitClickListener(this, field, invitation));
        } else if(invitation.getInvitationStatus() != 1 && invitation.getInvitationStatus() != 2) {
            noLogin.setVisibility(View.GONE);
            hadInviter.setVisibility(View.GONE);
            hadInviteFriend.setVisibility(View.VISIBLE);
            hadInviteFriend2.setVisibility(View.GONE);
            promtInvite.setVisibility(View.VISIBLE);

            TextView countText = (TextView) findViewById(R.id.invite_count2);
            SpannableString inviteRuleText = new SpannableString(getString(R.string.promt_invite2, invitation.getBeInvitationRuleCoin()));
            inviteRuleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.holo_red)), 9, inviteRuleText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.setText(inviteRuleText);
        } else {
            leftBack.setVisibility(View.VISIBLE);
            noLogin.setVisibility(View.GONE);
            hadInviter.setVisibility(View.GONE);
            hadInviteFriend.setVisibility(View.GONE);
            hadInviteFriend2.setVisibility(View.VISIBLE);
            promtInvite.setVisibility(View.VISIBLE);

            TextView countText = (TextView) findViewById(R.id.invite_count);
            ImageView avatar = (ImageView) findViewById(R.id.invitefriend_avatar);
            TextView username = (TextView) findViewById(R.id.invitefriend_name);

            UserInfo2 ui = appSession.getUserInfo(hostActivity);
            ImageLoader.displayImage(ui.getAvatar(), avatar,
                    ImageLoader.STYLE_AVATAR,
                    Integer.valueOf(0));
            username.setText(ui.getNickName());
            countText.setText(getString(R.string.promt_invite1,
                    invitation.getInvitationCount(),
                    invitation.getInvitationCoin()));
        }
        // True only in the three logged-in branches, so only those get the code, reward text and
        // share buttons.
        if(promtInvite.getVisibility() == View.VISIBLE) {
            ImageView arrow = (ImageView) findViewById(R.id.arrow_extend);
            findViewById(R.id.arrow_layout).setOnClickListener(
                    new ToggleVisibilityClickListener(this, leftBack, arrow));
            // The arrow points up when the panel is expanded and down when it is collapsed; the
            // toggle listener gets both views so it can keep them in step.
            if(leftBack.getVisibility() == View.VISIBLE) {
                arrow.setImageResource(R.drawable.ib_arrow_up);
            } else {
                arrow.setImageResource(R.drawable.ib_arrow_down);
            }
            TextView inviteCode = (TextView) findViewById(R.id.inviter_code);
            TextView coinText = (TextView) findViewById(R.id.invitecode_gainreward_txt2);
            inviteCode.setText(invitation.getCode());
            SpannableString rewardRuleText = new SpannableString(getString(R.string.invitecode_gainreward_txt2, invitation.getInvitationRuleCoin()));
            // The red span runs from 17 to 21 plus the coin string's length; for "50" that is 17
            // to 23, six characters. The formatted text must reach that end index.
            rewardRuleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.holo_red)), 17, 21 + invitation.getInvitationRuleCoin().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coinText.setText(rewardRuleText);

            findViewById(R.id.sharetosms).setOnClickListener(new SmsShareClickListener(this, invitation));
            findViewById(R.id.sharetoemail).setOnClickListener(new EmailShareClickListener(this, invitation));
            findViewById(R.id.sharetofavorite).setOnClickListener(new FavoriteShareClickListener(this));
            findViewById(R.id.sharetoweibo).setOnClickListener(new WeiboShareClickListener(this));
            findViewById(R.id.sharetoqqzone).setOnClickListener(new QqShareClickListener(this));
            findViewById(R.id.sharetowechatsession).setOnClickListener(new SessionShareClickListener(this));
            findViewById(R.id.sharetowechattimeline).setOnClickListener(new TimelineShareClickListener(this));
        }
        // Runs in every branch, so the help icon and its label always get the current invitation.
        setIconButton(new ItemInfoClickListener(this, invitation), R.drawable.cell_bg_blue);
        ((TextView) findViewById(R.id.tv_title_back_word)).setText(R.string.ctl_nqz_help);
    }
}
