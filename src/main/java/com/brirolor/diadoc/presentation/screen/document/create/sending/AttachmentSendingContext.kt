/*
 * Parcelize generates the Parcelable code so this context can travel in fragment arguments; Type
 * picks approval or signing, and the feature flag travels with it.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the new documents are sent inside the organisation for: approval or signature. With the
 * AllowApprovementSignatures feature a signature request may also send the documents to the
 * recipient once signed.
 */
@Parcelize
data class AttachmentSendingContext(
    val type: Type,
    val hasAllowApprovementSignaturesFeature: Boolean
) : Parcelable {
    enum class Type { APPROVEMENT, SIGNING }
}
