/*
 * Holds the settings for one contractor list screen; being Serializable lets the fragment read it
 * from its arguments bundle and bind it for the view model.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import java.io.Serializable

data class ContractorContext(
    val contractorBoxId: String?,
    val documentCategory: DocumentCategory,
    val statuses: List<ContractorStatus>,
    val needFilterNotLiquidated: Boolean,
    val needShowRoamingTitle: Boolean
) : Serializable {
}
