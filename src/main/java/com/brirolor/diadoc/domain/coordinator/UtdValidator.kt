package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.type.DocumentFunction
import com.brirolor.diadoc.domain.model.document.type.DocumentVersion

/**
 * Checks whether a UPD document's type, function and version are supported for its direction.
 */
class UtdValidator {

    /**
     * A null direction does not count as incoming, so such documents are checked against the
     * outgoing rules.
     */
    fun isDocumentSupportedUPD(document: Document): Boolean {
        // The first direction value marks an incoming document
        val isIncoming = document.direction?.ordinal == 0
        val typeNamedId = document.fullVersion.typeNamedId
        val function = document.fullVersion.function
        val version = document.fullVersion.version
        return when {
            // If any part of the full version is missing, the document is unsupported.
            typeNamedId == null || function == null || version == null -> false
            isIncoming -> {
                // Types are compared by enum ordinal, so reordering the type enum changes which
                // documents pass.
                if (typeNamedId.ordinal in arrayOf(0, 1)) {
                    function == DocumentFunction.Default && isSupportedIncomingUPD(version)
                } else if (typeNamedId.ordinal in arrayOf(2, 4)) {
                    (function in arrayOf(DocumentFunction.SF_DOP, DocumentFunction.DOP) && isSupportedIncomingUPD(version))
                            || (function in arrayOf(DocumentFunction.SvRK, DocumentFunction.SvZK) && version == DocumentVersion.UTD820_05_01_02_HYPHEN)
                } else {
                    false
                }
            }
            else -> {
                // Outgoing also accepts SF for these types. In both directions, SvRK and SvZK pass
                // only with UTD820_05_01_02_HYPHEN.
                if (typeNamedId.ordinal in arrayOf(2, 4)) {
                    (function in arrayOf(DocumentFunction.SF_DOP, DocumentFunction.DOP, DocumentFunction.SF) && isSupportedOutgoingUPD(version))
                            || (function in arrayOf(DocumentFunction.SvRK, DocumentFunction.SvZK) && version == DocumentVersion.UTD820_05_01_02_HYPHEN)
                } else if (typeNamedId.ordinal in arrayOf(0, 1, 5, 8)) {
                    // Outgoing accepts more type ordinals than incoming (adding 5 and 8), but only
                    // with the Default function.
                    function == DocumentFunction.Default && isSupportedOutgoingUPD(version)
                } else {
                    false
                }
            }
        }
    }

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
