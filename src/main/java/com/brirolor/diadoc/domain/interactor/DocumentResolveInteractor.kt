package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository

/**
 * Only documentInteractor is read, by DocumentResolveInteractorReloader; no operations here.
 */
class DocumentResolveInteractor(
    val documentInteractor: DocumentInteractor,
    val documentMessagePatchRepository: DocumentMessagePatchRepository
) {

}
