/*
 * Keeps the current document filter and posts through isActive whether it is non-empty. get
 * returns DocumentFilter.EMPTY until set is first called.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import ru.brirolor.livedata.SingleLiveData

class DocumentFilterHolder {

    private var filter: DocumentFilter? = null

    val isActive = SingleLiveData<Boolean>()

    fun set(value: DocumentFilter) {
        filter = value
        isActive.value = value.isEmpty().not()
    }

    fun get(): DocumentFilter {
        return filter ?: DocumentFilter.EMPTY
    }

}
