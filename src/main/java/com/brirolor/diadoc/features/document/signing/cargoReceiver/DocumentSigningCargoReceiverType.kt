package com.brirolor.diadoc.features.document.signing.cargoReceiver

/**
 * Who received the cargo of a signed transfer document: the signer's organisation as such, an
 * employee of it, an employee of an organisation entrusted with receiving it, or another authorised
 * person. DocumentSigningStartFunction tells them apart by this order.
 */
enum class DocumentSigningCargoReceiverType {
    DefaultReceiver,
    OtherEmployeeOfOrganizationReceiver,
    OtherEmployeeOfAuthorizedOrganization,
    OtherAuthorizedPerson
}
