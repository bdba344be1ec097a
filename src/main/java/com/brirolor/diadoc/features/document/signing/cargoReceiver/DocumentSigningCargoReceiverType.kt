/*
 * Lists the four receiver kinds, each with the string resource that names it. Signing tells them
 * apart by their order, so adding or reordering constants changes how a choice is read.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

import androidx.annotation.StringRes
import com.brirolor.diadoc2.R

/**
 * Who received the cargo of a signed transfer document: the signer's organisation as such, an
 * employee of it, an employee of an organisation entrusted with receiving it, or another authorised
 * person. DocumentSigningStartFunction tells them apart by this order; [titleRes] names the choice
 * on the signing screens.
 */
enum class DocumentSigningCargoReceiverType(@StringRes val titleRes: Int) {
    /**
     * The only kind whose other-information hint is worded for an organisation rather than a
     * person.
     */
    DefaultReceiver(R.string.document_signing_cargo_receiver_type_default),
    OtherEmployeeOfOrganizationReceiver(R.string.document_signing_cargo_receiver_type_employee),
    OtherEmployeeOfAuthorizedOrganization(R.string.document_signing_cargo_receiver_type_authorized_organization),
    OtherAuthorizedPerson(R.string.document_signing_cargo_receiver_type_authorized_person)
}
