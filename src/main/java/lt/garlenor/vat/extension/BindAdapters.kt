/*
 * Data-binding adapters that push bound values into views: formatted text, HTML, visibility,
 * tints, RecyclerView decorations and animators, and remote images via Glide. @JvmStatic lets
 * generated binding code call each one as a static method. Each adapter acts alone and keeps no
 * state of its own, so whatever an earlier binding set lives only in the view.
 */
package lt.garlenor.vat.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.Editable
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import lt.garlenor.vat.R
import lt.garlenor.vat.utils.Country
import lt.garlenor.vat.utils.DividerItemDecoration
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.utils.VerticalSpaceItemDecoration

import org.xml.sax.XMLReader

object BindAdapters {

    /**
     * Spacing is converted with toPx before it reaches the decoration.
     */
    @BindingAdapter("spacing")
    @JvmStatic
    fun addSpacing(recycler: RecyclerView, spacing: Int) {
        recycler.addItemDecoration(VerticalSpaceItemDecoration(spacing.toPx()))
    }

    @BindingAdapter("duration")
    @JvmStatic
    fun bindDuration(textView: TextView, duration: Int) {
        textView.text = (Utils.formatDuration(duration))
    }

    /**
     * A null value returns early and leaves the current page; otherwise the fragment is wrapped in
     * a page that declares the Nunito font and body style.
     */
    @BindingAdapter("html")
    @JvmStatic
    fun bindHtml(webView: WebView, html: String?) {
        if (html == null) return

        val finalHtml = """
            <html>
            <head>
            <style type="text/css">
            @font-face {
                font-family: Nunito;
                src: url("fonts/Nunito.ttf")
            }
            body {
                font-family: Nunito;
                font-size: 14;
                text-align: justify;
                color: rgb(52, 50, 51);
            }
            </style>
            </head>
            <body>
            $html</body>
            </html>
        """.trimIndent()

        // The asset base URL lets the relative path fonts/Nunito.ttf resolve inside the app's
        // assets.
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            finalHtml,
            "text/html",
            "UTF-8",
            null
        )
    }

    @BindingAdapter("html")
    @JvmStatic
    fun bindHtml(textView: TextView, html: String?) {
        if (html == null) return

        // Renders list items as bulleted lines, since Html does not handle <ul>/<li> on older APIs
        class UlTagHandler : Html.TagHandler {
            /**
             * Html calls this only for tags it does not handle: an opening li starts a
             * tab-indented bullet line and a closing ul adds a break, so <ul><li>A</li></ul> gives
             * newline, tab, bullet, A, newline.
             */
            override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
                if (tag == "ul" && !opening) output.append("\n")
                if (tag == "li" && opening) output.append("\n\t\u2022")
            }
        }

        // API 24 and up use compact mode, which separates block elements with single line breaks.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, UlTagHandler())
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, null, UlTagHandler())
        }
    }

    @BindingAdapter("endsIn")
    @JvmStatic
    fun bindEndsIn(textView: TextView, duration: Int) {
        textView.text = "${textView.context.getString(R.string.shop_locator_ends_in)} ${Utils.formatDuration(duration)}"
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) {
        // GONE frees the view's layout space, whereas bindInvisible keeps that space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisible")
    @JvmStatic
    fun bindInvisible(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }


    @BindingAdapter("tintDrawableLeft")
    @JvmStatic
    fun tintDrawableLeft(textView: TextView, color: Int) {
        // Tints every compound drawable that is set, not just the left one; SRC_IN keeps each
        // drawable's alpha but takes the bound colour.
        textView.compoundDrawables.forEach {
            it?.apply {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }


    @BindingAdapter("topDivider", "bottomDivider", "dividerColor", requireAll = false)
    @JvmStatic
    fun bindDivider(
        list: RecyclerView, topDivider: Boolean = false, bottomDivider: Boolean = false,
        dividerColor: Int = R.color.colorDisabled
    ) {
        // With requireAll false the binding also fires when only some of the three attributes are
        // set.
        list.context.let { DividerItemDecoration(it, topDivider, bottomDivider, dividerColor) }
            .run(list::addItemDecoration)
    }

    @BindingAdapter("defaultAnimator")
    @JvmStatic
    fun bindDefaultAnimator(list: RecyclerView, defaultAnimator: Boolean) {
        // Null disables item change animations.
        list.itemAnimator = if (defaultAnimator) DefaultItemAnimator() else null
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, url: String?) {
        // Accent-coloured spinner, started at once, shown while the image loads.
        val circularProgressDrawable = CircularProgressDrawable(imageView.context).apply {
            strokeWidth = 8f
            centerRadius = 48f
            setColorSchemeColors(ContextCompat.getColor(imageView.context, R.color.colorAccent))
            start()
        }

        // Error covers a failed load and fallback covers a null url, both showing the locator
        // placeholder.
        val options = RequestOptions()
            .placeholder(circularProgressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.locator_placeholder)
            .fallback(R.drawable.locator_placeholder)

        // into replaces any earlier request on this view, so recycled rows do not show stale
        // images.
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    @BindingAdapter("countryByCode")
    @JvmStatic
    fun bindCountryNameByCode(textView: TextView, countryCode: String?) {
        // A null code is looked up as an empty string, and a missing name becomes empty text.
        textView.text = Country.getCountryName(countryCode ?: "") ?: ""
    }
}
