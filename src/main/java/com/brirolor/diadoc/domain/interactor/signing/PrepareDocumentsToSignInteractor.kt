/*
 * Bundles the repository for preparing documents to sign with the session interactor, exposing
 * both as public properties; it defines no methods.
 */
package com.brirolor.diadoc.domain.interactor.signing

import com.brirolor.diadoc.data.repository.repos.dss.PrepareDocumentsToSignRepository
import com.brirolor.diadoc.domain.interactor.SessionInteractor

class PrepareDocumentsToSignInteractor(
        val prepareDocumentsToSignRepository: PrepareDocumentsToSignRepository,
        val sessionInteractor: SessionInteractor
)
