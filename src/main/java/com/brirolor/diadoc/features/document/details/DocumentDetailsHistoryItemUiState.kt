/*
 * Holds one display-ready entry of a document's operation history, with modifiedComment giving a
 * length-capped form of comment.
 */
package com.brirolor.diadoc.features.document.details

import androidx.annotation.DrawableRes

data class DocumentDetailsHistoryItemUiState(
    val operationType: OperationType,
    @DrawableRes
    val operationIcon: Int?,
    val operation: String,
    val person: String,
    val position: String,
    val comment: String,
    val chainType: ChainType = ChainType.None,
    val showFullComment: Boolean = false,
) {

    // Comments longer than 500 characters are cut and end with an ellipsis.
    val modifiedComment: String
        get() = if (comment.length > 500) {
            // The range 0..496 keeps 497 characters, so a 501-character comment plus the
            // three-character ellipsis becomes exactly 500.
            comment.substring(range = 0..496)
                .plus("...")
        } else {
            comment
        }
}
