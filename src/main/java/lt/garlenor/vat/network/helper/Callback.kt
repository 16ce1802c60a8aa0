/*
 * Observes Response emissions: an error status or null data is routed to onError, which builds an
 * ApiError via handleError and calls onFailure; otherwise onSuccess gets the data.
 */
package lt.garlenor.vat.network.helper

import io.reactivex.observers.DisposableObserver

abstract class Callback<T>(private val headless: Boolean = false) : DisposableObserver<Response<out T>>() {

    override fun onNext(response: Response<out T>) {
        val error = ErrorHandler.handleResponse(response, false)

        when (error) {

            null -> {
                // Non-null here, since handleResponse with false rejects null data.
                onSuccess(response.data!!)

                this.onComplete()
            }

            else -> onError(error)
        }
    }

    override fun onError(error: Throwable) {
        onFailure(ErrorHandler.handleError(error, this.headless))

        this.onComplete()
    }

    protected abstract fun onSuccess(response: T)

    protected abstract fun onFailure(apiError: ApiError)
}
