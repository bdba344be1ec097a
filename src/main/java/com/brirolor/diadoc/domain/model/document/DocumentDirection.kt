/*
 * Declares the three directions, whose names must keep matching DocumentDirectionNames.
 */
package com.brirolor.diadoc.domain.model.document

/**
 * Which way a document went as the box sees it. Constants as DocumentDirectionNames lists them.
 */
enum class DocumentDirection {
    Incoming,
    Outgoing,
    Internal
}
