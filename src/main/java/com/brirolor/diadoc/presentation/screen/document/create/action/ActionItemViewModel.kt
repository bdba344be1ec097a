package com.brirolor.diadoc.presentation.screen.document.create.action

import java.io.Serializable

/**
 * One choosable creation action with its title.
 */
data class ActionItemViewModel(
    val title: String,
    val action: CreationAction
) : Serializable
