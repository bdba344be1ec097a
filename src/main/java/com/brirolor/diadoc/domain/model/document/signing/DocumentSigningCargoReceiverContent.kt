/*
 * Holds the cargo receiver's name, position, organization and authority details as plain strings;
 * every field defaults to empty, so an instance can be built with no arguments.
 */
package com.brirolor.diadoc.domain.model.document.signing

import java.io.Serializable

data class DocumentSigningCargoReceiverContent(
    val name: String = "",
    val surname: String = "",
    val patronymic: String = "",
    val position: String = "",
    val organizationName: String = "",
    val authorityBasement: String = "",
    val employeeAuthorityBasement: String = "",
    val organizationAuthorityBasement: String = "",
    val employeeInfo: String = ""
) : Serializable
