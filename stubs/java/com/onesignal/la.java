// Stand-in for the OneSignal push SDK's entry class, under the name the app calls (la): la.g(Context)
// starts the init builder, a(la.l) picks how a notification shows (the app asks for Notification),
// a(boolean) sets a flag, a() finishes the init. No push service is contacted; the settings are
// only kept.
package com.onesignal;

import android.content.Context;

public class la {
    public enum l {
        Notification
    }

    public static a_2 g(Context context) {
        return new a_2();
    }

    public static class a_2 {
        l displayOption;
        boolean flag;

        public a_2 a(l option) {
            displayOption = option;
            return this;
        }

        public a_2 a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public void a() {
        }
    }
}
