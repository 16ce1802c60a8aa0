/*
 * Encodes text as a QR code bitmap inside an RxJava Single, exposed as an Observable that emits
 * one bitmap or one error. No scheduler is set, so the encoding runs on whatever thread
 * subscribes.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.Single

object QrGenerator {

    val TAG: String = QrGenerator::class.java.simpleName

    fun generate(context: Context, qrText: String): Observable<Bitmap> {
        return Single.create<Bitmap> { emitter ->
            var bitmap: Bitmap? = null

            // Code QR
            val writer = QRCodeWriter()
            try {
                val displaymetrics = context.resources.displayMetrics
                val width = Utils.convertDpToPixels(displaymetrics, 200)
                val height = Utils.convertDpToPixels(displaymetrics, 170)
                // The request is 200 by 170 dp converted to pixels, but the bitmap takes its size
                // from the returned matrix.
                val bitMatrix = writer.encode(qrText, BarcodeFormat.QR_CODE, width, height)
                val bitmapWidth = bitMatrix.width
                val bitmapHeight = bitMatrix.height
                // RGB_565 has no alpha channel, and each matrix cell becomes a black or white
                // pixel.
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)

                for (i in 0 until bitmapWidth) {
                    for (j in 0 until bitmapHeight) {
                        bitmap!!.setPixel(i, j, if (bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
                    }
                }

            } catch (e: Exception) {
                Log.e(QrGenerator.TAG, e.message, e)
                emitter.onError(e)
                // Returning here keeps the code after the try from signalling a second time after
                // the error.
                return@create
            }

            if (bitmap != null) {
                emitter.onSuccess(bitmap)
            } else {
                emitter.onError(Throwable("Can't create QR code."))
            }
        }.toObservable()
    }
}
