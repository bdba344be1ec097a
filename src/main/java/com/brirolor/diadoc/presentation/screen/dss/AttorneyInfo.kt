/*
 * Serializable attorney details; organizationName defaults to an empty string.
 */
package com.brirolor.diadoc.presentation.screen.dss

import java.io.Serializable

data class AttorneyInfo(
    val registrationNumber: String,
    val issuerInn: String,
    val organizationName: String = ""
) : Serializable
