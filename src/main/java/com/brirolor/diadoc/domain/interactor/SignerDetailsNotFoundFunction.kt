/*
 * Error mapper for signer-details requests. An HTTP not-found error becomes
 * DocumentSigningError.NoAuthority, and any other error passes through unchanged. Because the
 * result is Single<Nothing>, it can stand in for a Single of any element type.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.extensions.isHttpNotFound

import io.reactivex.Single
import io.reactivex.functions.Function

internal object SignerDetailsNotFoundFunction : Function<Throwable, Single<Nothing>> {

    override fun apply(t: Throwable): Single<Nothing> {
        // Некоторые ошибки API трактуем как ошибки бизнес-логики
        val error: Throwable = when {
            t.isHttpNotFound() -> DocumentSigningError.NoAuthority
            else -> t
        }
        return Single.error(error)
    }

}
