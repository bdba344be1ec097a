/*
 * Defines what the chat file screen must support: loading and sending flags, attachment date and
 * mode, and a file or image preview. Every method here uses the add-to-end-single strategy.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri
import java.net.URI
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.chat.presentation.base.BaseView

interface ChatFileView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAttachmentDate(date: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(loading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendingAvailable(success: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFileAttachment(name: String, size: String)

    /**
     * The Uri overload and the URI overload below share one command tag in the view state, so a
     * queued call of either one replaces the other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showImageAttachment(path: Uri)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showImageAttachment(path: URI)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode)
}
