/*
 * Sets the accent colour once in init, so every instance, whether created in code or from XML,
 * starts with it; a later setColorSchemeResources call replaces it.
 */
package com.brirolor.diadoc.presentation.common

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirolor.diadoc2.R

/**
 * Pull-to-refresh with the app's accent colour on the spinner.
 */
class FancyRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorAccent)
    }
}
