/*
 * Turns a popup menu choice into an action for the presenter. Open, edit, share and reply use
 * handler objects built on the presenter, while retry and cancel pass presenter methods;
 * processChatMessage then receives the action with the bound message id.
 */
package ru.brirolor.chat.presentation.chat

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.brirolor.diadoc2.R

class ChatFragmentMenuItemClickListener(
    val fragment: ChatFragment,
    val messageId: String
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.ru_brirolor_chat_mnOpen -> StartOpenMessageHandler(fragment.presenter)
            R.id.ru_brirolor_chat_mnEdit -> StartEditMessageHandler(fragment.presenter)
            R.id.ru_brirolor_chat_mnShare -> StartShareMessageHandler(fragment.presenter)
            R.id.ru_brirolor_chat_mnReply -> StartReplyMessageHandler(fragment.presenter)
            R.id.ru_brirolor_chat_mnRetry -> fragment.presenter::retryChatMessage
            R.id.ru_brirolor_chat_mnCancel -> fragment.presenter::cancelChatMessage

            else -> return false
        }

        fragment.presenter.processChatMessage(
            messageId = messageId,
            newState = action
        )
        // Unknown items return false instead, leaving them unconsumed.
        return true
    }

}
