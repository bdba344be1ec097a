/*
 * Holds one result file's status code and its signature as text.
 */
package com.brirolor.diadoc.domain.model.dss.result

class DssCryptoResultFile(
    val status: Int,
    val signature: String
)
