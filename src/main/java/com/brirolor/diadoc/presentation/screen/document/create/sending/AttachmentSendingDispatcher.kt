package com.brirolor.diadoc.presentation.screen.document.create.sending

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Carries the colleague, department and comment chosen on the sending screen back to the creation
 * screen.
 */
class AttachmentSendingDispatcher : DefaultDispatcher<SendingData>()
