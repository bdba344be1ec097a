/*
 * Builds styled texts for text views. One method parses an HTML string resource and swaps each
 * link for a click handler that routes through GlobalRouter; the other appends a grey secondary
 * part. The link clicks fire only when the text view has a movement method that dispatches
 * ClickableSpans.
 */
package com.brirolor.diadoc.presentation.common

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.brirolor.diadoc.navigation.GlobalRouter
import ru.brirolor.components.environment.ResourceProvider

/**
 * Builds texts with styled and clickable parts from plain strings and string resources.
 */
class ResourceSpannableDecorator(
    private val globalRouter: GlobalRouter,
    private val resourceProvider: ResourceProvider
) {

    /**
     * The string [resId] is HTML whose links name a tag of [urls] as their href, as
     * `<a href="dss_crypto_app_url">the app</a>`; each link opens the address of its tag (a href
     * that is no tag opens as it is).
     */
    fun decorateUrls(@StringRes resId: Int, urls: Map<String, String>): CharSequence {
        // Copied into a builder because the Spanned that fromHtml returns cannot have spans
        // removed or added.
        val text = SpannableStringBuilder(
            HtmlCompat.fromHtml(resourceProvider.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
        )
        // getSpans returns a new array, so removing and adding spans inside the loop does not
        // disturb the iteration.
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            // With urls holding "dss_crypto_app_url" to an address, a link with that href routes
            // to the address; any other href goes to the router unchanged.
            val url = urls[link.url] ?: link.url
            val start = text.getSpanStart(link)
            val end = text.getSpanEnd(link)
            // The URLSpan is removed so the tap reaches only the router's span, not URLSpan's own
            // opening of the address.
            text.removeSpan(link)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = globalRouter.navigateByUrl(url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /**
     * [text] followed by [secondary] in the secondary text colour, as "Бухгалтерия БУХ"; just
     * [text] when there is no secondary part.
     */
    fun decorateSecondaryText(text: String, secondary: String?): CharSequence {
        // A blank secondary part, as "  ", gives back [text] as it is, with no trailing space
        // added.
        if (secondary.isNullOrBlank()) return text
        // One space joins the two parts, so the coloured range starts at text.length + 1. For
        // "Бухгалтерия" (11 chars) and "БУХ", it covers indices 12 to 15.
        val result = SpannableString("$text $secondary")
        result.setSpan(
            ForegroundColorSpan(SECONDARY_TEXT_COLOR),
            text.length + 1, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }

    private companion object {
        /** Black at 54 % opacity, the theme's secondary text. */
        const val SECONDARY_TEXT_COLOR = 0x8A000000.toInt()
    }
}
