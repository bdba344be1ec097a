/*
 * Turns an HTML fragment into plain text; null or blank input short-circuits to an empty string.
 */
package com.brirolor.diadoc.data.network.mapper

import android.os.Build
import android.text.Html
import ru.brirolor.core.extensions.normalize

class HtmlTextMapper {

    fun map(source: String?): String {
        if (source.isNullOrBlank()) {
            return ""
        }
        // Before API 24 the flags overload does not exist, hence the deprecated call.
        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source).toString()
        }
        return html.normalize()
    }
}
