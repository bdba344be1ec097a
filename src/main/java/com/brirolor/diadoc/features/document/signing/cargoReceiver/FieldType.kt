/*
 * Tags which cargo receiver field an edit came from, so all the form's cards share one
 * onFieldValueChange callback; OtherInformation belongs to the form whatever the receiver.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

/**
 * The text fields of the cargo receiver form: the employee's name, position and grounds of
 * authority, the authorised person's name and grounds, the entrusted organisation and its grounds,
 * and other information about the receipt.
 */
enum class FieldType {
    EmplLastName,
    EmplFirstName,
    EmplPatronymic,
    Position,
    GroundsForEmployeeAuthority,
    IndLastName,
    IndFirstName,
    IndPatronymic,
    GroundsForIndividualAuthority,
    Organization,
    GroundsForOrganizationAuthority,
    OtherInformation
}
