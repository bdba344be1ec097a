/*
 * Describes a document's type by three nullable parts: function, named type id and version, each
 * read into its own model.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentFunction
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentTypeName
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentVersion

class ApiDocumentFullVersion {
    /**
     * All three may be absent independently, so code combining them must check each for null.
     */
    @SerializedName("function")
    val function: ApiDocumentFunction? = null

    @SerializedName("typeNamedId")
    val typeNamedId: ApiDocumentTypeName? = null

    @SerializedName("version")
    val version: ApiDocumentVersion? = null
}
