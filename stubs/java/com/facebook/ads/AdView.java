// Stand-in for the Audience Network SDK's AdView (a banner). No network: loadAd() answers later on
// the main looper by showing a grey "Ad" placeholder of the asked height; until then it is empty.
// destroy() drops a load that has not answered yet.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The SDK fetches a banner over the network; here nothing is fetched and no listener is told.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                setBackgroundColor(Color.LTGRAY);
                setText("Ad");
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
