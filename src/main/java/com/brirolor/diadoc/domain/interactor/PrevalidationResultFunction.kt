/*
 * Builds the Default result for the chosen attorney from the server's prevalidation response. The
 * returned Single never fails here, because validation problems travel inside
 * PowerOfAttorneyValidationInfo.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.domain.model.powerOfAttorney.DefaultPowerOfAttorneyResult
import com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorney
import com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorneyValidationInfo
import com.brirolor.diadoc.domain.model.powerOfAttorney.PrevalidationPowerOfAttorney

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PrevalidationResultFunction(
    private val interactor: PowerOfAttorneyInteractor,
    private val attorney: PowerOfAttorney
) : Function<PrevalidationPowerOfAttorney, SingleSource<out DefaultPowerOfAttorneyResult>> {

    /**
     * The parameter shadows the field, so this.attorney is the PowerOfAttorney given to the
     * constructor.
     */
    override fun apply(attorney: PrevalidationPowerOfAttorney): SingleSource<out DefaultPowerOfAttorneyResult> {
        // Invalid only when both fields match these values. Any other pair counts as valid with no
        // errors, for example severity 5 with status 3.
        val validationErrors = if (attorney.severity == 5 &&
            attorney.powerOfAttorneyValidationStatusNamedId == 4) {
            PowerOfAttorneyValidationInfo(false, attorney.powerOfAttorneyValidationError, this.attorney)

        } else {
            PowerOfAttorneyValidationInfo(true, emptyList(), this.attorney)
        }
        return Single.just(DefaultPowerOfAttorneyResult.Default(validationErrors))
    }

}
