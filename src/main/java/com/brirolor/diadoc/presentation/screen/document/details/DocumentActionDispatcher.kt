/*
 * Dispatcher for DocumentAction events, built on the generic DefaultDispatcher with nothing added.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentActionDispatcher : DefaultDispatcher<DocumentAction>()
