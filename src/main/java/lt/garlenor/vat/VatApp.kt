/*
 * Sets up app-wide services at launch: Intercom, Crashlytics and Analytics collection, the default
 * Roboto font, the default Realm configuration and the job creator, and runs AppMigration last. A
 * static reference set in the constructor gives other code the base context. The locale from
 * LocaleUtil is applied to the base context and again on each configuration change.
 */
package lt.garlenor.vat

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.evernote.android.job.JobManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm
import io.realm.RealmConfiguration

import lt.garlenor.vat.jobs.JobCreator
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.utils.AppMigration
import lt.garlenor.vat.utils.IntercomHandler
import lt.garlenor.vat.utils.LocaleUtil

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class VatApp : Application() {

    companion object {
        private var instance: VatApp? = null
        /**
         * Throws if read before a VatApp has been constructed.
         */
        val context: Context
            get() = instance!!.baseContext

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    var user: User? = null

    override fun onCreate() {
        super.onCreate()

        IntercomHandler.init(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())
        initDB()
        JobManager.create(this).addJobCreator(JobCreator())

        AppMigration.migrate(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtil.setLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LocaleUtil.setLocale(this)
        super.onConfigurationChanged(newConfig)
    }

    private fun initDB() {
        Realm.init(this)
        // A stored schema older than Migration.VERSION is upgraded by Migration when a Realm
        // opens.
        val builder = RealmConfiguration.Builder()
                .schemaVersion(Migration.VERSION)
                .migration(Migration())
        Realm.setDefaultConfiguration(builder.build())
    }

    init {
        // Set in the constructor, so instance is non-null from the moment the application object
        // exists.
        instance = this
    }
}
