/*
 * Drives the chat screen end to end under Robolectric against StubServer. Before each test the
 * server is started and reset, a session is opened for one user, and ChatManager is initialised
 * with a staging config whose lifecycle, logger and unauthorized listener write into this test's
 * fields. A test hosts ChatFragment in HostActivity and polls the main looper with waitFor until
 * the adapter shows what it expects. It acts through the views, the popup message menu and
 * ChatService calls, then checks both the list and what ChatService received. closeChat tears down
 * the activity and clears the RxJava handlers that two tests install.
 */
package ru.brirolor.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc2.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.SessionDetails
import ru.brirolor.chat.presentation.chat.ChatAdapter
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.chat.presentation.chat.ChatFragment
import stubserver.ChatService
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {

    /**
     * The only content is a FrameLayout with the id CONTAINER, into which the tests add
     * ChatFragment. The theme is set before super.onCreate so that it is already in place when the
     * AppCompat views are made.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Every throwable the ChatLogger reports, nulls included. waitFor prints them when it times
     * out, and the expired-session test picks the ChatServiceException out of them.
     */
    private val errors = mutableListOf<Throwable?>()

    /** Chat notifications are held back while the messages screen is started (the app's NotificationMonitor). */
    private var notificationsLocked = false
    /**
     * The current test's activity. closeChat pauses, stops and destroys it; a test that destroys
     * it itself sets this to null so that it is not destroyed twice.
     */
    private var activity: ActivityController<HostActivity>? = null
    /**
     * Counts onUnauthorizedError calls; the expired-session test waits for it to rise above zero.
     */
    private var unauthorized = 0

    @Before
    fun initChat() {
        // Robolectric does not start the manifest's content providers, so Picasso's provider never runs.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(application).build()) }
        StubServer.start()
        // Puts the server state back, so the issues, messages, tokens and expired sessions of one
        // test never reach the next.
        StubServer.reset()
        val user = StubServer.state.users.first { it.login == "ivanov" }
        // A fresh session for the user; its sid is what the chat presents as session details.
        val session = StubServer.state.newSession(user)
        // As ChatManagerProvider builds it for a staging build.
        val contextProvider = object : ChatContextProvider {
            override val appId: String? = null
            override val platform: String? = null
            // The first test checks that the chat introduction carries this topic as "topicName"
            // and also carries the key of the parameter below.
            override val topic: String? = "Mobile"
            override val userId: String? = user.userId
            override val additionalParameters = mapOf("scope/diadoc/knowledgeNumber" to "6201")
            override val sessionDetails: SessionDetails = SessionDetails.Default(session.sid)
        }
        val lifecycle = object : ChatLifecycle {
            override fun onCreated(fragment: Fragment, layout: ChatLayout?) = Unit
            override fun onDestroyed(fragment: Fragment, layout: ChatLayout?) = Unit
            override fun onViewCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) = Unit
            // Only the Messages layout locks and unlocks notifications. The held-back-reply test
            // checks the flag across a stop and a reopen.
            override fun onStarted(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout?) {
                if (layout == ChatLayout.Messages) notificationsLocked = true
            }
            override fun onStopped(fragment: Fragment, layout: ChatLayout?) {
                if (layout == ChatLayout.Messages) notificationsLocked = false
            }
        }
        val logger = object : ChatLogger {
            override fun error(throwable: Throwable?) { errors += throwable }
        }
        val onUnauthorized = object : OnUnauthorizedListener {
            override fun onUnauthorizedError() { unauthorized++ }
        }
        ChatManager(ChatConfig(application, ChatEnvironment.Staging, contextProvider, lifecycle, emptyList(), onUnauthorized, logger)).init()
    }

    @After
    fun closeChat() {
        // Each safe call skips the teardown when no activity was opened or a test has already
        // destroyed it and set the field to null.
        activity?.pause()?.stop()?.destroy()
        // Passing null drops the IO and schedule handlers installed by the two late-start tests,
        // so the tests that follow run on RxJava's default schedulers.
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxJavaPlugins.setScheduleHandler(null)
        ru.brirolor.forgetModuleScopes()
    }

    /**
     * setup runs the activity up to resumed, and the controller is kept for closeChat. commitNow
     * adds the fragment at once, so its view exists when the next line asks for the adapter. The
     * wait ends when any entity is listed, that is once the history has come; after 15 seconds it
     * throws instead.
     */
    private fun openChat(): ChatFragment {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        activity = controller
        val fragment = ChatFragment()
        controller.get().supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        waitFor("the history") { !fragment.list().entities.isEmpty() }
        return fragment
    }

    /**
     * The messages RecyclerView's adapter, cast to ChatAdapter. requireView throws if the fragment
     * has no view.
     */
    private fun ChatFragment.list(): ChatAdapter =
        requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages).adapter as ChatAdapter

    /**
     * Only the text entries, in list order; day, file and connection entries are left out.
     */
    private fun ChatFragment.texts() = list().entities.filterIsInstance<ChatEntityModel.Text>()

    /**
     * Each round first runs everything queued on the main looper and then tests the condition, so
     * results that background threads post to the UI are applied between checks. The 20 ms sleep
     * gives those threads time to work. For example, a condition that turns true on the third
     * round returns after about 40 ms of sleeping. After 15 seconds check throws an
     * IllegalStateException that names what was awaited and lists the logged errors.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; errors: $errors" }
            Thread.sleep(20)
        }
    }

    /**
     * Reads ChatService.received under the ChatService lock, the same lock the file test holds
     * while it keeps the upload back.
     */
    private fun introduced() = synchronized(ChatService) { ChatService.received.any { it.first == "initialize-chat" } }

    private fun ChatFragment.type(text: String) {
        // Only fills the field; sending is a separate click on the send button.
        requireView().findViewById<AppCompatEditText>(R.id.ru_brirolor_chat_etMessage).setText(text)
    }

    private fun ChatFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
    }

    /**
     * Scrolls to the first matching entity, then measures and lays out the list at 1080 by 1920 by
     * hand, so that a view holder is bound at that position before it is clicked. If nothing
     * matches, the position is -1 and the !! throws.
     */
    private fun ChatFragment.tap(predicate: (ChatEntityModel) -> Boolean) {
        val recycler = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
        val position = list().entities.indexOfFirst(predicate)
        recycler.scrollToPosition(position)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The items of the message menu that is shown, and a tap on the one titled [choice]. */
    private fun menu(choice: Int): List<String> {
        var shown: ListView? = null
        waitFor("the menu") {
            // Takes the latest popup window only while it is showing, with a ListView as its
            // content. waitFor retries until one is up.
            shown = shadowOf(application).latestPopupWindow?.takeIf { it.isShowing }?.contentView as? ListView
            shown != null
        }
        val list = shown!!
        // Each adapter item is a MenuItem, and the titles are read as strings so that they can be
        // compared with resource strings.
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        // Chooses by title rather than by position, because the items differ from message to
        // message: own, support, undelivered or file.
        val position = titles.indexOf(application.getString(choice))
        list.performItemClick(null, position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
        return titles
    }

    @Test
    fun historyLoadsAndAMessageIsSent() {
        val chat = openChat()
        assertEquals(
            listOf("Не приходит входящий документ от контрагента", "Документ доставлен, обновите список",
                "Как добавить сотрудника?", "Откройте раздел «Сотрудники» и нажмите «Добавить»"),
            chat.texts().map { it.text }
        )
        // Two day separators, so the history spans two days.
        assertEquals(2, chat.list().entities.count { it is ChatEntityModel.Day })
        val introduction = ChatService.received.first { it.first == "initialize-chat" }.second
        // The introduction is passed as the assertion message, so a failure prints what was sent.
        // "base/appid" is expected even though appId is null.
        assertTrue(introduction, listOf("\"topicName\":\"Mobile\"", "scope/diadoc/knowledgeNumber", "base/appid").all { it in introduction })

        // Leading, trailing and doubled spaces. The next lines expect the trimmed text with the
        // inner run made single, both in the list and on the server.
        chat.type("  Спасибо,   получилось ")
        chat.click(R.id.ru_brirolor_chat_btnSend)
        waitFor("the echo") { chat.texts().any { it.text == "Спасибо, получилось" && it.isDelivered } }
        assertEquals("Спасибо, получилось", ChatService.messages("ivanov").last().content!!.content)
    }

    @Test
    fun historyComesWhenIoThreadsStartLate() {
        // As on a busy machine: each IO task starts late, once the stand-in has heard the chat introduced and 400 ms more.
        val threads = Executors.newCachedThreadPool()
        // Every IO scheduler is swapped for one backed by the pool. Each task waits up to 5 s for
        // the introduction, then 400 ms more. For example, if the introduction is heard after 1 s,
        // the task runs at about 1.4 s; if it is never heard, the task runs after 5.4 s.
        RxJavaPlugins.setIoSchedulerHandler {
            Schedulers.from { task ->
                threads.execute {
                    val end = System.currentTimeMillis() + 5_000
                    while (!introduced() && System.currentTimeMillis() < end) Thread.sleep(20)
                    Thread.sleep(400)
                    task.run()
                }
            }
        }
        assertTrue(openChat().texts().any { it.text == "Как добавить сотрудника?" })
    }

    @Test
    fun historyComesWhenTheSocketCountsAsConnectedLate() {
        // As on a busy machine: until the stand-in has heard the chat introduced, Scarlet's thread hands on each socket event
        // at once but is 200 ms late for each of its receivers, and so late to count the socket as connected.
        val threads = Executors.newCachedThreadPool()
        // The handler sees every Runnable handed to an RxJava scheduler. A task scheduled from
        // within WebSocketEventSubscriber, before the introduction, is started on the pool at
        // once. The scheduling thread then sleeps 200 ms and gets back an empty Runnable to
        // schedule.
        RxJavaPlugins.setScheduleHandler { task ->
            val handingOn = Thread.currentThread().stackTrace.any { it.className.endsWith("WebSocketEventSubscriber") }
            if (!handingOn || introduced()) task else Runnable {}.also { threads.execute(task); Thread.sleep(200) }
        }
        assertTrue(openChat().texts().any { it.text == "Как добавить сотрудника?" })
    }

    @Test
    fun ownMessageIsEditedAndTheSupportAnswerIsRepliedTo() {
        val chat = openChat()
        // The first message of the open issue, the user's own; its id finds both the entity and
        // the server record.
        val own = StubServer.state.chatIssues.first { !it.closed }.messages.first()

        chat.tap { it is ChatEntityModel.Text && it.id == own.id }
        // The menu of an own message offers edit, share and reply; edit is picked.
        assertEquals(listOf("Изменить", "Поделиться", "Ответить"), menu(R.string.ru_brirolor_chat_message_menu_edit))
        val field = chat.requireView().findViewById<AppCompatEditText>(R.id.ru_brirolor_chat_etMessage)
        // Edit mode puts the old text into the field before the new text replaces it.
        waitFor("the text to edit") { field.text.toString() == "Как добавить сотрудника?" }
        chat.type("Как добавить нового сотрудника?")
        chat.click(R.id.ru_brirolor_chat_btnSend)
        // The edited entity keeps its id and becomes both edited and delivered.
        waitFor("the edit") { chat.texts().any { it.id == own.id && it.isEdited && it.isDelivered && it.text == "Как добавить нового сотрудника?" } }
        val edit = ChatService.messages("ivanov").last()
        // The server received a userEditedMessage whose editMessageId is the original id. The
        // field is empty again after the send.
        assertEquals("userEditedMessage" to own.id, edit.messageType to edit.content!!.editMessageId)
        assertEquals("", field.text.toString())

        chat.tap { it is ChatEntityModel.Text && it.text.startsWith("Откройте раздел") }
        // A support answer's menu has no edit item; reply is picked.
        assertEquals(listOf("Поделиться", "Ответить"), menu(R.string.ru_brirolor_chat_message_menu_reply))
        // The panel above the field shows the author of the message being answered.
        waitFor("the reply's author") { chat.requireView().findViewById<TextView>(R.id.ru_brirolor_chat_tvModifyActionTitle).text.toString() == "Смирнова Ольга" }
        chat.type("Нашёл, спасибо")
        chat.click(R.id.ru_brirolor_chat_btnSend)
        waitFor("the reply") { chat.texts().any { it.text == "Нашёл, спасибо" && it.isDelivered && it.repliedText.startsWith("Откройте раздел") } }
        val reply = ChatService.messages("ivanov").last()
        assertEquals("userRepliedMessage", reply.messageType)
        // Once the reply is sent the modify panel is hidden, and the next message below is sent as
        // a plain userMessage.
        assertEquals(View.GONE, chat.requireView().findViewById<View>(R.id.ru_brirolor_chat_flModifyActions).visibility)

        // Back to plain messages: the next text is neither an edit nor a reply.
        chat.type("И ещё вопрос")
        chat.click(R.id.ru_brirolor_chat_btnSend)
        waitFor("the message") { chat.texts().any { it.text == "И ещё вопрос" && it.isDelivered } }
        assertEquals("userMessage", ChatService.messages("ivanov").last().messageType)
    }

    @Test
    fun undeliveredMessageIsRetriedOrCancelled() {
        // Two messages the server never got, their delivery window long over.
        val issueId = StubServer.state.chatIssues.first { !it.closed }.id
        val userId = StubServer.state.users.first { it.login == "ivanov" }.userId
        // 60 seconds before now on the System.nanoTime clock (60_000_000_000 ns). It is used for
        // both time fields of the stored messages.
        val past = System.nanoTime() - 60_000_000_000
        val storage = ChatScope.instance!!.chatCoordinator.chatInteractor.chatRepository.chatStorage
        // blockingAwait keeps the chat from opening until both rows are stored.
        Completable.fromAction {
            listOf("Первое" to "m-retry", "Второе" to "m-cancel").forEach { (text, id) ->
                storage.chatDatabase.messages.writeMessage(
                    ChatMessage(id, Date(), "", text, userId, issueId, true, false, null, null, null, past, past)
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val chat = openChat()
        // Both undelivered messages show as errors, in the order they were written.
        assertEquals(listOf("m-retry", "m-cancel"), chat.texts().filter { it.isError }.map { it.id })

        chat.tap { it is ChatEntityModel.Text && it.id == "m-retry" }
        // An undelivered message's menu offers resend and delete; resend is picked.
        assertEquals(listOf("Отправить ещё раз", "Удалить"), menu(R.string.ru_brirolor_chat_message_menu_retry))
        waitFor("the resend") { chat.texts().any { it.id == "m-retry" && it.isDelivered && !it.isError } }
        // The resent message keeps its id and text on the server, and it reaches the server
        // exactly once.
        assertEquals("Первое", ChatService.messages("ivanov").single { it.id == "m-retry" }.content!!.content)

        chat.tap { it is ChatEntityModel.Text && it.id == "m-cancel" }
        // Delete is picked. The message then leaves the list and the repository, and it never
        // reaches the server.
        menu(R.string.ru_brirolor_chat_message_menu_cancel)
        waitFor("the removal") { chat.texts().none { it.id == "m-cancel" } }
        assertNull(ChatScope.instance!!.chatCoordinator.chatInteractor.chatRepository.getMessage("m-cancel").blockingGet())
        assertTrue(ChatService.messages("ivanov").none { it.id == "m-cancel" })
    }

    @Test
    fun fileIsSentAndTheSupportFileIsOpened() {
        val chat = openChat()
        // Four known bytes under a non-Latin name in the cache directory, shared through
        // FileProvider below.
        val picked = File(application.cacheDir, "picked/Акт сверки.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val uri = FileProvider.getUriForFile(application, "${application.packageName}.file_provider", picked)

        assertTrue(chat.requireView().findViewById<View>(R.id.ru_brirolor_chat_btnAttach).isEnabled)
        // The attach button opens a bottom sheet, whose file source is then clicked.
        chat.click(R.id.ru_brirolor_chat_btnAttach)
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceFile)!!.performClick()
        val host = shadowOf(activity!!.get())
        val chooser = host.nextStartedActivityForResult
        // What is started for a result is a chooser wrapping an ACTION_OPEN_DOCUMENT intent.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, (chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        // Hands the file's uri back as if it had been picked, and idle runs the handling of that
        // result.
        host.receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()

        // The preview screen opened for the picked file is the newest fragment.
        val preview = activity!!.get().supportFragmentManager.fragments.last()
        val repository = ChatScope.instance!!.chatCoordinator.chatInteractor.chatRepository
        // While the stand-in holds the upload back, the chat's own copy of the file already has its size.
        synchronized(ChatService) {
            preview.requireView().findViewById<View>(R.id.ru_brirolor_chat_btnSend).performClick()
            var copy: ChatMessage? = null
            // Polls the user's undelivered messages until the copy of the file is stored.
            waitFor("the copy") { copy = repository.getUndeliveredMessages(repository.userId).blockingGet().firstOrNull(); copy != null }
            // The stored copy already knows its size, four bytes, while the upload is held back.
            assertEquals("4 байт", copy!!.messageFile!!.size.format())
        }
        // Leaving the synchronized block lets the upload go on; the file entity then becomes
        // delivered.
        waitFor("the file") { chat.list().entities.any { it is ChatEntityModel.File && it.isDelivered } }
        val sent = chat.list().entities.filterIsInstance<ChatEntityModel.File>().single()
        // The server keeps it under a name of the allowed characters; the chat keeps its own copy.
        assertEquals(sent.id + ".png", ChatService.messages("ivanov").last().content!!.originalFileName)
        // The server and the chat's copy both hold the same four bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), ChatService.file(sent.id))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), File(sent.filePath!!).readBytes())
        // After sending, the preview closes and the chat is the newest fragment again.
        waitFor("the return to the messages") { activity!!.get().supportFragmentManager.fragments.last() === chat }

        // Returns the id of the new file message.
        val act = ChatService.technicianSendsFile("ivanov", "act.pdf", "%PDF-1.4 act".toByteArray())
        waitFor("the support file") { chat.list().entities.any { it is ChatEntityModel.File && it.id == act } }
        // The first tap starts the download, which is done once filePath is set. The second tap
        // opens the menu, where open is picked.
        chat.tap { it is ChatEntityModel.File && it.id == act }
        waitFor("the download") { chat.list().entities.any { it is ChatEntityModel.File && it.id == act && it.filePath != null } }
        chat.tap { it is ChatEntityModel.File && it.id == act }
        assertEquals(listOf("Открыть", "Поделиться"), menu(R.string.ru_brirolor_chat_message_menu_open))
        // The chat looks the message up before it opens the file; the picker started before is passed over.
        val started = mutableListOf<Intent>()
        waitFor("the viewer") {
            // Drains every activity started so far, keeping only the intents wrapped in choosers,
            // and collects them across rounds. generateSequence stops at the first null.
            generateSequence { host.nextStartedActivity }.mapNotNullTo(started) { it.getParcelableExtra(Intent.EXTRA_INTENT) }
            started.any { it.action == Intent.ACTION_VIEW }
        }
        val view = started.last { it.action == Intent.ACTION_VIEW }
        // The viewer's uri gives back the bytes the support side sent.
        assertEquals("%PDF-1.4 act", application.contentResolver.openInputStream(view.data!!)!!.use { String(it.readBytes()) })
    }

    @Test
    fun technicianConnectingAndTypingAreShown() {
        val chat = openChat()
        val status = chat.requireView().findViewById<TextView>(R.id.ru_brirolor_chat_toolbarStatus)
        // The connected status must show before the issue is closed.
        waitFor("the connection status") { status.text.toString() == "В сети" }
        ChatService.closeIssue("ivanov")
        // The chat coordinator drops its issue id once the server closes the issue.
        waitFor("the issue closed") { ChatScope.instance!!.chatCoordinator.issueId.isEmpty() }
        chat.type("Есть кто-нибудь?")
        chat.click(R.id.ru_brirolor_chat_btnSend)
        // A delivered message in a new issue, with no technician yet: one is being looked for.
        waitFor("the search") { chat.list().entities.last() == ChatEntityModel.Connection(false, true, "") }

        ChatService.technicianConnects("ivanov")
        // The searching entry is replaced by a connected one, so exactly one connection entry
        // stays in the list.
        waitFor("the technician") { chat.list().entities.last() == ChatEntityModel.Connection(true, false, "Смирнова Ольга") }
        assertEquals(1, chat.list().entities.count { it is ChatEntityModel.Connection })
        ChatService.technicianTyping("ivanov", true)
        // While the technician is typing the status shows the technician's name; it goes back to
        // the connected text when typing ends.
        waitFor("the typing") { status.text.toString() == "Смирнова Ольга печатает…" }
        // The status stands under the title, not beside it where it cut the title short.
        assertTrue(status.top >= chat.requireView().findViewById<Toolbar>(R.id.ru_brirolor_chat_toolbar).bottom)
        ChatService.technicianTyping("ivanov", false)
        waitFor("the typing to end") { status.text.toString() == "В сети" }
    }

    @Test
    fun supportReplyIsHeldBackWhileTheChatIsOpenAndShownWhenItIsOpened() {
        val chat = openChat()
        // openChat has started the Messages layout, so the lifecycle has locked notifications.
        assertTrue(notificationsLocked)
        ChatService.technicianReplies("ivanov", "Сейчас проверю")
        waitFor("the reply") { chat.texts().any { it.text == "Сейчас проверю" && !it.isPersonal } }

        activity!!.pause().stop()
        // Stopping the activity unlocks them, and the later reopen locks them again.
        assertFalse(notificationsLocked)
        activity!!.destroy()
        // Already destroyed here, so the field is cleared for closeChat.
        activity = null
        // While the chat is closed the app notifies of the reply; its notification opens the chat.
        ChatService.technicianReplies("ivanov", "Готово, документ отправлен повторно")
        val reopened = openChat()
        assertTrue(notificationsLocked)
        // The reply sent while the chat was closed still comes with the reopened chat's history.
        waitFor("the reply in the history") { reopened.texts().any { it.text == "Готово, документ отправлен повторно" } }
    }

    @Test
    fun expiredSessionIsReportedAsUnauthorized() {
        // Every session the server holds is marked expired, including the one made in initChat.
        StubServer.state.sessions.values.forEach { it.expired = true }
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        activity = controller
        // Added directly rather than through openChat, because no history ever comes and openChat
        // would time out.
        controller.get().supportFragmentManager.beginTransaction().add(CONTAINER, ChatFragment()).commitNow()
        waitFor("the service error") { unauthorized > 0 }
        // Exactly one ChatServiceException is logged, carrying the server's message.
        assertEquals("Session is not valid", errors.filterIsInstance<ChatServiceException>().single().message)
    }

    private companion object {
        /**
         * The id given to HostActivity's container and used by every fragment transaction.
         */
        const val CONTAINER = 0x0c4a7001
    }
}
