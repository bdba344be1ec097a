/*
 * Only exposes the signer details repository to its users.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepository

class SignerDetailsInteractor(
    val signerDetailsRepository: SignerDetailsRepository
)
