/*
 * Produces the NavigateToChat side effect; store.chatManager is read each time the effect is
 * invoked, not when it is built.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

class SupportChatEffect(
    private val store: DocumentCreationStore
) : () -> DocumentCreationContract.SideEffect {
    override fun invoke(): DocumentCreationContract.SideEffect {
        return DocumentCreationContract.SideEffect.NavigateToChat(
            chatManager = store.chatManager
        )
    }
}
