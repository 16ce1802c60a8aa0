package lt.garlenor.vat.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Receipt photos are kept as JPEG files in a folder of the app's cache until they are uploaded.
 */
object CacheManager {

    private const val PHOTO_FOLDER = "photos"
    private const val JPEG_QUALITY = 90

    private fun photoFolder(context: Context): File {
        return File(context.cacheDir, PHOTO_FOLDER).apply { mkdirs() }
    }

    /**
     * Writes the bitmap to a new file, named with the prefix, and returns its path, or null if it
     * could not be written.
     */
    fun save(context: Context?, bitmap: Bitmap, prefix: String = "photo"): String? {
        if (context == null) return null
        val file = File(photoFolder(context), "${prefix}_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            file.absolutePath
        } catch (e: Exception) {
            Lg.exception(e)
            file.delete()
            null
        }
    }

    /**
     * Deletes the stored photos on a background thread.
     */
    fun trimCacheInBackground(context: Context) {
        val folder = photoFolder(context.applicationContext)
        Thread {
            folder.listFiles()?.forEach { it.delete() }
        }.start()
    }
}
