/*
 * Decodes a QR code from the image referenced by an intent's data URI. The decoded text or an
 * error message is emitted once through qrResolveResponse, with progress shown for the whole
 * attempt. Receipts can also be forwarded to the repository for a later payout.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import java.util.ArrayList
import kotlinx.coroutines.launch
import lt.garlenor.vat.R
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.Utils

class WeChatPayAVM(app: Application) : AVM(app) {

    private val _qrResolveResponse = SingleLiveEvent<QrResolve>()
    val qrResolveResponse get() = _qrResolveResponse

    fun resolveQr(intent: Intent?) {
        launch {
            _progress.postValue(true)
            try {
                // A null intent is reported as unknown_error, while every decoding problem below
                // reports cant_resolve_qr.
                if (intent == null) {
                    _qrResolveResponse.sendAction(
                        QrResolve.Error(context.getString(R.string.unknown_error))
                    )
                } else {
                    val uri = intent.data
                    // Failures in loading the bitmap from the URI are caught below and end up as
                    // cant_resolve_qr.
                    val image = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    val code = Utils.getTextFromQrImage(image)
                    // A null result from the decoder is treated as an unreadable QR code.
                    if (code == null) {
                        _qrResolveResponse.sendAction(QrResolve.Error(context.getString(R.string.cant_resolve_qr)))
                    } else {
                        _qrResolveResponse.sendAction(QrResolve.Success(code))
                    }
                }
            } catch (e: Exception) {
                Lg.exception(e)
                _qrResolveResponse.sendAction(QrResolve.Error(context.getString(R.string.cant_resolve_qr)))
            } finally {
                // The finally block clears progress on every path, including the null-intent case
                // and caught exceptions.
                _progress.postValue(false)
            }
        }
    }

    /**
     * The caller's list is passed straight to the repository along with the context.
     */
    fun payoutLater(receiptNumbers: ArrayList<String>) {
        ReceiptRepository(context).payoutLater(receiptNumbers, context)
    }
}
