/*
 * Lists a signer's possible statuses, kept constant for constant in step with ApiSignerStatus.
 */
package com.brirolor.diadoc.domain.model.signer

/**
 * Статус подписанта; the same constants as ApiSignerStatus.
 */
enum class SignerStatus {
    SellerEmployee,
    InformationCreatorEmployee,
    OtherOrganizationEmployee,
    AuthorizedPerson,
    BuyerEmployee,
    InformationCreatorBuyerEmployee
}
