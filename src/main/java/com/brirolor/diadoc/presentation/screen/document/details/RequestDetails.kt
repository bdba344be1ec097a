package com.brirolor.diadoc.presentation.screen.document.details

import com.brirolor.diadoc.domain.interactor.RequestStrategy

/**
 * How the card asks for its document.
 */
object RequestDetails {
    /** From the server, so that opening and refreshing the card show the document as it is now. */
    val default = RequestStrategy.REMOTE
}
