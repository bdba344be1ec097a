/*
 * Maps extended signer details from the API to their domain form as an RxJava Function.
 */
package com.brirolor.diadoc.data.repository.repos.signer

import com.brirolor.diadoc.data.network.mapper.SignerDetailsMapper
import com.brirolor.diadoc.data.network.model.signer.ApiExtendedSignerDetails
import com.brirolor.diadoc.domain.model.signer.ExtendedSignerDetails
import io.reactivex.functions.Function

/**
 * It holds the SignerDetailsMapper itself rather than the repository.
 */
class SignerDetailsRepositoryDetailsMapper(
    private val signerDetailsMapper: SignerDetailsMapper
) : Function<ApiExtendedSignerDetails, ExtendedSignerDetails> {

    override fun apply(details: ApiExtendedSignerDetails): ExtendedSignerDetails = signerDetailsMapper.map(details)
}
