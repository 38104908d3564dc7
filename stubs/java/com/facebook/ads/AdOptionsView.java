// Stand-in for the Audience Network SDK's AdOptionsView: a small "Ad" label marking the ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        setText("Ad");
        setTextSize(10);
    }
}
