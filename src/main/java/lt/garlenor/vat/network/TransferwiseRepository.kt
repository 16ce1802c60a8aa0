/*
 * Declares two POST endpoints that each serialize a request object as the body and emit a Response
 * wrapper; TransferwiseService creates the implementation.
 */
package lt.garlenor.vat.network

import io.reactivex.Observable

import lt.garlenor.vat.network.helper.Response
import lt.garlenor.vat.network.request.BankPayoutRequest
import lt.garlenor.vat.network.request.RequiredFieldsRequest
import lt.garlenor.vat.network.response.GetReceiptsResponse
import lt.garlenor.vat.network.response.TransferwiseResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TransferwiseRepository {
    @POST("/api/receipts/required-fields")
    fun getRequiredFields(@Body request: RequiredFieldsRequest): Observable<Response<TransferwiseResponse>>

    /**
     * Both paths start with "/", so Retrofit resolves them against the base URL's host root rather
     * than its path.
     */
    @POST("/api/receipts/payout-status/bank-account")
    fun requestPayout(@Body request: BankPayoutRequest): Observable<Response<GetReceiptsResponse>>
}
