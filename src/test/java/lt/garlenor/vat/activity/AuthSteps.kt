package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import lt.garlenor.vat.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the sign-in, registration and sign-out tests share. */
object AuthSteps {
    /** Waits until the app starts a screen of [type], passing over the others it starts. */
    fun started(type: Class<out Activity>): Intent = Backend.until("${type.simpleName} was not started") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == type.name }
    }

    /** Taps the view [id] of [screen]; the looper then runs, as ButterKnife's tap debouncing needs. */
    fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
}
