/*
 * Lists where a crypto task can come from, where each key is its constant name with a lowercase
 * first letter.
 */
package com.brirolor.diadoc.data.db.model.dss

enum class DssCryptoTaskSourceData(val key: String) {
    DocumentRejectSigning("documentRejectSigning"),
    DocumentFormalSigning("documentFormalSigning"),
    DocumentInformalSigning("documentInformalSigning"),
    DocumentApprovinglySigning("documentApprovinglySigning")
}
