/*
 * Returns a new InitialSigningInfo that keeps the receiver's certificate and attorney and takes
 * the given signer details in place of its own.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.domain.model.signer.ExtendedSignerDetails

internal fun InitialSigningInfo.copyWithSignerDetails(details: ExtendedSignerDetails): InitialSigningInfo {
    return InitialSigningInfo(certificate, attorney, details)
}
