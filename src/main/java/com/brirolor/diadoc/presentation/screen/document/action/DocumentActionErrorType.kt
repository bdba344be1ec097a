/*
 * The two reasons a document action can be refused, each shown with its own texts on the error
 * screen.
 */
package com.brirolor.diadoc.presentation.screen.document.action

/**
 * Why an action on a document failed for good: the organisation's plan does not include it (the
 * server answered "payment required"), or the user has no right to it (forbidden).
 */
enum class DocumentActionErrorType {
    PaymentRequired,
    Forbidden
}
