/*
 * Serializes a resolution request for a document. The Kotlin names resolutionType, employeeId and
 * departmentId go out as the JSON keys Type, TargetUserId and TargetDepartmentId.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiResolutionRequestAttachment(
    @SerializedName("InitialDocumentId")
    private val initialDocumentId: String,
    @SerializedName("Type")
    private val resolutionType: Int,
    @SerializedName("TargetUserId")
    private val employeeId: String?,
    @SerializedName("TargetDepartmentId")
    private val departmentId: String?,
    @SerializedName("Comment")
    private val comment: String?
)
