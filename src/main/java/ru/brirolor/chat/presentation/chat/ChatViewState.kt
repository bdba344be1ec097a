/*
 * Sits between the presenter and any attached ChatView screens, recording each call as a command
 * and forwarding it. Every override follows the same order: build a command, pass it to
 * viewCommands.beforeApply so the queue applies that command's strategy, return if no view is
 * attached, otherwise call the method on each attached view and then afterApply. Commands left in
 * the queue are replayed to a view when it attaches, so a recreated screen recovers its last
 * state. The inner command classes hold the arguments together with a tag and strategy that decide
 * what the queue keeps.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.chat.presentation.ChatScreen

class `ChatView$$State` : MvpViewState<ChatView>(), ChatView {

    /**
     * Queued under the tag updateChatEntities with AddToEndSingleStrategy, so only the newest
     * collection stays in the queue; the command holds the collection object it was given.
     */
    override fun updateChatEntities(entities: Collection<ChatEntityModel>) {
        val command = UpdateChatEntitiesCommand(entities)
        // beforeApply runs before the view check so the command is recorded even with no screen
        // attached; moving it below the return would lose state set while detached.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here. An AddToEndSingle command waits in the
        // queue, and a OneExecution command also stays because afterApply is skipped, so it runs
        // once on the next attach.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the method called directly, not through the command's apply.
        views.forEach { it.updateChatEntities(entities) }
        // For AddToEndSingle commands afterApply leaves the queue as it is; for OneExecution
        // commands it removes the command now that it has been delivered.
        viewCommands.afterApply(command)
    }

    override fun setLoading(flag: Boolean) {
        // Example: setLoading(true) then setLoading(false) while detached leaves a single
        // SetLoadingCommand(false), so a view that attaches afterwards receives only false.
        val command = SetLoadingCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setLoading(flag) }
        viewCommands.afterApply(command)
    }

    override fun setScreenStatus(resId: Int) {
        val command = SetScreenStatusCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setScreenStatus(resId) }
        viewCommands.afterApply(command)
    }

    override fun setScreenStatus(resId: Int, data: Any?) {
        // Uses the same setScreenStatus tag as the one-argument overload. For example,
        // setScreenStatus(a) followed by setScreenStatus(b, x) leaves only the second command
        // queued, and a reattached view sees only the status b.
        val command = SetScreenStatus1Command(resId, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setScreenStatus(resId, data) }
        viewCommands.afterApply(command)
    }

    override fun setChatScrollerAvailable(flag: Boolean) {
        val command = SetChatScrollerAvailableCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setChatScrollerAvailable(flag) }
        viewCommands.afterApply(command)
    }

    override fun setChatScrollerHighlighted(flag: Boolean) {
        val command = SetChatScrollerHighlightedCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setChatScrollerHighlighted(flag) }
        viewCommands.afterApply(command)
    }

    override fun setSendingAvailable(flag: Boolean) {
        val command = SetSendingAvailableCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setSendingAvailable(flag) }
        viewCommands.afterApply(command)
    }

    override fun setMessageText(value: String) {
        val command = SetMessageTextCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setMessageText(value) }
        viewCommands.afterApply(command)
    }

    override fun setModifyActionAvailable(flag: Boolean) {
        val command = SetModifyActionAvailableCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setModifyActionAvailable(flag) }
        viewCommands.afterApply(command)
    }

    override fun setModifyActionData(type: String, data: String) {
        // The parameters type and data are stored in the command fields title and content, in that
        // order.
        val command = SetModifyActionDataCommand(type, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setModifyActionData(type, data) }
        viewCommands.afterApply(command)
    }

    override fun showChatMessageOptions(id: String, options: Int, anchorData: Any?) {
        // A one-shot command: an options menu requested while detached opens once on the next
        // attach and is then dropped.
        val command = ShowChatMessageOptionsCommand(id, options, anchorData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showChatMessageOptions(id, options, anchorData) }
        viewCommands.afterApply(command)
    }

    override fun setChatMessageLoading(id: String, flag: Boolean) {
        val command = SetChatMessageLoadingCommand(id, flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setChatMessageLoading(id, flag) }
        viewCommands.afterApply(command)
    }

    override fun setChatMessageFilePath(id: String, value: URI?) {
        // value may be null and is stored and forwarded unchanged.
        val command = SetChatMessageFilePathCommand(id, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setChatMessageFilePath(id, value) }
        viewCommands.afterApply(command)
    }

    override fun markChatMessageError(id: String) {
        // Error marking, resending and deleting are all queued as OneExecution, so each call
        // reaches the attached views once and then leaves the queue.
        val command = MarkChatMessageErrorCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.markChatMessageError(id) }
        viewCommands.afterApply(command)
    }

    override fun resendChatMessage(id: String) {
        val command = ResendChatMessageCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.resendChatMessage(id) }
        viewCommands.afterApply(command)
    }

    override fun deleteChatMessage(id: String) {
        val command = DeleteChatMessageCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.deleteChatMessage(id) }
        viewCommands.afterApply(command)
    }

    override fun editChatMessage(message: ChatEntityModel.Text) {
        val command = EditChatMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.editChatMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun addChatMessage(message: ChatEntityModel.Message) {
        // Added messages and connections are one-shot; a view created later does not get them
        // again from the queue, and the list it sees comes from the retained updateChatEntities
        // command.
        val command = AddChatMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.addChatMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun addChatConnection(connection: ChatEntityModel.Connection) {
        val command = AddChatConnectionCommand(connection)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.addChatConnection(connection) }
        viewCommands.afterApply(command)
    }

    /**
     * showMessage, navigateScreen, showToast and navigateBack come from BaseView. Here every one
     * is queued with OneExecutionStateStrategy, so a message, toast or navigation issued while
     * detached fires once on the next attach.
     */
    override fun showMessage(resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(resId) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int, values: Array<Any>) {
        // values is stored as the command's args field and passed back unchanged.
        val command = ShowMessage1Command(resId, values)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(resId, values) }
        viewCommands.afterApply(command)
    }

    override fun navigateScreen(screen: ChatScreen, data: Any?) {
        val command = NavigateScreenCommand(screen, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.navigateScreen(screen, data) }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    override fun navigateBack() {
        // NavigateBackCommand takes no arguments; each call queues a separate instance, so two
        // calls while detached navigate back twice on attach.
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.navigateBack() }
        viewCommands.afterApply(command)
    }

    override fun openSourceSelectionDialog() {
        val command = OpenSourceSelectionDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSourceSelectionDialog() }
        viewCommands.afterApply(command)
    }

    override fun scrollChatBottom(strategy: ChatScrollStrategy) {
        // strategy is passed through unchanged; the command is dropped after its single delivery.
        val command = ScrollChatBottomCommand(strategy)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.scrollChatBottom(strategy) }
        viewCommands.afterApply(command)
    }


    /**
     * Each inner command stores the call's arguments, a tag string and a strategy class. apply
     * replays the call on a view when the queue restores state, and AddToEndSingleStrategy matches
     * commands by this tag.
     */
    inner class NavigateScreenCommand(val screen: ChatScreen, val data: Any?) : ViewCommand<ChatView>("navigateScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.navigateScreen(screen, data)
        }
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand, but with OneExecutionStateStrategy each
     * command is added to the queue on its own and none replaces another.
     */
    inner class ShowMessage1Command(val resId: Int, val args: Array<Any>) : ViewCommand<ChatView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showMessage(resId, args)
        }
    }

    inner class ShowMessageCommand(val resId: Int) : ViewCommand<ChatView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showMessage(resId)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ChatView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showToast(resId)
        }
    }

    inner class NavigateBackCommand : ViewCommand<ChatView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.navigateBack()
        }
    }

    inner class OpenSourceSelectionDialogCommand : ViewCommand<ChatView>("openSourceSelectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.openSourceSelectionDialog()
        }
    }

    inner class UpdateChatEntitiesCommand(val entities: Collection<ChatEntityModel>) : ViewCommand<ChatView>("updateChatEntities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.updateChatEntities(entities)
        }
    }

    inner class SetModifyActionAvailableCommand(val flag: Boolean) : ViewCommand<ChatView>("setModifyActionAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setModifyActionAvailable(flag)
        }
    }

    /**
     * The fields are named title and content, yet apply passes them as the interface's type and
     * data in the same order; swapping them here would swap what the view shows.
     */
    inner class SetModifyActionDataCommand(val title: String, val content: String) : ViewCommand<ChatView>("setModifyActionData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setModifyActionData(title, content)
        }
    }

    /**
     * anchor may be null; options is forwarded as the same Int the presenter gave.
     */
    inner class ShowChatMessageOptionsCommand(val messageId: String, val options: Int, val anchor: Any?) : ViewCommand<ChatView>("showChatMessageOptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showChatMessageOptions(messageId, options, anchor)
        }
    }

    inner class AddChatConnectionCommand(val message: ChatEntityModel.Connection) : ViewCommand<ChatView>("addChatConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.addChatConnection(message)
        }
    }

    inner class MarkChatMessageErrorCommand(val messageId: String) : ViewCommand<ChatView>("markChatMessageError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.markChatMessageError(messageId)
        }
    }

    inner class ResendChatMessageCommand(val messageId: String) : ViewCommand<ChatView>("resendChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.resendChatMessage(messageId)
        }
    }

    inner class DeleteChatMessageCommand(val messageId: String) : ViewCommand<ChatView>("deleteChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.deleteChatMessage(messageId)
        }
    }

    inner class EditChatMessageCommand(val message: ChatEntityModel.Text) : ViewCommand<ChatView>("editChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.editChatMessage(message)
        }
    }

    inner class AddChatMessageCommand(val message: ChatEntityModel.Message) : ViewCommand<ChatView>("addChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.addChatMessage(message)
        }
    }

    inner class SetChatScrollerHighlightedCommand(val flag: Boolean) : ViewCommand<ChatView>("setChatScrollerHighlighted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatScrollerHighlighted(flag)
        }
    }

    inner class SetChatScrollerAvailableCommand(val flag: Boolean) : ViewCommand<ChatView>("setChatScrollerAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatScrollerAvailable(flag)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the scroller availability and highlight commands
     * above, which keep their latest flag for replay.
     */
    inner class ScrollChatBottomCommand(val strategy: ChatScrollStrategy) : ViewCommand<ChatView>("scrollChatBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.scrollChatBottom(strategy)
        }
    }

    inner class SetSendingAvailableCommand(val flag: Boolean) : ViewCommand<ChatView>("setSendingAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setSendingAvailable(flag)
        }
    }

    /**
     * Both fields are replayed together; the tag is setChatMessageLoading.
     */
    inner class SetChatMessageLoadingCommand(val messageId: String, val flag: Boolean) : ViewCommand<ChatView>("setChatMessageLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatMessageLoading(messageId, flag)
        }
    }

    inner class SetChatMessageFilePathCommand(val messageId: String, val value: URI?) : ViewCommand<ChatView>("setChatMessageFilePath", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatMessageFilePath(messageId, value)
        }
    }

    inner class SetMessageTextCommand(val value: String) : ViewCommand<ChatView>("setMessageText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setMessageText(value)
        }
    }

    /**
     * Shares the setScreenStatus tag with SetScreenStatusCommand, so at most one of the two
     * overloads' commands is retained at a time.
     */
    inner class SetScreenStatus1Command(val resId: Int, val arg: Any?) : ViewCommand<ChatView>("setScreenStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setScreenStatus(resId, arg)
        }
    }

    inner class SetScreenStatusCommand(val resId: Int) : ViewCommand<ChatView>("setScreenStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setScreenStatus(resId)
        }
    }

    /**
     * The retained SetLoadingCommand holds the newest flag, which is the one a reattached view
     * receives.
     */
    inner class SetLoadingCommand(val flag: Boolean) : ViewCommand<ChatView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setLoading(flag)
        }
    }
}
