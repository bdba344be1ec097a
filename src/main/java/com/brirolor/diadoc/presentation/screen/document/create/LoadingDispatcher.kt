package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Tells the creation screen that a recipient selector started (true) or finished (false) loading.
 */
class LoadingDispatcher : DefaultDispatcher<Boolean>()
