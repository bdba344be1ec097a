/*
 * isDocumentSupportedUPD picks the allowed type and function combinations by direction, then
 * leaves the version check to the two set helpers, which currently hold the same versions.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.type.DocumentFunction
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import com.brirolor.diadoc.domain.model.document.type.DocumentVersion

/**
 * Checks whether a UPD document's type, function and version are supported for its direction.
 */
class UtdValidator {

    /**
     * Any direction other than Incoming falls to the outgoing branch; for example, an outgoing
     * Invoice with Default and UTD820_05_01_02_HYPHEN gives true, while the same document incoming
     * gives false.
     */
    fun isDocumentSupportedUPD(document: Document): Boolean {
        val isIncoming = document.direction == DocumentDirection.Incoming
        val typeNamedId = document.fullVersion.typeNamedId
        val function = document.fullVersion.function
        val version = document.fullVersion.version
        return when {
            // Checked first so that later branches can pass a non-null version to the helpers.
            typeNamedId == null || function == null || version == null -> false
            // SvRK and SvZK need exactly UTD820_05_01_02_HYPHEN, so SvZK with UTD820_05_01_01
            // fails even though that version passes the helpers.
            isIncoming -> {
                if (typeNamedId in arrayOf(DocumentTypeName.XmlTorg12, DocumentTypeName.XmlAcceptanceCertificate)) {
                    // Example: incoming XmlTorg12 with Default and UTD820_05_01_01 is supported,
                    // but with DOP it is not.
                    function == DocumentFunction.Default && isSupportedIncomingUPD(version)
                } else if (typeNamedId in arrayOf(DocumentTypeName.UniversalTransferDocument, DocumentTypeName.UniversalTransferDocumentRevision)) {
                    (function in arrayOf(DocumentFunction.SF_DOP, DocumentFunction.DOP) && isSupportedIncomingUPD(version))
                            || (function in arrayOf(DocumentFunction.SvRK, DocumentFunction.SvZK) && version == DocumentVersion.UTD820_05_01_02_HYPHEN)
                } else {
                    // Incoming Invoice and InvoiceRevision end up here, so they are never
                    // supported.
                    false
                }
            }
            else -> {
                // Unlike incoming, outgoing UPD types also accept the SF function.
                if (typeNamedId in arrayOf(DocumentTypeName.UniversalTransferDocument, DocumentTypeName.UniversalTransferDocumentRevision)) {
                    (function in arrayOf(DocumentFunction.SF_DOP, DocumentFunction.DOP, DocumentFunction.SF) && isSupportedOutgoingUPD(version))
                            || (function in arrayOf(DocumentFunction.SvRK, DocumentFunction.SvZK) && version == DocumentVersion.UTD820_05_01_02_HYPHEN)
                } else if (typeNamedId in arrayOf(DocumentTypeName.XmlTorg12, DocumentTypeName.XmlAcceptanceCertificate, DocumentTypeName.Invoice, DocumentTypeName.InvoiceRevision)) {
                    // Outgoing accepts more types than incoming (adding Invoice and InvoiceRevision),
                    // but only with the Default function.
                    function == DocumentFunction.Default && isSupportedOutgoingUPD(version)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Builds a new set on each call and checks the version against it.
     */
    fun isSupportedIncomingUPD(version: DocumentVersion) =
            version in setOf(DocumentVersion.UTD820_05_01_01_HYPHEN,
                    DocumentVersion.UTD820_05_01_01,
                    DocumentVersion.UTD820_05_01_02_HYPHEN)

    /**
     * Now identical to incoming version
     */
    fun isSupportedOutgoingUPD(version: DocumentVersion) =
            version in setOf(DocumentVersion.UTD820_05_01_01_HYPHEN,
                    DocumentVersion.UTD820_05_01_01,
                    DocumentVersion.UTD820_05_01_02_HYPHEN)

}
