/*
 * Shows a non-cancelable alert saying camera permission is required. Its settings and cancel
 * buttons pass control back to the caller through the two callbacks.
 */
package lt.garlenor.vat.widget

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import lt.garlenor.vat.R

object PermissionsRequiredDialog {

    fun show(activity: Activity, positive: () -> Unit, negative: () -> Unit) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.error_no_camera_permission)
            .setMessage(R.string.camera_permission_required)
            .setPositiveButton(R.string.settings) { _, _ -> positive.invoke() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> negative.invoke() }
            .show()
    }
}
