package lt.garlenor.vat.model.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One page of the "how it works" pager: resource ids of its title, text, button label and
 * illustration. Serializable so it can travel in the page fragment's arguments.
 */
data class HowItWorksPage(
        @StringRes val title: Int,
        @StringRes val text: Int,
        @StringRes val button: Int,
        @DrawableRes val image: Int
) : Serializable
