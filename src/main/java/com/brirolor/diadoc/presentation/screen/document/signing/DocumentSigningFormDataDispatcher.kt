package com.brirolor.diadoc.presentation.screen.document.signing

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Carries the cargo receiver form saved on its screen back to the formal signing screen.
 */
class DocumentSigningFormDataDispatcher : DefaultDispatcher<DocumentSigningCargoReceiverForm>()
