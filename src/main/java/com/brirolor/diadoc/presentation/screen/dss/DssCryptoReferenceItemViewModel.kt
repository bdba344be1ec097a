/*
 * Holds a reference item's title and content, with observable expanded state for binding.
 */
package com.brirolor.diadoc.presentation.screen.dss

import androidx.databinding.ObservableBoolean

class DssCryptoReferenceItemViewModel(
    val title: String,
    val content: CharSequence,
    val isExpanded: ObservableBoolean
)
