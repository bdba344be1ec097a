/*
 * Pairs each document type with the string the server uses for it, so matching against wire values
 * should go through key rather than the constant's name.
 */
package com.brirolor.diadoc.domain.model.document.type

/**
 * The document type's named id; [key] is its wire value (DocumentTypeNameNames.getKey).
 */
enum class DocumentTypeName(val key: String) {
    XmlTorg12("XmlTorg12"),
    XmlAcceptanceCertificate("XmlAcceptanceCertificate"),
    UniversalTransferDocument("UniversalTransferDocument"),
    UniversalCorrectionDocument("UniversalCorrectionDocument"),
    UniversalTransferDocumentRevision("UniversalTransferDocumentRevision"),
    Invoice("Invoice"),
    ProformaInvoice("ProformaInvoice"),
    Torg13("Torg13"),
    /**
     * This key begins in lower case, so it differs from the constant's name.
     */
    InvoiceRevision("invoiceRevision"),
    Nonformalized("Nonformalized")
}
