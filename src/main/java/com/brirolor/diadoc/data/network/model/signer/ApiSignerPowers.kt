/*
 * Lists the signer power values that can arrive in JSON, and Gson matches each incoming string to
 * a constant through its SerializedName.
 */
package com.brirolor.diadoc.data.network.model.signer

import com.google.gson.annotations.SerializedName

/**
 * A string that matches none of these names is read by Gson as null rather than failing the whole
 * parse.
 */
enum class ApiSignerPowers {
    @SerializedName("InvoiceSigner")
    InvoiceSigner,
    @SerializedName("PersonMadeOperation")
    PersonMadeOperation,
    @SerializedName("MadeAndSignOperation")
    MadeAndSignOperation,
    @SerializedName("PersonDocumentedOperation")
    PersonDocumentedOperation,
    @SerializedName("MadeOperationAndSignedInvoice")
    MadeOperationAndSignedInvoice,
    @SerializedName("MadeAndResponsibleForOperationAndSignedInvoice")
    MadeAndResponsibleForOperationAndSignedInvoice,
    @SerializedName("ResponsibleForOperationAndSignerForInvoice")
    ResponsibleForOperationAndSignerForInvoice
}
