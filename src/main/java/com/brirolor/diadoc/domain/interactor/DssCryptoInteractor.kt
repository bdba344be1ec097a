package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository

/**
 * Only holds dssCryptoRepository; it declares no operations of its own.
 */
class DssCryptoInteractor(
    val dssCryptoRepository: DssCryptoRepository
) {

}
