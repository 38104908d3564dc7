// Stand-in for the BitPermission library's result callback: onPermissionGranted() when every asked
// permission is granted, onPermissionDenied(denied) with the ones refused otherwise.
package com.ornach.bitpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
