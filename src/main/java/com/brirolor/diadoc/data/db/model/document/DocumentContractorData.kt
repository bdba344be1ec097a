/*
 * One party of a document: a name and a department id, both required.
 */
package com.brirolor.diadoc.data.db.model.document

data class DocumentContractorData(
    val name: String,
    val departmentId: String,
)
