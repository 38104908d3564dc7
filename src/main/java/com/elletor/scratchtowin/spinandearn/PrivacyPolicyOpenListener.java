/*
 * Click handler that opens the address in the adcoich_privacy_policy string resource in an app
 * that handles ACTION_VIEW for it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyOpenListener implements View.OnClickListener {
    final Start_Activity activity;

    PrivacyPolicyOpenListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Every exception, for example no app able to view the link, is caught and ignored, so
            // the click then does nothing.
            Uri link = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
