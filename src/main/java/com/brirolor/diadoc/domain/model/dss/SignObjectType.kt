/*
 * Declares the two kinds of object a DSS signing operation can cover.
 */
package com.brirolor.diadoc.domain.model.dss

/**
 * What a DSS operation signs. Constants as SignObjectTypeNames lists them.
 */
enum class SignObjectType {
    Attachments,
    Document
}
