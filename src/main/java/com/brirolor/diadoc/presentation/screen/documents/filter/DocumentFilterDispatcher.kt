/*
 * Publishes filter selections to subscribers of the subject inherited from DefaultDispatcher.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentFilterDispatcher (

) : DefaultDispatcher<DocumentFilterSelection>() {

    fun push(category: DocumentCategory, filter: DocumentFilter?) {
        // The arguments are swapped into the selection's order: filter first, then category.
        subject.onNext(DocumentFilterSelection(filter, category))
    }

}
