package lt.garlenor.vat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import butterknife.internal.DebouncingOnClickListener
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URI
import java.time.Duration

/** The back-end stand-in, started once on the port of the app's one setting, vat.backend. */
object Backend {
    val server: StubServer by lazy { StubServer(URI(System.getProperty("vat.backend")).port).start() }

    /** Runs the main looper, while the app's requests go out on their threads, until [done] gives a value. */
    fun <T : Any> until(failure: String, done: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError(failure)
    }

    /** Waits as [until] does for the next screen that the app starts. */
    fun nextStartedActivity(): Intent =
        until("no screen was started") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Launches the app as Android does: the MAIN/LAUNCHER activity of the manifest. */
    fun launch(): Activity {
        server
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return start(main.setClassName(context, context.packageManager.resolveActivity(main, 0)!!.activityInfo.name))
    }

    private var application: Any? = null

    /**
     * Builds the screen of [intent]. The first screen of a test also gets a new default EventBus, as a new process would:
     * Robolectric drops the main looper's queue between tests, and with it any main-thread delivery EventBus had pending,
     * which would leave that bus waiting for it for the rest of the run. For the same reason taps are let through again:
     * ButterKnife's tap debouncing re-enables taps with a main-looper message.
     */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        if (RuntimeEnvironment.getApplication() !== application) {
            application = RuntimeEnvironment.getApplication()
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
