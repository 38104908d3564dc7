/*
 * Click handler that shows the privacy policy by viewing the address in the adcoich_privacy_policy
 * string resource with ACTION_VIEW.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyViewListener implements View.OnClickListener {
    final Start_Activity activity;

    PrivacyPolicyViewListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Any failure, such as a missing resource or no app for the link, is swallowed, so the
            // click then has no effect.
            Uri link = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
