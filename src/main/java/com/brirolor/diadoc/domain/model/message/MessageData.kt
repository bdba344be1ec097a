package com.brirolor.diadoc.domain.model.message

import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile
import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo

/**
 * @param isContractorSelected true if user selected any contractor, false otherwise
 * @param toBoxId id of receiver's box
 * @param toDepartmentId id of receiver's department
 * @param fromDepartmentId id of sender's department
 * @param attachments files list with document attachments
 */
data class MessageData(
    val isContractorSelected: Boolean,
    val toBoxId: String?,
    val toDepartmentId: String?,
    val fromDepartmentId: String?,
    val attachments: List<Attachment>,
    val signingResults: List<DssCryptoResultFile>,
    val needAddSignature: Boolean,
    val delaySend: Boolean,
    val attorneyInfo: AttorneyInfo?
)
