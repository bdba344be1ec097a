/*
 * Serializable set of document filter criteria, mostly nullable ids paired with their display
 * names, plus a sub-department flag and two date periods. The all-null EMPTY instance is the
 * reference point that isEmpty compares against.
 */
package com.brirolor.diadoc.domain.model.document.filter

import java.io.Serializable

data class DocumentFilter(
    val partnerBoxId: String?,
    val partnerName: String?,
    val documentTypeId: String?,
    val documentTypeName: String?,
    val documentStatusId: String?,
    val documentStatusName: String?,
    val senderDepartmentId: String?,
    val senderDepartmentName: String?,
    val recipientDepartmentId: String?,
    val recipientDepartmentName: String?,
    val locationDepartmentId: String?,
    val locationDepartmentName: String?,
    val includeSubDepartments: Boolean?,
    val datePeriodFirst: DocumentFilterDatePeriod?,
    val datePeriodSecond: DocumentFilterDatePeriod?
) : Serializable {
    /**
     * Relies on data-class equality, so it is true only when all fifteen properties are null; a
     * filter with just a name set, or with includeSubDepartments = false, is not empty.
     */
    fun isEmpty(): Boolean {
        return this == EMPTY
    }

    companion object {
        /**
         * Exposes EMPTY to Java callers as a static field rather than through a getter.
         */
        @JvmField
        val EMPTY = DocumentFilter(
            partnerBoxId = null,
            partnerName = null,
            documentTypeId = null,
            documentTypeName = null,
            documentStatusId = null,
            documentStatusName = null,
            senderDepartmentId = null,
            senderDepartmentName = null,
            recipientDepartmentId = null,
            recipientDepartmentName = null,
            locationDepartmentId = null,
            locationDepartmentName = null,
            includeSubDepartments = null,
            datePeriodFirst = null,
            datePeriodSecond = null
        )
    }
}
