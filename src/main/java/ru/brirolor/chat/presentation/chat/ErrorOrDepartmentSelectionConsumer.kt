/*
 * Merges a chat presenter error handler with the callback for a department picked on the
 * attachment sending screen. kind 0 takes the error path, and every other kind takes the selection
 * path.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.department.DepartmentSelection
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingViewModel

import io.reactivex.functions.Consumer

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class ErrorOrDepartmentSelectionConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                // Presenter errors reach the handler without a message callback.
                presenter.dataErrorHandler.handle(e)
            }
            else -> {
                val model = target as AttachmentSendingViewModel
                val selection = value as DepartmentSelection
                // A different department resets the chosen employee
                if (selection.id != model.department.value.get()) {
                    model.employee.set(null, null)
                    model.department.set(selection.name, selection.id)
                    model.isResolveEnabled.set(true)
                    model.isEmployeeSelectable.set(true)
                }
                // Navigation back happens whether or not the department changed.
                model.navigateBackToCurrentScreen()
            }
        }
    }
}
