/*
 * Content identified by its shelf name, with a signature that may be null.
 */
package com.brirolor.diadoc.domain.model.message

data class SignedContent(
    val nameOnShelf: String,
    val signature: String?
)
