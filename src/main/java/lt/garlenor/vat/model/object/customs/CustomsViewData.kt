/*
 * Serializable display copy of a Customs record plus address and distance, from which it derives
 * the map position, distance text, banner and gallery images.
 */
package lt.garlenor.vat.model.`object`.customs

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

data class CustomsViewData(
        val id: Int,
        val title: String,
        val phone: String?,
        val latitude: Double,
        val longitude: Double,
        val information: String?,
        val images: ArrayList<CustomsImage>,
        var distance: Float,
        var address: String
) : Serializable {

    val location: LatLng
        get() = LatLng(latitude, longitude)

    // Distance in metres below 1 km, otherwise in kilometres with one decimal
    val distanceTo: String
        get() = if(distance < 1000) String.format("%d m", distance.toInt()) else String.format("%.1f km", (distance / 1000))

    /**
     * URL of the first image typed exactly "BANNER", or null if none.
     */
    val banner: String?
        get() = images.indexOfFirst { it.type == "BANNER" }.takeIf { it > -1 }?.let { images[it].url }

    /**
     * Drops every BANNER image, including any beyond the first.
     */
    val galleryImages: List<CustomsImage>
        get() = images.filter { it.type != "BANNER" }
}
