/*
 * Same flow as Callback but for calls without a payload: handleResponse gets true, so null data
 * counts as success and onSuccess takes no argument; only an error status or a thrown error
 * reaches onFailure.
 */
package lt.garlenor.vat.network.helper

import io.reactivex.observers.DisposableObserver

abstract class CallbackWithoutResponse(private val headless: Boolean = false) : DisposableObserver<Response<out Any>>() {

    override fun onNext(response: Response<out Any>) {
        val error = ErrorHandler.handleResponse(response, true)

        when (error) {

            null -> {
                onSuccess()

                this.onComplete()
            }

            else -> onError(error)
        }
    }

    override fun onError(error: Throwable) {
        onFailure(ErrorHandler.handleError(error, this.headless))

        this.onComplete()
    }

    protected abstract fun onSuccess()

    protected abstract fun onFailure(apiError: ApiError)
}
