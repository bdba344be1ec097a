/*
 * Specializes DefaultDispatcher for DocumentFilterDocumentTypeSelection values and adds no members
 * of its own.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentFilterDocumentTypeDispatcher : DefaultDispatcher<DocumentFilterDocumentTypeSelection>()
