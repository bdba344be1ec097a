package com.brirolor.diadoc.presentation.screen.document.create.action

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Carries the action chosen on the action sheet to the creation screen.
 */
class CreationActionDispatcher : DefaultDispatcher<CreationAction>()
