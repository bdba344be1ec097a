/*
 * Starts the DSS operation for informal signing, built like the approving variant but with 3 as
 * the last argument of OperationStartSource.Document.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.presentation.model.OperationStartSource

internal fun DocumentSigningCoordinator.createInformalSigningStartSource(
    key: DocumentKey,
    signingInitInfo: InitialSigningInfo
) = documentSigningInteractor.createOperationStartSource(
    OperationStartSource.Document(key, signingInitInfo.certificate.thumbprint, 3)
)
