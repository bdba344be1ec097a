/*
 * Gathers a document's summary values. Each one is wrapped in an object whose invariantValue key
 * holds the actual number, string or date. The wrapper type chosen for each field decides how that
 * value is parsed.
 */
package com.brirolor.diadoc.data.network.model.documents.document.meta

import com.google.gson.annotations.SerializedName

class ApiDocumentMeta {

    @SerializedName("totalSum")
    val totalSum: ApiDocumentMetaCurrency? = null

    @SerializedName("totalVat")
    val totalVat: ApiDocumentMetaCurrency? = null

    /**
     * The currency code uses the string wrapper, not the currency one, so it is kept as text
     * rather than a number.
     */
    @SerializedName("currencyCode")
    val currencyCode: ApiDocumentMetaString? = null

    @SerializedName("correctionTotalDec")
    val correctionTotalDec: ApiDocumentMetaCurrency? = null

    @SerializedName("correctionTotalInc")
    val correctionTotalInc: ApiDocumentMetaCurrency? = null

    @SerializedName("correctionVatDec")
    val correctionVatDec: ApiDocumentMetaCurrency? = null

    @SerializedName("correctionVatInc")
    val correctionVatInc: ApiDocumentMetaCurrency? = null

    @SerializedName("documentDate")
    val documentDate: ApiDocumentMetaDate? = null

    @SerializedName("grounds")
    val grounds: ApiDocumentMetaString? = null
}
