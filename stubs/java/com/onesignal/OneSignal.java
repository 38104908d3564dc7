// Stand-in for the OneSignal push SDK's entry class: startInit(Context) starts the init builder,
// inFocusDisplaying picks how a notification shows while the app is open (the app asks for
// Notification), unsubscribeWhenNotificationsAreDisabled sets that flag, init() finishes the init.
// No push service is contacted; the settings are only kept.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenDisabled = set;
            return this;
        }

        /**
         * Does nothing; the real init registers the device with OneSignal for push.
         */
        public void init() {
        }
    }
}
