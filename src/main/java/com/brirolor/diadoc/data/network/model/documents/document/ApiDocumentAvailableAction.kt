/*
 * Action names matched by exact JSON string. Gson turns any name not listed here into null inside
 * the list rather than failing, so a list of these can hold null entries.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

enum class ApiDocumentAvailableAction {
    @SerializedName("Move")
    Move,

    @SerializedName("Edit")
    Edit,

    @SerializedName("Delete")
    Delete,

    @SerializedName("Restore")
    Restore,

    @SerializedName("Forward")
    Forward,

    /**
     * Each annotation string must match the JSON exactly, case included; renaming the Kotlin
     * constant alone does not change what is read.
     */
    @SerializedName("SignDocumentBySender")
    SignDocumentBySender,

    @SerializedName("SignDocumentByProxy")
    SignDocumentByProxy,

    @SerializedName("SignDocumentByRecipient")
    SignDocumentByRecipient,

    @SerializedName("SignDocumentApprovingly")
    SignDocumentApprovingly,

    @SerializedName("RejectDocumentSigning")
    RejectDocumentSigning,

    @SerializedName("RequestDocumentApprovement")
    RequestDocumentApprovement,

    @SerializedName("RequestDocumentPrimarySignature")
    RequestDocumentPrimarySignature,

    @SerializedName("RequestDocumentApprovementSignature")
    RequestDocumentApprovementSignature,

    @SerializedName("ResolveDocumentWithApprove")
    ResolveDocumentWithApprove,

    @SerializedName("ResolveDocumentWithDisapprove")
    ResolveDocumentWithDisapprove,

    @SerializedName("DenyDocumentSignatureRequest")
    DenyDocumentSignatureRequest,
}
