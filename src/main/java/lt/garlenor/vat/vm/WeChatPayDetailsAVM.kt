/*
 * Loads the user for a payment-details screen and submits edits to that user. loadInfo posts a
 * user to the user LiveData. It posts the server's copy when online and the fetch succeeds, and
 * the locally stored one otherwise. updateUser builds an update request from the current user,
 * overwrites the five edited fields and sends it. It then stores the returned user locally and
 * emits one WeChatSubmit through submitResponse. Both calls switch progress on at the start.
 * Progress goes off in the request's onComplete, or at once when offline.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.jobs.UserUpdateJob
import lt.garlenor.vat.model.`object`.User
import lt.garlenor.vat.model.request.getUpdateRequest
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.response.GetClientResponse
import lt.garlenor.vat.utils.Utils

class WeChatPayDetailsAVM(app: Application) : AVM(app) {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    private val _submitResponse = SingleLiveEvent<WeChatSubmit>()
    val submitResponse: SingleLiveEvent<WeChatSubmit>
        get() = _submitResponse

    fun loadInfo() {
        showProgress(true)
        if (Utils.isNetworkAvailable(context)) {
            // The stored user is posted only when this fetch fails, so the screen still shows
            // cached data.
            disposables += NetworkService.getClient().subscribeWith(object : Callback<GetClientResponse>(true) {
                override fun onSuccess(response: GetClientResponse) {
                    _user.postValue(response.user)
                }

                override fun onFailure(apiError: ApiError) {
                    _user.postValue(UserInfo.getUser(context))
                    Log.e(UserUpdateJob.TAG, "Failed to update user info - $apiError")
                }

                override fun onComplete() {
                    showProgress(false)
                }

            })
        } else {
            // No request is made on this path, so progress has to be switched off here.
            _user.postValue(UserInfo.getUser(context))
            showProgress(false)
        }
    }

    fun updateUser(weChatPaymentId: String, firstName: String, lastName: String,
                   passportNumber: String, countryCode: String) {

        showProgress(true)

        // Until loadInfo has delivered a user (postValue is asynchronous, and the server fetch may
        // still be pending) the stored user is used, as loadInfo falls back to it.
        val user = user.value ?: UserInfo.getUser(context)!!
        // The request starts from the current user, so fields not edited here keep their values,
        // and countryCode goes into nationality. The !! above requires a stored user whenever none
        // has been loaded.
        val request = user.getUpdateRequest().apply {
            this.weChatPaymentId = weChatPaymentId
            this.firstName = firstName
            this.lastName = lastName
            this.passportNumber = passportNumber
            nationality = countryCode
        }

        disposables += NetworkService.updateClient(request).subscribeWith(object : Callback<GetClientResponse>(true) {
            override fun onSuccess(response: GetClientResponse) {
                // The local copy is replaced before Success is sent, so a receiver reading
                // UserInfo sees the new data.
                UserInfo.setUser(context, response.user)
                _submitResponse.sendAction(WeChatSubmit.Success)
            }

            override fun onFailure(apiError: ApiError) {
                _submitResponse.sendAction(WeChatSubmit.Error(apiError.errorMessage))
            }

            override fun onComplete() {
                showProgress(false)
            }
        })

    }
}
