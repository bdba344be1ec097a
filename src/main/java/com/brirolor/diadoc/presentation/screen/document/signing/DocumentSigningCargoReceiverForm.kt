/*
 * Serializable data class that pairs a cargo receiver type with optional content, defaulting to
 * DefaultReceiver with a new content instance.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningCargoReceiverContent
import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import java.io.Serializable

data class DocumentSigningCargoReceiverForm constructor(
    val type: DocumentSigningCargoReceiverType = DocumentSigningCargoReceiverType.DefaultReceiver,
    val content: DocumentSigningCargoReceiverContent? = DocumentSigningCargoReceiverContent()
) : Serializable
