/*
 * Answers whether the app holds location permission by asking ContextCompat about each permission
 * name in turn.
 */
package lt.garlenor.vat.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsHelper {

    /**
     * True when the app may read the location, precise or approximate.
     */
    fun hasGpsPermissions(context: Context): Boolean {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * True only for PERMISSION_GRANTED; any other answer gives false.
     */
    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
