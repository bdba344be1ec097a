package ru.brirolor.chat.presentation.chat

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.brirolor.diadoc2.R

/**
 * Turns a tapped menu item into a reducer action for one message. An unknown item returns false,
 * meaning it was not handled.
 */
class ChatFragmentMenuItemClickListener(
    val fragment: ChatFragment,
    val messageId: String
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.ru_brirolor_chat_mnOpen -> ChatPresenterReducerAction.Open(fragment.presenter, messageId)
            R.id.ru_brirolor_chat_mnEdit -> ChatPresenterReducerAction.Edit(fragment.presenter, messageId)
            R.id.ru_brirolor_chat_mnShare -> ChatPresenterReducerAction.Share(fragment.presenter, messageId)
            R.id.ru_brirolor_chat_mnReply -> ChatPresenterReducerAction.Reply(fragment.presenter, messageId)
            R.id.ru_brirolor_chat_mnRetry -> ChatPresenterReducerAction.Retry(fragment.presenter, messageId)
            R.id.ru_brirolor_chat_mnCancel -> ChatPresenterReducerAction.Cancel(fragment.presenter, messageId)

            else -> return false
        }

        // Only handled items reach the presenter; every known item maps to exactly one action.
        fragment.presenter.processChatMessage(
            messageId = messageId,
            newState = action
        )
        return true
    }

}
