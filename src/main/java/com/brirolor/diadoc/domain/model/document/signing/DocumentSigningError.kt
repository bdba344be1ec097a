/*
 * Throwable singletons for a signing attempt that lacks an authority or a certificate.
 */
package com.brirolor.diadoc.domain.model.document.signing

sealed class DocumentSigningError : Throwable() {
    object NoAuthority : DocumentSigningError()
    object NoCertificate : DocumentSigningError()
}
