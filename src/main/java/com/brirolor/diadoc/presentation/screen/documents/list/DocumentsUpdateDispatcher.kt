/*
 * Emits a Unit event on the inherited subject each time push is called.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentsUpdateDispatcher : DefaultDispatcher<Unit>() {

    fun push() {
        subject.onNext(Unit)
    }

}
