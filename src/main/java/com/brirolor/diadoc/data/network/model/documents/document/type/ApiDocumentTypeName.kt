package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * Document type names that Gson reads from the JSON Name key; a name not listed here reads as
 * null.
 */
enum class ApiDocumentTypeName {
    @SerializedName("XmlTorg12")
    XmlTorg12,

    @SerializedName("XmlAcceptanceCertificate")
    XmlAcceptanceCertificate,

    @SerializedName("UniversalTransferDocument")
    UniversalTransferDocument,

    @SerializedName("UniversalCorrectionDocument")
    UniversalCorrectionDocument,

    @SerializedName("UniversalTransferDocumentRevision")
    UniversalTransferDocumentRevision,

    /**
     * Gson reads both "Invoice" and "invoice" into this constant; on write it always emits the
     * primary value "Invoice".
     */
    @SerializedName("Invoice", alternate = ["invoice"])
    Invoice,

    @SerializedName("ProformaInvoice")
    ProformaInvoice,

    @SerializedName("Nonformalized")
    Nonformalized,

    @SerializedName("Torg13")
    Torg13,

    /**
     * Here the primary spelling is lowercase: reading accepts either case, while writing emits
     * "invoiceRevision".
     */
    @SerializedName("invoiceRevision", alternate = ["InvoiceRevision"])
    InvoiceRevision
}
