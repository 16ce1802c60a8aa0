/*
 * Helpers for map screens. They give the straight-line distance between two LatLng points and a
 * camera position for showing a point. They also draw a text label onto a marker bitmap and build
 * ACTION_VIEW intents that show a point or give walking directions to it.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import lt.garlenor.vat.extension.px

object MapUtils {

    fun distanceBetween(location1: LatLng, location2: LatLng): Float {
        // Location.distanceBetween writes the distance in metres into results[0]. A one-slot array
        // asks for the distance only, without bearings.
        val results = FloatArray(1)
        Location.distanceBetween(location1.latitude,
                location1.longitude,
                location2.latitude,
                location2.longitude,
                results)
        return results[0]
    }

    fun getCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition.Builder()
                .target(LatLng(
                        latLng.latitude + 0.002,
                        latLng.longitude
                ))
                .zoom(14f)
                .build()
    }

    fun writeTextOnDrawable(context: Context, drawableId: Int, text: String): Bitmap {
        val bm = Utils.getBitmapFromVectorDrawable(context, drawableId)

        val tf = Typeface.create("Helvetica", Typeface.NORMAL)

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.YELLOW
        paint.typeface = tf
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 11.px(context).toFloat()

        /// bounds will store the rectangle that paint help create
        val bounds = Rect()

        paint.getTextBounds(text, 0, text.length, bounds)

        val canvas = Canvas(bm)

        // Shrink the text if it doesn't fit the marker
        if (bounds.width() >= canvas.width - 4) {
            // The bounds were measured at the 11 size. If the width comes within 4 pixels of the
            // bitmap width, the size drops to 7 once and is not measured again.
            paint.textSize = 7.px(context).toFloat()
        }

        // The baseline y is height/3 in integer division minus a third of (descent + ascent).
        // Ascent is negative, so height 90, ascent -21 and descent 6 give 30 + 5 = 35, which moves
        // the text lower.
        canvas.drawText(text, (canvas.width / 2 - 2).toFloat(), // 2 is for regulating the x value
                (canvas.height / 3 - (paint.descent() + paint.ascent()) / 3).toInt().toFloat(), paint)

        return bm
    }

    fun getLocationIntent(location: LatLng): Intent {
        var query = "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}"
        return Intent(Intent.ACTION_VIEW, Uri.parse(query))
    }

    fun getNavigationIntent(location: LatLng): Intent {
        var query = "https://www.google.com/maps/dir/?api=1&destination=${location.latitude}, " +
                "${location.longitude}&travelmode=walking"
        return Intent(Intent.ACTION_VIEW, Uri.parse(query))
    }
}
