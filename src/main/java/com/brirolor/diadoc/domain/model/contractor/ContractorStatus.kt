/*
 * Contractor relation states, each holding a string value identical to its constant name.
 */
package com.brirolor.diadoc.domain.model.contractor

enum class ContractorStatus(val value: String) {
    IsMyPartner("IsMyPartner"),
    InvitesMe("InvitesMe"),
    IsInvitedByMe("IsInvitedByMe"),
    Rejected("Rejected")
}
