@file:JvmName("UtmTags")

package com.brirolor.diadoc.presentation.extensions

import android.net.Uri
import com.brirolor.diadoc.domain.model.document.filter.UtmContentTypeNames

/**
 * Marks a link opened from the app with UTM tags, so the site can tell which place in the app the
 * visit came from: [contentType] is the UtmContentTypeNames code of that place (1 onboarding … 6
 * settings menu).
 */
fun addUtmTags(url: String, contentType: Int): String =
    Uri.parse(url).buildUpon()
        .appendQueryParameter("utm_source", "mobile_app")
        .appendQueryParameter("utm_medium", "android")
        .appendQueryParameter("utm_content", UtmContentTypeNames.getValue(contentType))
        .build()
        .toString()
