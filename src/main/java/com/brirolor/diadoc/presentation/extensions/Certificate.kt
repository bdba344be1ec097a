/*
 * Joins the non-blank name parts with spaces and falls back to the short name when none are left.
 * It then joins name and organisation with a comma, dropping whichever is blank, so with neither
 * the result is an empty string.
 */
package com.brirolor.diadoc.presentation.extensions

import com.brirolor.diadoc.domain.model.certificate.Certificate

/**
 * Who signs with this certificate, as shown on signing screens: the owner's full name (the short
 * one when the parts are missing) and the organisation, as "Иванов Иван Иванович, ООО «Ромашка»".
 */
fun Certificate.formatDocumentSigner(): String {
    val fullName = listOfNotNull(userLastName, userFirstName, userMiddleName)
        .filter(String::isNotBlank)
        .joinToString(" ")
        .ifEmpty { userShortName.orEmpty() }
    return listOf(fullName, organizationName.orEmpty())
        .filter(String::isNotBlank)
        .joinToString(", ")
}
