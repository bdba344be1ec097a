package com.brirolor.diadoc.presentation.screen.document

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Carries the changes made to an attached file on its edit screen back to the creation screen.
 */
class AttachmentDispatcher : DefaultDispatcher<AttachmentUpdateInfo>()
