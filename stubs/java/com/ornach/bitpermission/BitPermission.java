// Stand-in for the BitPermission library's request: BitPermission.with(context) gives the Builder,
// whose setPermissionListener sets the callback, setPermissions adds permissions and build() builds
// the BitPermission; request() runs it. Granted permissions are answered at once; otherwise a headless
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

public class BitPermission {
    final Context context;
    final PermissionListener listener;
    final ArrayList<String> permissions;

    BitPermission(Context context, PermissionListener listener, ArrayList<String> permissions) {
        this.context = context;
        this.listener = listener;
        this.permissions = permissions;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void request() {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
        } else if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.listener = listener;
            f.asked = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(f, "bitpermission").commitAllowingStateLoss();
        } else if (listener != null) {
            listener.onPermissionDenied(missing);
        }
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private final ArrayList<String> permissions = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            java.util.Collections.addAll(this.permissions, permissions);
            return this;
        }

        public BitPermission build() {
            return new BitPermission(context, listener, permissions);
        }
    }

    /** Asks for the missing permissions and passes the answer on, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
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
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
