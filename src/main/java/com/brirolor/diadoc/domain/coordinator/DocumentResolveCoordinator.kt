package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor

/**
 * The dependencies are public so that DocumentFetchAfterPatch and DenialPatchPoster can reach
 * them.
 */
class DocumentResolveCoordinator(
    val documentInteractor: DocumentInteractor,
    val documentResolveInteractor: DocumentResolveInteractor,
    val documentMessagePatchRepository: DocumentMessagePatchRepository
)
