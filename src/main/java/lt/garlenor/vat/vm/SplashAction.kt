/*
 * Splash results: the next screen's intent, or data for an error dialog.
 */
package lt.garlenor.vat.vm

import android.content.Intent
import lt.garlenor.vat.fragment.dialog.QuestionDialogData

sealed class SplashAction {
    data class OpenNext(val intent: Intent) : SplashAction()
    data class Error(val data: QuestionDialogData) : SplashAction()
}
