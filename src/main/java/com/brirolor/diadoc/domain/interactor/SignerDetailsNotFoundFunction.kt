package com.brirolor.diadoc.domain.interactor

import androidx.biometric.ErrorUtils

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError

import io.reactivex.Single
import io.reactivex.functions.Function

internal object SignerDetailsNotFoundFunction : Function<Throwable, Single<*>> {

    /**
     * An HTTP not-found becomes DocumentSigningError.NoAuthority, and any other error passes
     * through unchanged. The result is always an error Single and never emits a value.
     */
    override fun apply(t: Throwable): Single<Any> {
        // Некоторые ошибки API трактуем как ошибки бизнес-логики
        val error: Throwable = when {
            ErrorUtils.isHttpNotFound(t) -> DocumentSigningError.NoAuthority
            else -> t
        }
        return Single.error(error)
    }

}
