/*
 * Typed dispatcher for status selections; the status fragment emits picked items through its
 * subject.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentFilterDocumentStatusDispatcher : DefaultDispatcher<DocumentFilterDocumentStatusSelection>()
