/*
 * Click handler owned by Start_Activity's Banner0Adapter. It reaches the activity through the
 * adapter and opens the first promoted app's store web page.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayStoreLinkClickListener0 implements View.OnClickListener {
    final Start_Activity.Banner0Adapter owner;

    PlayStoreLinkClickListener0(Start_Activity.Banner0Adapter owner) {
        this.owner = owner;
    }

    /**
     * Always opens the first app in appList, whichever view was tapped. An empty list makes get(0)
     * throw, and the tap does nothing.
     */
    public void onClick(View v) {
        try {
            // owner.activity's appList is read on each tap, so its current contents decide the
            // target.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(0).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            owner.activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
