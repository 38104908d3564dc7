// Stand-in for the Audience Network SDK's NativeAdListener: AdListener plus the media callback that
// follows NativeAdBase.downloadMedia().
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
