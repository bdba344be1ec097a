/*
 * End-to-end Robolectric test of chat pushes. StubServer's chat records a support reply, and push
 * hands it to FcmService as a Firebase message carrying the message id and the text. The test
 * reads the posted notification from the shadow NotificationManager and waits for the server to
 * record the delivery. It then fires the notification's content intent and waits for the chat
 * screen to list the reply. A second reply arrives while the chat is in front; it must appear in
 * the list and no notification may be posted for it.
 */
package com.brirolor.diadoc.notification

import android.app.NotificationManager
import android.content.Context
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.chat.presentation.chat.ChatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc2.R
import stubserver.ChatService
import stubserver.PushService
import stubserver.StubServer

/** A support reply pushed to the device while the chat is closed: its notification opens the chat. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun supportReplyNotificationOpensTheChat() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        val reply = "Документ отправлен повторно"
        // technicianReplies returns the server's message id, which the push must carry so that the
        // delivery can be matched to it.
        val id = ChatService.technicianReplies("ivanov", reply)

        push(id, reply)

        val application = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single fails the test when the push posted no notification or more than one.
        val notification = notifications.allNotifications.single()
        assertEquals(application.getString(R.string.notification_chat_title), shadowOf(notification).contentTitle)
        assertEquals(reply, shadowOf(notification).contentText)
        // Delivery is confirmed asynchronously, so the test polls the ids the server has recorded
        // as delivered for the signed-in user's id; orEmpty covers a user with no deliveries yet.
        app.waitUntil("the delivery confirmed") { id in PushService.delivered[StubServer.state.users.first { it.login == "ivanov" }.userId].orEmpty() }

        // Sending the PendingIntent is what a tap on the notification does; follow is called
        // before the chat fragment is awaited.
        notification.contentIntent.send()
        app.follow()
        val chat = app.waitFor<ChatFragment>()
        // This is a lambda so that every poll reads the adapter's current entities rather than one
        // early snapshot.
        val messages = { (chat.requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages).adapter as ChatAdapter).entities }
        app.waitUntil("the reply in the chat") { messages().any { it is ChatEntityModel.Text && it.text == reply } }
        // The chat in front holds further chat notifications back.
        assertTrue(notifications.allNotifications.isEmpty())
        val next = "Что-нибудь ещё?"
        // A second reply is pushed while the chat is open, so the test shows the notifications
        // stay held back after the first message as well.
        push(ChatService.technicianReplies("ivanov", next), next)
        app.waitUntil("the next reply in the chat") { messages().any { it is ChatEntityModel.Text && it.text == next } }
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** The push service hands the chat push to the app's messaging service. */
    private fun push(id: String, text: String) {
        // The data keys are the ones the chat push is built from. The service is created through
        // Robolectric's service lifecycle and called directly, so no Firebase delivery takes part.
        val push = RemoteMessage.Builder("app@fcm").addData("pushapi.messageId", id).addData("livechat.message", text).build()
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(push)
    }
}
