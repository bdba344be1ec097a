/*
 * Records each call made on the chat file view as a Moxy view command, passes it to the views that
 * are attached now, and keeps a queue so that a view attaching later is brought up to date. Each
 * method builds its command and lets the command's strategy update the queue through beforeApply.
 * It returns early when no view is attached; otherwise it calls each view directly and then runs
 * afterApply. Display state uses the add-to-end-single strategy, so only the newest command for
 * each tag stays queued. Navigation, toasts and messages use one-execution commands, which are
 * dropped once they are delivered.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri
import java.net.URI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.chat.presentation.ChatScreen

/**
 * MvpViewState supplies viewCommands and the set of attached views. A view that reattaches
 * receives the queue held in viewCommands, not the direct calls made below.
 */
class `ChatFileView$$State` : MvpViewState<ChatFileView>(), ChatFileView {

    override fun setAttachmentDate(date: String) {
        val command: ViewCommand<ChatFileView> =
            SetAttachmentDateCommand(
                date
            )
        // beforeApply has to run before the early return so that the command is queued even when
        // no view is attached.
        viewCommands.beforeApply(command)
        // If the date is set twice before any view attaches, only the second command is left in
        // the queue, so the view later gets a single call with the last date.
        if (hasNotView()) {
            return
        }
        // Attached views are called directly with the argument rather than through command.apply.
        // The apply method is used only when the queue is replayed.
        for (view in views) {
            view.setAttachmentDate(date)
        }
        // afterApply lets the strategy remove the command once it has been delivered.
        // Add-to-end-single commands stay queued for later replay.
        viewCommands.afterApply(command)
    }

