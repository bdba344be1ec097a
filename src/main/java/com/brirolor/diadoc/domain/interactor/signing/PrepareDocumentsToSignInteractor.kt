package com.brirolor.diadoc.domain.interactor.signing

import com.brirolor.diadoc.data.repository.repos.dss.PrepareDocumentsToSignRepository
import com.brirolor.diadoc.domain.interactor.SessionInteractor

class PrepareDocumentsToSignInteractor(
        private val prepareDocumentsToSignRepository: PrepareDocumentsToSignRepository,
        private val sessionInteractor: SessionInteractor
)
