// Stand-in for kotlin-permissions: told the outcome of a permission request, with the permissions concerned.
package com.kotlinpermissions;

import java.util.List;

public interface ResponsePermissionCallback {
    void onResult(List<String> permissionResult);
}
