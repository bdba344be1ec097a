package com.brirolor.diadoc.features.document.details

/**
 * The colour of a history entry's mark, by the kind of event (OperationTypeNames): ordinal + 1 is
 * the aggregate's operation type.
 */
enum class OperationType {
    /** EventInitiatedInMyBox */
    GREEN,
    /** EventInitiatedInOtherBox */
    BLUE,
    /** EventOnlyInsideBox */
    GRAY,
    /** EventOutgoingUnsent, drawn dashed */
    GRAY_DASH,
    /** EventError */
    RED
}
