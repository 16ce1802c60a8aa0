/*
 * Declares the Retrofit endpoints for receipts, the client profile, airports, currencies and
 * customs checks. Retrofit generates the implementation from these annotations against the client
 * built in Api. Each call returns an RxJava Observable of the app's Response wrapper around a
 * typed payload.
 */
package lt.garlenor.vat.network

import io.reactivex.Observable

import lt.garlenor.vat.model.`object`.Currency
import lt.garlenor.vat.model.`object`.customs.Airport
import lt.garlenor.vat.model.request.UpdateUserRequest
import lt.garlenor.vat.model.request.ValidatePartnerCodeRequest
import lt.garlenor.vat.network.helper.Response
import lt.garlenor.vat.network.request.AirportQrValidationRequest
import lt.garlenor.vat.network.request.AssignBlankReceiptRequest
import lt.garlenor.vat.network.request.CustomsCheckRequest
import lt.garlenor.vat.network.request.RefundAmountsRequest
import lt.garlenor.vat.network.response.AirportQrValidationResponse
import lt.garlenor.vat.network.response.CustomsCheckResponse
import lt.garlenor.vat.network.response.GetClientResponse
import lt.garlenor.vat.network.response.GetReceiptResponse
import lt.garlenor.vat.network.response.GetReceiptsForPrintResponse
import lt.garlenor.vat.network.response.GetReceiptsResponse
import lt.garlenor.vat.network.response.MediaUploadResponse
import lt.garlenor.vat.network.response.RefundAmountsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/". Retrofit resolves such paths from the host root, so any path segment
 * in the base URL is dropped.
 */
interface NetworkRepository {

    @POST("/api/receipts/assign-blank")
    fun assignBlankReceipt(@Body request: AssignBlankReceiptRequest): Observable<Response<GetReceiptResponse>>

    @GET("/api/client")
    fun getClient(): Observable<Response<GetClientResponse>>

    /**
     * The receipt number is substituted into the path and URL-encoded.
     */
    @GET("/api/receipts/{number}")
    fun getReceipt(@Path("number") receiptNumber: String): Observable<Response<GetReceiptResponse>>

    @GET("/api/receipts")
    fun getReceipts(): Observable<Response<GetReceiptsResponse>>

    @GET("/api/receipts/ready-for-print")
    fun getReceiptsForPrint(): Observable<Response<GetReceiptsForPrintResponse>>

    /**
     * Both arguments are sent as query parameters, updated_from and country.
     */
    @GET("/api/airport/list")
    fun getAirports(@Query("updated_from") updatedFrom: Int, @Query("country") country: String): Observable<Response<List<Airport>>>

    @GET("/api/settings/available-currencies")
    fun getCurrencies(): Observable<Response<List<Currency>>>

    /**
     * The refund amounts are computed from a request body, which is why this call uses POST rather
     * than GET.
     */
    @POST("/api/receipts/foreign-amounts")
    fun getRefundAmounts(@Body request: RefundAmountsRequest): Observable<Response<RefundAmountsResponse>>

    /**
     * A multipart upload: the image is sent as one part, and each map entry becomes a further part
     * named by its key.
     */
    @Multipart
    @POST("/api/receipts/{receiptNumber}/media/single-upload")
    fun uploadMedia(@Path("receiptNumber") receiptNumber: String,
                    @Part imagePart: MultipartBody.Part,
                    @PartMap bodyPart: HashMap<String, RequestBody>)
            : Observable<Response<MediaUploadResponse>>

    /**
     * The body is the UpdateClientRequest built by User.getUpdateRequest. The path is
     * "/api/clients", while getClient reads from "/api/client".
     */
    @PUT("/api/clients")
    fun updateClient(@Body request: UpdateUserRequest): Observable<Response<GetClientResponse>>

    /**
     * The payload type is Any, so callers can rely only on the wrapper's status and not on a typed
     * body.
     */
    @POST("/api/client/validate-partner-code")
    fun validatePartnerCode(@Body request: ValidatePartnerCodeRequest): Observable<Response<Any>>

    @POST("/api/airport/validate-qr")
    fun isAirportQrValid(@Body request: AirportQrValidationRequest): Observable<Response<AirportQrValidationResponse>>

    @POST("/api/receipts/customs-check")
    fun isCustomsCheckRequired(@Body request: CustomsCheckRequest): Observable<Response<CustomsCheckResponse>>

}
