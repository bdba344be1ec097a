/*
 * Emits one DepartmentSelection per push call through the subject inherited from
 * DefaultDispatcher; the push arguments fill it, and parent defaults to null.
 */
package com.brirolor.diadoc.presentation.screen.department

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

import java.io.Serializable

class DepartmentDispatcher : DefaultDispatcher<DepartmentSelection>() {
    fun push(id: String, name: String, parent: Serializable? = null, level: Int) {
        subject.onNext(DepartmentSelection(id, name, parent, level))
    }
}
