/*
 * Declares the four check outcomes; renaming a constant breaks both matching the server's
 * severities and reading stored rows.
 */
package com.brirolor.diadoc.features.document.details.domain

/**
 * Result of the power-of-attorney check of a document. The names match the server's severities
 * (info, success, warning, error) ignoring case; the database stores the name.
 */
enum class PowerOfAttorneyCheckingStatus {
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
