// Stand-in for the BitPermission library's request, under the names the app calls: b_2.a(context)
// gives the builder b_2.a_2, whose a(c_2) sets the callback, a(String) adds a permission and a()
// builds the b_2; b_2.a() runs it. Granted permissions are answered at once; otherwise a headless
// support Fragment added to the (FragmentActivity) context asks for them and gets the result, so
// the activity itself needs no code. A context that is not a FragmentActivity cannot be asked
// through, so the missing permissions are reported denied.
package com.ornach.bitpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class b_2 {
    final Context context;
    final c_2 listener;
    final ArrayList<String> permissions;

    b_2(Context context, c_2 listener, ArrayList<String> permissions) {
        this.context = context;
        this.listener = listener;
        this.permissions = permissions;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public void a() {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.a();
            }
        } else if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.listener = listener;
            f.asked = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(f, "bitpermission").commitAllowingStateLoss();
        } else if (listener != null) {
            listener.a(missing);
        }
    }

    public static class a_2 {
        private final Context context;
        private c_2 listener;
        private final ArrayList<String> permissions = new ArrayList<>();

        a_2(Context context) {
            this.context = context;
        }

        public a_2 a(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(String permission) {
            permissions.add(permission);
            return this;
        }

        public b_2 a() {
            return new b_2(context, listener, permissions);
        }
    }

    /** Asks for the missing permissions and passes the answer on, then removes itself. */
    public static class RequestFragment extends Fragment {
        c_2 listener;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Re-created by the system after the request's owner was gone: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(asked, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length == 0) {
                // The request was interrupted: nothing was granted.
                java.util.Collections.addAll(denied, asked);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            } else if (denied.isEmpty()) {
                listener.a();
            } else {
                listener.a(denied);
            }
        }
    }
}
