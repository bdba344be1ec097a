/*
 * Maps the lookup result for a default power of attorney onto the card's existing model by copying
 * it, so any field a branch does not set keeps its old value. A found power of attorney fills the
 * organisation, validity, errors, registration number, issuer INN and validity flag, and the two
 * empty outcomes change only the status.
 */
package com.brirolor.diadoc.features.document.signing.powerOfAttorney

import com.brirolor.diadoc.domain.model.powerOfAttorney.DefaultPowerOfAttorneyResult
import com.brirolor.diadoc.extensions.DateFormat
import com.brirolor.diadoc.extensions.format

/**
 * The signing screens' power-of-attorney card for the default power of attorney found for the
 * signing certificate. A null result (the certificate's owner signs without one) leaves the status
 * as it was and makes the card unavailable.
 */
fun DefaultPowerOfAttorneyResult?.toUiState(powerOfAttorney: PowerOfAttorneyUiModel): PowerOfAttorneyUiModel {
    return when (this) {
        is DefaultPowerOfAttorneyResult.Default -> {
            val attorneyInfo = this.attorneyInfo
            // Status becomes SUCCESS even when isValid is false; invalidity and errors reach the
            // card only through their own fields. The validity line is "До" followed by the expiry
            // date in D_MMMM_YYYY format.
            powerOfAttorney.copy(
                status = PowerOfAttorneyUiModel.Status.SUCCESS,
                organization = attorneyInfo.defaultPowerOfAttorney.organizationName,
                validity = "До " + attorneyInfo.defaultPowerOfAttorney.expireAt.format(
                    DateFormat.D_MMMM_YYYY
                ),
                errors = attorneyInfo.errors,
                registrationNumber = attorneyInfo.defaultPowerOfAttorney.registrationNumber,
                issuerInn = attorneyInfo.defaultPowerOfAttorney.issuerInn,
                isValid = attorneyInfo.isValid
            )
        }
        is DefaultPowerOfAttorneyResult.NoAttorneys -> powerOfAttorney.copy(
            status = PowerOfAttorneyUiModel.Status.EMPTY
        )
        is DefaultPowerOfAttorneyResult.NoDefaultAttorneys -> powerOfAttorney.copy(
            status = PowerOfAttorneyUiModel.Status.NONE_SELECTED
        )
        // This function only ever clears isAvailable and never sets it back to true, so a card
        // stays unavailable until the caller passes in a fresh model.
        null -> powerOfAttorney.copy(
            isAvailable = false
        )
    }
}
