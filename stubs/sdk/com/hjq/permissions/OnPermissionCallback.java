// Stand-in for XXPermissions' OnPermissionCallback: the result of a runtime-permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** granted: the permissions granted; all: whether every requested one was. */
    void onGranted(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether one was refused for good. */
    void onDenied(List<String> denied, boolean never);
}
