/*
 * Routes one RxJava Consumer to three unrelated callbacks, chosen by kind. Kind 0 sets the chat
 * screen status from a technician typing event. Kind 1 hands an error to a contractor selector's
 * error handler. Every other kind copies an organization certificate aggregate into settings
 * fields. Because target and kind are fixed at construction, each instance always runs the same
 * branch.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.domain.model.document.filter.OrganizationCertificateAggregate
import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel
import com.brirolor.diadoc2.R

import io.reactivex.functions.Consumer

import ru.brirolor.chat.entity.ChatTechnicianTyping

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class TypingStatusOrOrganizationInfoConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    /**
     * The casts follow kind, so target and value must be the types that kind expects; a mismatched
     * pair throws ClassCastException.
     */
    override fun accept(value: Any) {
        // Only 0 and 1 have their own branches, so any other value, such as 2 or -1, expects a
        // SettingsViewModel target and an OrganizationCertificateAggregate value.
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val typing = value as ChatTechnicianTyping
                if (typing.isTyping) {
                    // A typing event with an empty name uses the generic string rather than
                    // formatting an empty name.
                    if (typing.name.isEmpty()) {
                        presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_technician_typing_default)
                    } else {
                        // The technician's name is passed as the format argument of the typing
                        // string.
                        presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_technician_typing, typing.name)
                    }
                } else {
                    // When typing stops, the status returns to the connection-opened text.
                    presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_connection_opened)
                }
            }
            1 -> {
                val selector = target as ContractorSelector
                val e = value as Throwable
                // showMessage is passed as a reference bound to this selector's messenger.
                selector.dataErrorHandler.handle(e, selector.messenger::showMessage)
            }
            else -> {
                val model = target as SettingsViewModel
                val aggregate = value as OrganizationCertificateAggregate
                // Each field is set separately from the same aggregate.
                model.organizationTitle.set(aggregate.title)
                model.organizationRequisites.set(aggregate.requisites)
                model.hasDssCertificate.set(aggregate.hasDssCertificate)
            }
        }
    }
}
