package lt.garlenor.vat.utils

import android.content.Context
import android.util.Log

import com.evernote.android.job.JobManager

import lt.garlenor.vat.Preferences

/**
 * Runs one-time migrations based on the last build number the app was migrated to.
 */
object AppMigration {
    val TAG: String = AppMigration::class.java.simpleName
    private const val cancelSync = 92

    @JvmStatic
    fun migrate(context: Context) {

        val last = Preferences.getLastMigrationBuild(context)

        // Effectively last <= 92, since that already implies last < 129. Cancels every scheduled
        // job tagged "SyncJob".
        if (last < 129 && last <= cancelSync) {
            Log.i(TAG, "Sync JOB cancelled")
            JobManager.instance().cancelAllForTag("SyncJob")
        }

        // Storing 129 means the cancel above runs at most once per install.
        Preferences.setLastMigrationBuild(context, 129)
    }
}
