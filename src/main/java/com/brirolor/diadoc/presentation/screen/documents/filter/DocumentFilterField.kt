/*
 * Names the editable fields of the document filter, with two separate date rows.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

enum class DocumentFilterField {
    Sender,
    Recipient,
    Department,
    DateFirst,
    DateSecond,
}
