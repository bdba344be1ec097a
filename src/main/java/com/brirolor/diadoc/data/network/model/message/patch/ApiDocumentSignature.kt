/*
 * Builds one signature entry for a message patch. Two constructors fill the same five serialized
 * fields: one takes an approvement flag and nulls PatchedContentId, the other takes a
 * patched-content id and nulls the flag, so an instance never sets both.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost

class ApiDocumentSignature {

    /** Signature with an approvement flag and no patched content **/
    constructor(
        signature: String?,
        parentEntityId: String?,
        isApprovementSignature: Boolean?,
        powerOfAttorney: ApiPowerOfAttorneyToPost?
    ) {
        this.signature = signature
        this.patchedContentId = null
        this.parentEntityId = parentEntityId
        // A bare null as the third argument matches both constructors and fails to compile, so
        // callers must give it a type.
        this.isApprovementSignature = isApprovementSignature
        this.powerOfAttorney = powerOfAttorney
    }

    /** Signature of patched content **/
    constructor(
        signature: String?,
        patchedContentId: String?,
        parentEntityId: String?,
        powerOfAttorney: ApiPowerOfAttorneyToPost?
    ) {
        this.signature = signature
        this.patchedContentId = patchedContentId
        this.parentEntityId = parentEntityId
        this.isApprovementSignature = null
        this.powerOfAttorney = powerOfAttorney
    }

    /**
     * These vals have no initializers, so every constructor must assign all five, and a new field
     * must be assigned in both.
     */
    @SerializedName("Signature")
    private val signature: String?

    @SerializedName("PatchedContentId")
    private val patchedContentId: String?

    @SerializedName("ParentEntityId")
    private val parentEntityId: String?

    @SerializedName("IsApprovementSignature")
    private val isApprovementSignature: Boolean?

    @SerializedName("PowerOfAttorney")
    private val powerOfAttorney: ApiPowerOfAttorneyToPost?
}
