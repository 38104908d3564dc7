// Stand-in for the Audience Network SDK's AdSize: the banner size the app asks for (height in dp).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
