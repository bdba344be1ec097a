/*
 * Serializable, so the action can travel in fragment arguments.
 */
package com.brirolor.diadoc.presentation.screen.document.action

import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import java.io.Serializable

/**
 * The action the user chose on a document card, handed to the screen that carries it out. The
 * signing redirect learns the document's direction and sets [isOutgoing] before passing it on.
 */
data class DocumentActionContext(
    val action: DocumentAction,
    val documentKey: DocumentKey
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copy
     * starts with false again.
     */
    var isOutgoing: Boolean = false
}
