package com.brirolor.diadoc.presentation.screen.document.create.action

import java.io.Serializable

/**
 * The actions the action sheet offers, under its title.
 */
data class DocumentCreationActionContext(
    val title: String,
    val actions: List<ActionItemViewModel>
) : Serializable
