/*
 * Wraps the two TransferwiseRepository endpoints in the same chain as NetworkService: a new Api
 * client per call, an implementation from create, the subscription on the io scheduler and results
 * on the Android main thread.
 */
package lt.garlenor.vat.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import lt.garlenor.vat.network.helper.Response
import lt.garlenor.vat.network.request.BankPayoutRequest
import lt.garlenor.vat.network.request.RequiredFieldsRequest
import lt.garlenor.vat.network.response.GetReceiptsResponse
import lt.garlenor.vat.network.response.TransferwiseResponse

object TransferwiseService {
    /**
     * Both methods here use getClient(), never getUnauthorizedClient().
     */
    fun getRequiredFields(request: RequiredFieldsRequest): Observable<Response<TransferwiseResponse>>{
        return Api().getClient().create(TransferwiseRepository::class.java).getRequiredFields(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun requestPayout(request: BankPayoutRequest): Observable<Response<GetReceiptsResponse>>{
        return Api().getClient().create(TransferwiseRepository::class.java).requestPayout(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
