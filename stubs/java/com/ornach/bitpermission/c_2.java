// Stand-in for the BitPermission library's result callback, under the name the app implements
// (c_2): a() when every asked permission is granted, a(denied) with the ones refused otherwise.
package com.ornach.bitpermission;

import java.util.ArrayList;

public interface c_2 {
    void a();

    void a(ArrayList<String> deniedPermissions);
}
