package lt.garlenor.vat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README), not a test of the app: starts the back-end stand-in, launches the app
 * as Android does and follows the screens it opens until they settle, then prints the screen in
 * front and the texts that it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity = Backend.launch()
        println("Opened: ${activity.javaClass.simpleName}")
        while (true) {
            val next = runCatching { Backend.nextStartedActivity() }.getOrNull() ?: break
            activity = Backend.start(next)
            println("Opened: ${activity.javaClass.simpleName}")
        }
        println("In front: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
