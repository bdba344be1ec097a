package com.brirolor.diadoc.presentation.extensions

import android.net.Uri
import com.brirolor.diadoc.domain.model.document.filter.UtmContentTypeNames

/**
 * This link marked as opened from the app, with [contentType] (a code of UtmContentTypeNames)
 * naming the place in the app it was opened from.
 */
fun String.addUtmTags(contentType: Int): String =
    Uri.parse(this).buildUpon()
        .appendQueryParameter("utm_source", "mobile_app")
        .appendQueryParameter("utm_medium", "android")
        .appendQueryParameter("utm_content", UtmContentTypeNames.getValue(contentType))
        .build()
        .toString()
