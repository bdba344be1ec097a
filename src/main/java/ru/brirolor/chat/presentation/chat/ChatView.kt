/*
 * Declares the calls a chat presenter makes on its screen: the entity list, loading and status
 * flags, composer state, per-message updates and one-shot actions. The Moxy strategy on each
 * method controls replay. AddToEndSingleStrategy keeps only the latest call of that method for a
 * view that attaches later. OneExecutionStateStrategy delivers a call once and then drops it.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.chat.presentation.base.BaseView

/**
 * Adds chat-specific commands to those inherited from BaseView; every method added here carries an
 * explicit strategy.
 */
interface ChatView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateChatEntities(entities: Collection<ChatEntityModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setScreenStatus(resId: Int)

    /**
     * The state class records this overload under the same setScreenStatus tag as the one-argument
     * overload, so a retained call to either is replaced by a later call to the other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setScreenStatus(resId: Int, data: Any?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatScrollerAvailable(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatScrollerHighlighted(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendingAvailable(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMessageText(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setModifyActionAvailable(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setModifyActionData(type: String, data: String)

    /**
     * options is an Int forwarded unchanged, and anchorData may be null; as a one-shot call, it is
     * not shown again after delivery.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChatMessageOptions(id: String, options: Int, anchorData: Any?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatMessageLoading(id: String, flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatMessageFilePath(id: String, value: URI?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun markChatMessageError(id: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resendChatMessage(id: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deleteChatMessage(id: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editChatMessage(message: ChatEntityModel.Text)

    /**
     * Adding a message or connection is one-shot, so a recreated view gets its list back from the
     * retained updateChatEntities call instead.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addChatMessage(message: ChatEntityModel.Message)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addChatConnection(connection: ChatEntityModel.Connection)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSourceSelectionDialog()

    /**
     * Scrolling is one-shot, so attaching a view later does not scroll it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollChatBottom(strategy: ChatScrollStrategy)
}
