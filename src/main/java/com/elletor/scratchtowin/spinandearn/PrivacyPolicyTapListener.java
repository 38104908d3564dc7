/*
 * Click handler that launches an ACTION_VIEW intent for the privacy policy address read from the
 * adcoich_privacy_policy string resource.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyTapListener implements View.OnClickListener {
    final Start_Activity activity;

    PrivacyPolicyTapListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Every exception, for example no app able to view the link, is caught and ignored, so
            // the tap then does nothing.
            Uri link = Uri.parse(activity.getResources().getString(R.string.adcoich_privacy_policy));
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
