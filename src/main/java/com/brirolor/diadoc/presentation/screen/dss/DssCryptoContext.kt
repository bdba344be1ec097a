/*
 * Serializable signing-task data. It pairs a task id and object type with an optional patched
 * content id and optional nested AttorneyInfo, which is itself Serializable.
 */
package com.brirolor.diadoc.presentation.screen.dss

import com.brirolor.diadoc.domain.model.dss.SignObjectType
import java.io.Serializable

data class DssCryptoContext(
    val taskId: String,
    val objectType: SignObjectType,
    val patchedContentId: String? = null,
    val attorneyInfo: AttorneyInfo? = null
) : Serializable
