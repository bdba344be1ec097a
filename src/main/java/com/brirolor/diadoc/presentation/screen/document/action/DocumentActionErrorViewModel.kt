/*
 * Fills the error screen's bound fields once, in init, from the error type: texts from resources,
 * an icon and the button's handler. Nothing changes after construction, so the view only reads
 * these values; the payment case also sends one analytics event each time the view model is built.
 */
package com.brirolor.diadoc.presentation.screen.document.action

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc2.R
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableString

/**
 * Explains why an action on a document cannot be done and offers the way out: support for a plan
 * that lacks the action, back to the document for a missing right.
 */
class DocumentActionErrorViewModel(
    val globalRouter: GlobalRouter,
    val analytics: Analytics,
    val chatManager: ChatManager,
    errorType: DocumentActionErrorType,
    sessionInteractor: SessionInteractor,
    resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Observable holders the layout binds to; JvmField exposes them to data binding as plain Java
     * fields.
     */
    @JvmField
    val title = ObservableString()

    @JvmField
    val description = ObservableString()

    @JvmField
    val footer = ObservableString()

    @JvmField
    val action = ObservableString()

    @JvmField
    val icon = ObservableInt()

    /**
     * Holds the button's handler as a value, so the layout calls whichever lambda init chose.
     */
    @JvmField
    val actionHandler = ObservableField<() -> Unit>()

    init {
        when (errorType) {
            DocumentActionErrorType.PaymentRequired -> {
                title.set(resourceProvider.getString(R.string.document_action_error_payment_title))
                description.set(resourceProvider.getString(R.string.document_action_error_payment_description))
                footer.set(resourceProvider.getString(R.string.document_action_error_payment_footer))
                action.set(resourceProvider.getString(R.string.document_action_error_payment_action))
                icon.set(R.drawable.i_document_action_error_payment)
                // The chat opens only when the button is clicked, not when init runs.
                actionHandler.set { globalRouter.navigateToChat(chatManager) }
                // Sent from init, so it fires once per view model, and a recreated view that
                // reuses the view model does not send it again; it carries the organisation's box
                // id and organisation id.
                analytics.document.track(
                    Event.Business(
                        "payment_required",
                        mapOf("boxId" to sessionInteractor.getOrganizationBoxId(), "organizationId" to sessionInteractor.getOrganizationId())
                    )
                )
            }
            // footer is never set in this case, and the button goes back to the previous screen.
            DocumentActionErrorType.Forbidden -> {
                title.set(resourceProvider.getString(R.string.document_action_error_forbidden_title))
                description.set(resourceProvider.getString(R.string.document_action_error_forbidden_description))
                action.set(resourceProvider.getString(R.string.document_action_error_forbidden_action))
                icon.set(R.drawable.i_document_action_error_forbidden)
                actionHandler.set { globalRouter.navigateBack() }
            }
        }
    }
}
