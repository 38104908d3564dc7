/*
 * Click handler that views the privacy policy address stored in the adcoich_privacy_policy string
 * resource through an ACTION_VIEW intent.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyLinkListener implements View.OnClickListener {
    final Start_Activity activity;

    PrivacyPolicyLinkListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Any exception, such as a missing resource or no app able to view the link, is
            // swallowed, and the tap then has no effect.
            Uri link = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
