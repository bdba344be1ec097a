/*
 * Base settings for a filter field: callbacks for clicking it and for unsetting it.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

open class DocumentFilterFieldSetting(
    val clickHandler: () -> Unit,
    val unsetHandler: () -> Unit
)
