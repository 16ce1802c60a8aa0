package lt.garlenor.vat.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import lt.garlenor.vat.model.`object`.ImageType

/**
 * Turns a photo picked from the library into a local JPEG file, as a camera photo is stored, so
 * both upload the same way. The file is named after the image type.
 */
class PhotoPicker(private val context: Context?, private val imageType: ImageType) {

    /**
     * Returns the path of the stored copy, or null when the picked content is not a readable
     * image.
     */
    fun onPhotoPicked(data: Intent): String? {
        val uri = data.data ?: return null
        val resolver = context?.contentResolver ?: return null
        return try {
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            CacheManager.save(context, bitmap, imageType.value.lowercase())
        } catch (e: Exception) {
            Lg.exception(e)
            null
        }
    }
}
