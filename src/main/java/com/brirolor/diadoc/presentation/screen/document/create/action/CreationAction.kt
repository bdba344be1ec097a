/*
 * Four fixed choices for new documents; each id is a literal kept apart from the entry name, so
 * renaming an entry leaves its reported id unchanged.
 */
package com.brirolor.diadoc.presentation.screen.document.create.action

/**
 * What to do with the new documents: sign them and send them to the recipient, only sign them
 * (they wait unsent), or send them inside the organisation for approval or for signature. [id]
 * names the action in analytics.
 */
enum class CreationAction(val id: String) {
    SignAndSendToPartner("sign_and_send"),
    SignOnly("sign_only"),
    RequestApprovement("request_approvement"),
    RequestSignature("request_signature")
}
