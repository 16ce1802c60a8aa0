/*
 * Validates a partner code through NetworkService and reports the outcome as one-shot
 * PartnerCodeAction events. On success the code is stored in Preferences as the sign-up id, and
 * then Success is sent. On failure, Error is sent with the API message. skip records in
 * Preferences that the screen was shown and sends Skip.
 */
package lt.garlenor.vat.vm

import android.app.Application
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.model.request.ValidatePartnerCodeRequest
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.CallbackWithoutResponse

class SignUpIdVM(application: Application) : AVM(application) {

    // Actions
    private val _action = SingleLiveEvent<PartnerCodeAction>()
    val action: SingleLiveEvent<PartnerCodeAction> = _action

    // ----------------------------------
    // Data Calls
    // ----------------------------------
    fun submitPartnerCode(partnerCode: String) {
        showProgress(true)

        disposables += NetworkService.validatePartnerCode(ValidatePartnerCodeRequest(partnerCode))
            .subscribeWith(object : CallbackWithoutResponse(true) {
                override fun onSuccess() {
                    // The id is saved before Success is sent, so an observer that reacts to
                    // Success can already read it.
                    Preferences.setSignUpId(context, partnerCode)
                    _action.sendAction(PartnerCodeAction.Success)
                }

                override fun onFailure(apiError: ApiError) {
                    _action.sendAction(PartnerCodeAction.Error(apiError.errorMessage))
                }

                override fun onComplete() {
                    // Hides the progress that was shown at submit once the callback completes.
                    showProgress(false)
                }
            })
    }

    fun skip() {
        Preferences.setSignUpIdShowed(context)
        _action.sendAction(PartnerCodeAction.Skip)
    }
}
