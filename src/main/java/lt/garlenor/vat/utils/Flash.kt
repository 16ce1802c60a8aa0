package lt.garlenor.vat.utils

import androidx.annotation.DrawableRes
import lt.garlenor.vat.R

/**
 * Camera flash modes in the order the flash button cycles through them, each with its icon.
 */
enum class Flash(@DrawableRes val image: Int) {
    AUTO(R.drawable.ic_flash_auto),
    ON(R.drawable.ic_flash_on),
    OFF(R.drawable.ic_flash_off);

    fun next(): Flash {
        return values()[(ordinal + 1) % values().size]
    }
}
