/*
 * Builds a Snackbar that keeps its built-in text and action invisible and shows an inflated custom
 * view with the given text and a close button. The view is inset by side margins on a translucent
 * background. Tapping anywhere on it dismisses it, and the caller still has to call show().
 */
package lt.garlenor.vat.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import lt.garlenor.vat.R

object CustomSnackbar {

    fun create(root: View, text: String): Snackbar {
        return Snackbar.make(root, "", Snackbar.LENGTH_INDEFINITE).apply {
            val layout = view as Snackbar.SnackbarLayout
            layout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
            layout.findViewById<TextView>(R.id.snackbar_action).visibility = View.INVISIBLE

            // This cast assumes the parent chosen by Snackbar.make yields
            // FrameLayout.LayoutParams; any other type fails here.
            val params =
                layout.layoutParams as FrameLayout.LayoutParams
            val margin = root.context.resources.getDimension(R.dimen.inner_layout_side_margin).toInt()
            params.setMargins(margin, 0, margin, 0)
            layout.layoutParams = params

            layout.setBackgroundColor(ContextCompat.getColor(root.context, R.color.blackBgTransparent))

            // The view is inflated without a parent, so its root layout attributes are dropped and
            // addView applies defaults.
            val view = LayoutInflater.from(root.context).inflate(R.layout.custom_snackbar, null)
            view.setOnClickListener { dismiss() }
            view.findViewById<ImageButton>(R.id.close)
                .setOnClickListener { dismiss() }

            view.findViewById<TextView>(R.id.text).text = text
            layout.addView(view)
            // Replaces LENGTH_INDEFINITE with 10000 ms, so the snackbar hides after ten seconds
            // unless it is tapped first.
            duration = 10000
        }
    }

}
