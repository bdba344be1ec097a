/*
 * Carries a chosen contractor's nullable box id and name for ContractorDispatcher.
 */
package com.brirolor.diadoc.presentation.screen.contractor

class ContractorSelection(
    val boxId: String?,
    val name: String?
)
