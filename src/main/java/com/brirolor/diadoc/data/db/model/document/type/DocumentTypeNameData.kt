/*
 * Lists document type names, each with a string key that is matched by key rather than by constant
 * name.
 */
package com.brirolor.diadoc.data.db.model.document.type

enum class DocumentTypeNameData(@JvmField val key: String) {
    XmlTorg12("XmlTorg12"),
    XmlAcceptanceCertificate("XmlAcceptanceCertificate"),
    UniversalTransferDocument("UniversalTransferDocument"),
    UniversalCorrectionDocument("UniversalCorrectionDocument"),
    UniversalTransferDocumentRevision("UniversalTransferDocumentRevision"),
    Invoice("Invoice"),
    ProformaInvoice("ProformaInvoice"),
    Torg13("Torg13"),
    /**
     * Unlike every other constant here, this key starts with a lowercase letter, so it does not
     * equal the constant name.
     */
    InvoiceRevision("invoiceRevision"),
    Nonformalized("Nonformalized")
}
