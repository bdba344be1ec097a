/*
 * Signing ends as completed with result files, canceled, or failed with no details.
 */
package com.brirolor.diadoc.domain.model.dss.result

sealed class SigningResult {
    class Completed(val files: List<DssCryptoResultFile>) : SigningResult()
    object Canceled : SigningResult()
    object Error : SigningResult()
}
