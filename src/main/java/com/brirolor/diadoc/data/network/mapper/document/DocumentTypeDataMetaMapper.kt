/*
 * Converts the network layer's document function, type name and version values into their
 * data-layer counterparts. Each of the three methods takes one nullable value and returns one
 * nullable value. The methods are independent, share no state and can be called in any order. Each
 * one is a when expression with a null branch and one branch per member, so null always comes back
 * as null and no input is quietly replaced by a fallback.
 */
package com.brirolor.diadoc.data.network.mapper.document

import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentFunction
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentTypeName
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentVersion

/**
 * Has no constructor parameters or fields, so a single instance can be shared freely.
 */
class DocumentTypeDataMetaMapper {

    fun mapFunction(
        function: ApiDocumentFunction?
    ): DocumentFunctionData? {
        return when (function) {
            null -> null
            ApiDocumentFunction.Default -> DocumentFunctionData.Default
            ApiDocumentFunction.DOP -> DocumentFunctionData.DOP
            ApiDocumentFunction.DIS -> DocumentFunctionData.DIS
            ApiDocumentFunction.KSF -> DocumentFunctionData.KSF
            ApiDocumentFunction.SF -> DocumentFunctionData.SF
            ApiDocumentFunction.SvRK -> DocumentFunctionData.SvRK
            ApiDocumentFunction.SvZK -> DocumentFunctionData.SvZK
            ApiDocumentFunction.SF_DOP -> DocumentFunctionData.SF_DOP
            ApiDocumentFunction.KSF_DIS -> DocumentFunctionData.KSF_DIS
        }
    }

    /**
     * Each of the ten type names maps to the member of the same name, and null input gives null
     * output. Because there is no else branch, a new ApiDocumentTypeName member must get a branch
     * here before the code compiles.
     */
    fun mapTypeName(
        name: ApiDocumentTypeName?
    ): DocumentTypeNameData? {
        return when (name) {
            null -> null
            ApiDocumentTypeName.XmlTorg12 -> DocumentTypeNameData.XmlTorg12
            ApiDocumentTypeName.XmlAcceptanceCertificate -> DocumentTypeNameData.XmlAcceptanceCertificate
            ApiDocumentTypeName.UniversalTransferDocument -> DocumentTypeNameData.UniversalTransferDocument
            ApiDocumentTypeName.UniversalCorrectionDocument -> DocumentTypeNameData.UniversalCorrectionDocument
            ApiDocumentTypeName.UniversalTransferDocumentRevision -> DocumentTypeNameData.UniversalTransferDocumentRevision
            ApiDocumentTypeName.Invoice -> DocumentTypeNameData.Invoice
            ApiDocumentTypeName.ProformaInvoice -> DocumentTypeNameData.ProformaInvoice
            ApiDocumentTypeName.Nonformalized -> DocumentTypeNameData.Nonformalized
            ApiDocumentTypeName.Torg13 -> DocumentTypeNameData.Torg13
            ApiDocumentTypeName.InvoiceRevision -> DocumentTypeNameData.InvoiceRevision
        }
    }

    /**
     * Versions that differ only by the HYPHEN suffix map to separate data members. For example,
     * UTD820_05_01_01 and UTD820_05_01_01_HYPHEN stay distinct after mapping instead of being
     * merged.
     */
    fun mapVersion(
        version: ApiDocumentVersion?
    ): DocumentVersionData? {
        return when (version) {
            null -> null
            ApiDocumentVersion.UCD736_05_01_01 -> DocumentVersionData.UCD736_05_01_01
            ApiDocumentVersion.UTD_05_01_01 -> DocumentVersionData.UTD_05_01_01
            ApiDocumentVersion.UTD820_05_01_01 -> DocumentVersionData.UTD820_05_01_01
            ApiDocumentVersion.UTD820_05_01_01_HYPHEN -> DocumentVersionData.UTD820_05_01_01_HYPHEN
            ApiDocumentVersion.UTD820_05_01_02_HYPHEN -> DocumentVersionData.UTD820_05_01_02_HYPHEN
        }
    }

}
