/*
 * Exposes each backend call as an RxJava Observable of a Response wrapper. Each method builds a
 * new Api instance, gets a client from it, creates a NetworkRepository implementation with create,
 * calls the matching endpoint and applies schedulers. Nothing is cached between calls. Most
 * methods subscribe on the io scheduler and deliver on the Android main thread, so subscribers may
 * touch views directly. uploadMedia is the only method that does work before the call: it turns a
 * local image path and its metadata into multipart parts.
 */
package lt.garlenor.vat.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import lt.garlenor.vat.Config
import lt.garlenor.vat.model.`object`.Currency
import lt.garlenor.vat.model.`object`.customs.Airport
import lt.garlenor.vat.model.request.UpdateUserRequest
import lt.garlenor.vat.model.request.ValidatePartnerCodeRequest
import lt.garlenor.vat.network.helper.Response
import lt.garlenor.vat.network.request.AirportQrValidationRequest
import lt.garlenor.vat.network.request.AirportsRequest
import lt.garlenor.vat.network.request.AssignBlankReceiptRequest
import lt.garlenor.vat.network.request.CustomsCheckRequest
import lt.garlenor.vat.network.request.MediaUploadRequest
import lt.garlenor.vat.network.request.RefundAmountsRequest
import lt.garlenor.vat.network.response.AirportQrValidationResponse
import lt.garlenor.vat.network.response.CustomsCheckResponse
import lt.garlenor.vat.network.response.GetClientResponse
import lt.garlenor.vat.network.response.GetReceiptResponse
import lt.garlenor.vat.network.response.GetReceiptsForPrintResponse
import lt.garlenor.vat.network.response.GetReceiptsResponse
import lt.garlenor.vat.network.response.MediaUploadResponse
import lt.garlenor.vat.network.response.RefundAmountsResponse
import lt.garlenor.vat.utils.Utils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * A stateless singleton: every method starts from a new Api(), so no client or proxy is held
 * between calls.
 */
object NetworkService {
    fun getClient(): Observable<Response<GetClientResponse>>{
        // subscribeOn moves the upstream subscription onto the io pool, and observeOn hands each
        // emitted Response and terminal event to the main thread; the other methods repeat this
        // chain.
        return Api().getClient().create(NetworkRepository::class.java).getClient().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun updateClient(request: UpdateUserRequest): Observable<Response<GetClientResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).updateClient(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun getReceipt(receiptNumber: String): Observable<Response<GetReceiptResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).getReceipt(receiptNumber).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun getReceipts(): Observable<Response<GetReceiptsResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).getReceipts().subscribeOn(Schedulers.io())
    }

    fun getReceiptsForPrint(): Observable<Response<GetReceiptsForPrintResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).getReceiptsForPrint().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun isCustomsCheckRequired(request: CustomsCheckRequest): Observable<Response<CustomsCheckResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).isCustomsCheckRequired(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun uploadMedia(request: MediaUploadRequest): Observable<Response<MediaUploadResponse>>{

        // The file is not opened here, because OkHttp reads it only when the request body is
        // written. A missing or unreadable path therefore fails when the request is sent, not in
        // this method.
        val file = File(request.imagePath)
        // create RequestBody instance from file
        val requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)

        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // The metadata travels as separate text/plain parts. imageType contributes its value
        // property, and dateTime is turned into a string by Utils.formatDate with
        // Config.SERVER_TIME_FORMAT.
        val imageType = RequestBody.create(MediaType.parse("text/plain"), request.imageType.value)
        val dateTime= RequestBody.create(MediaType.parse("text/plain"), Utils.formatDate(request.dateTime, Config.SERVER_TIME_FORMAT))

        // Pairs each text part with its key; sending another text field means adding another entry
        // here.
        val optionalRequestBodies = hashMapOf(
                Pair("image_type", imageType),
                Pair("app_received_information_at", dateTime)
        )

        // The receipt number is passed as its own argument, apart from the image part and the map.
        return Api().getClient().create(NetworkRepository::class.java).uploadMedia(request.receiptNumber, body, optionalRequestBodies).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun isAirportQrValid(request: AirportQrValidationRequest): Observable<Response<AirportQrValidationResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).isAirportQrValid(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun assignBlankReceipt(request: AssignBlankReceiptRequest): Observable<Response<GetReceiptResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).assignBlankReceipt(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun getRefundAmounts(request: RefundAmountsRequest): Observable<Response<RefundAmountsResponse>>{
        return Api().getClient().create(NetworkRepository::class.java).getRefundAmounts(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    /**
     * Only updatedFrom and country are taken from the request, as separate arguments; the emitted
     * body is the airport list itself.
     */
    fun getAirports(request: AirportsRequest): Observable<Response<List<Airport>>>{
        return Api().getClient().create(NetworkRepository::class.java).getAirports(request.updatedFrom, request.country).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    /**
     * This method and getCurrencies are the only ones here that use getUnauthorizedClient()
     * instead of getClient(). The body type is Any, so callers get no typed payload.
     */
    fun validatePartnerCode(request: ValidatePartnerCodeRequest): Observable<Response<Any>>{
        return Api().getUnauthorizedClient().create(NetworkRepository::class.java).validatePartnerCode(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }

    fun getCurrencies(): Observable<Response<List<Currency>>>{
        return Api().getUnauthorizedClient().create(NetworkRepository::class.java).getCurrencies().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
    }
}
