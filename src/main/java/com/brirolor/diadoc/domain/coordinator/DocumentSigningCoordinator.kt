package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.SignerDetailsInteractor
import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningInteractor

/**
 * Класс - координатор для управления сложными сценариями подписания документов.
 * Данный координатор использует логику [DocumentSigningInteractor].
 * **/
class DocumentSigningCoordinator(
    val certificateInteractor: CertificateInteractor,
    val signerDetailsInteractor: SignerDetailsInteractor,
    val documentSigningInteractor: DocumentSigningInteractor,
)