            /**
             * The tag string is how the strategy matches commands. A new setAttachmentDate command
             * removes the queued one because both carry the same tag.
             */
            inner class SetAttachmentDateCommand(val value: String) : ViewCommand<ChatFileView>("setAttachmentDate", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.setAttachmentDate(value)
                }
            }

    override fun setLoading(loading: Boolean) {
        val command: ViewCommand<ChatFileView> =
            SetLoadingCommand(
                loading
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

            /**
             * Loading commands replace one another, so a true followed by a false before any view
             * attaches replays only false.
             */
            inner class SetLoadingCommand(val flag: Boolean) : ViewCommand<ChatFileView>("setLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.setLoading(flag)
                }
            }

    override fun setSendingAvailable(success: Boolean) {
        val command: ViewCommand<ChatFileView> =
            SetSendingAvailableCommand(
                success
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSendingAvailable(success)
        }
        viewCommands.afterApply(command)
    }

            inner class SetSendingAvailableCommand(val flag: Boolean) : ViewCommand<ChatFileView>("setSendingAvailable", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.setSendingAvailable(flag)
                }
            }

    /**
     * With the one-execution strategy, the command is queued in beforeApply and removed in
     * afterApply, so a view that attaches after delivery does not navigate again. If no view was
     * attached, the command waits in the queue and runs once on the next attach.
     */
    override fun navigateScreen(screen: ChatScreen, data: Any?) {
        val command: ViewCommand<ChatFileView> =
            NavigateScreenCommand(
                screen,
                data
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateScreen(screen, data)
        }
        viewCommands.afterApply(command)
    }

            /**
             * data may be null and is passed through unchanged. The command holds screen and data
             * until it is applied.
             */
            inner class NavigateScreenCommand(val screen: ChatScreen, val data: Any?) :
                ViewCommand<ChatFileView>("navigateScreen",
                OneExecutionStateStrategy::class.java
            ) {
                override fun apply(mvpView: ChatFileView) {
                    mvpView.navigateScreen(
                        screen,
                        data
                    )
                }
            }

    override fun navigateBack() {
        val command: ViewCommand<ChatFileView> =
            NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

            inner class NavigateBackCommand :
                ViewCommand<ChatFileView>("navigateBack", OneExecutionStateStrategy::class.java) {
                override fun apply(mvpView: ChatFileView) = mvpView.navigateBack()
            }

    override fun showToast(resId: Int) {
        val command: ViewCommand<ChatFileView> =
            ShowToastCommand(
                resId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

            /**
             * Toasts are one-shot as well, so a view that reattaches after a toast was shown does
             * not show it again.
             */
            inner class ShowToastCommand(val resId: Int) : ViewCommand<ChatFileView>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showToast(resId)
                }
            }

    override fun showMessage(resId: Int) {
        val command: ViewCommand<ChatFileView> =
            ShowMessageCommand(
                resId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(resId)
        }
        viewCommands.afterApply(command)
    }

            inner class ShowMessageCommand(val resId: Int) : ViewCommand<ChatFileView>("showMessage", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showMessage(resId)
                }
            }

    /**
     * Both showMessage overloads are queued under the tag "showMessage". Because the one-execution
     * strategy removes only the command just delivered, the shared tag never makes one message
     * replace another.
     */
    override fun showMessage(resId: Int, args: Array<Any>) {
        val command: ViewCommand<ChatFileView> =
            ShowMessage1Command(
                resId,
                args
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(resId, args)
        }
        viewCommands.afterApply(command)
    }

            /**
             * The command keeps the args array it was given until the command is applied.
             */
            inner class ShowMessage1Command(val resId: Int, val args: Array<Any>) : ViewCommand<ChatFileView>("showMessage", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showMessage(resId, args)
                }
            }

    /**
     * name and size arrive as ready-made strings. A later call replaces the earlier file preview
     * in the queue.
     */
    override fun showFileAttachment(name: String, size: String) {
        val command: ViewCommand<ChatFileView> =
            ShowFileAttachmentCommand(
                name,
                size
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFileAttachment(name, size)
        }
        viewCommands.afterApply(command)
    }

            inner class ShowFileAttachmentCommand(val name: String, val size: String) : ViewCommand<ChatFileView>("showFileAttachment", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showFileAttachment(name, size)
                }
            }

    override fun showImageAttachment(path: Uri) {
        val command: ViewCommand<ChatFileView> =
            ShowImageAttachmentCommand(
                path
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showImageAttachment(path)
        }
        viewCommands.afterApply(command)
    }

            /**
             * This command and ShowImageAttachment1Command share the tag "showImageAttachment".
             * With add-to-end-single, queuing a URI preview removes a queued Uri preview and the
             * other way round, so a reattached view replays only the newest image.
             */
            inner class ShowImageAttachmentCommand(val path: Uri) : ViewCommand<ChatFileView>("showImageAttachment", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showImageAttachment(path)
                }
            }

    /**
     * Apart from the type of its parameter, this works like the Uri overload and uses the same
     * queue tag.
     */
    override fun showImageAttachment(path: URI) {
        val command: ViewCommand<ChatFileView> =
            ShowImageAttachment1Command(
                path
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showImageAttachment(path)
        }
        viewCommands.afterApply(command)
    }

            inner class ShowImageAttachment1Command(val path: URI) : ViewCommand<ChatFileView>("showImageAttachment", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.showImageAttachment(path)
                }
            }

    override fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode) {
        val command: ViewCommand<ChatFileView> =
            SetAttachmentModeCommand(
                chatFileAttachmentMode
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAttachmentMode(chatFileAttachmentMode)
        }
        viewCommands.afterApply(command)
    }

            /**
             * Add-to-end-single removes the old mode command and appends the new one at the end. A
             * reattached view therefore gets the last mode after the commands queued before that
             * call, so replay follows the order of the latest calls.
             */
            inner class SetAttachmentModeCommand(val chatFileAttachmentMode: ChatFileAttachmentMode) : ViewCommand<ChatFileView>("setAttachmentMode", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ChatFileView) {
                    mvpView.setAttachmentMode(chatFileAttachmentMode)
                }
            }
}
