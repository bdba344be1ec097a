package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.extensions.formatDocumentSigner

class ShowInfoSignerReducer(
    private val certificate: Certificate?
) : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    /**
     * A null certificate gives an empty string rather than null, so signer is always a string
     * after this reducer runs.
     */
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(signer = certificate?.formatDocumentSigner() ?: "")
    }
}
