package ru.brirolor.chat.presentation.chat

import android.net.Uri
import android.provider.OpenableColumns
import com.brirolor.diadoc2.R
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.extensions.observeOnUi
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.interactor.ChatSyncInteractor
import ru.brirolor.chat.network.ChatConnectivity
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.base.BasePresenter
import ru.brirolor.chat.presentation.common.DataErrorHandler

/**
 * [ChatView] presenter.
 *
 * @property chatCoordinator Instance of [ChatCoordinator].
 * @property dataErrorHandler Instance of [DataErrorHandler].
 * @property chatConnectivity Instance of [ChatConnectivity].
 * @property chatFileProvider Instance of [ChatFileProvider].
 * @constructor Create new instance.
 */
@InjectViewState
internal class ChatPresenter(
    private val chatCoordinator: ChatCoordinator,
    private val dataErrorHandler: DataErrorHandler,
    private val chatConnectivity: ChatConnectivity,
    private val chatFileProvider: ChatFileProvider,
) : BasePresenter<ChatView>() {
    private val supportedImageMimeTypes = setOf(
        ChatMessageFileMime.ImageGif,
        ChatMessageFileMime.ImagePng,
        ChatMessageFileMime.ImageJpeg,
    )

    private var modifyMode = 1

    private var modifyMessageOrigin: String? = null

    private var modifyMessageId: String? = null

    private var message: String? = null

    /**
     * Service errors are throttled, so at most one message is shown every 5 seconds. Further
     * errors in that window are dropped.
     */
    init {
        chatCoordinator.start()

        // Setup of message service error handling.
        chatCoordinator.chatInteractor
            .chatRepository
            .observeEvents(
                ApiChatEventType.ServiceError,
                ::ChatEventError,
            )
            .throttleFirst(5, TimeUnit.SECONDS)
            .observeOnUi()
            .subscribe(
                { viewState.showMessage(R.string.ru_brirolor_chat_error_message_service) },
                { dataErrorHandler.process(it) },
            )
            .also { compositeDisposable.add(it) }

        // Synchronizing chat message user typing with UI.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // Each typing event is resolved to its user, and the view shows that user's role.
                observeEvents(
                    ApiChatEventType.TechnicianTyping,
                    ::ChatEventTyping,
                )
                    .map { eventTyping ->
                        eventTyping
                            .toDomain()
                            .run(chatStorage::getUser)
                    }
            }
            .observeOnUi()
            .subscribe(
                { viewState.showTyping(it.role) },
                { dataErrorHandler.process(it) },
            )
            .also { compositeDisposable.add(it) }

        // Observing chat start, it will be changing chat entities, due to online support will be started.
        chatCoordinator
            .run {
                chatInteractor
                    .chatRepository
                    .run {
                        observeEvents(
                            ApiChatEventType.ChatStarted,
                            ::ChatEventStart,
                        )
                            .flatMap(chatStorage::getChatRemote)
                    }
                    .flatMap(chatInteractor::sync)
                    .flatMap(chatInteractor::getEntities)
                    .map(chatTransformer::transform)
                    .map { messages -> messages.map(::createChatMessageItem) }
                    .observeOnUi()
                    .subscribe(
                        { entities ->
                            // Initial list setup, chat becomes available for user.
                            viewState.apply {
                                // The whole list is replaced, and the controls locked in
                                // onFirstViewAttach are unlocked. This only happens after the
                                // remote chat has been fetched and synced.
                                replaceList(entities)
                                setSendingAvailable(true)
                                setModifyActionAvailable(true)
                                setChatScrollerAvailable(true)
                                setLoading(false)
                            }
                        },
                        dataErrorHandler::process,
                    )
            }
            .also { compositeDisposable.add(it) }

        // Process new chat messages, both received from server and sent locally.
        chatCoordinator
            .run {
                // Server input messages and locally sent ones from messageSubject go through one
                // pipeline. chatInteractor.process runs after each item is passed on, not before
                // it. Any error ends this stream, so no further messages are added afterwards.
                chatInteractor
                    .chatRepository
                    .run {
                        observeNewMessages(ChatMessageInfo.TYPE_INPUT, ::ChatEventMessage)
                            .flatMap(chatStorage::getChatMessageInfo)
                            .mergeWith(messageSubject)
                    }
                    .doAfterNext(chatInteractor::process)
                    .map(chatTransformer::transform)
                    .observeOnUi()
                    .subscribe(
                        { messageInfo ->
                            viewState.addMessage(createChatMessageItem(messageInfo))
                        },
                        {
                            dataErrorHandler.process(it)
                        },
                    )
            }
            .also { compositeDisposable.add(it) }

        // Process chat issue closing.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // The subscriber does nothing; the work is the chatStorage.getChatIssueClose call
                // inside map.
                observeNewMessages(ChatMessageInfo.TYPE_ISSUE_CLOSE, ::ChatEventIssueClose)
                    .map(chatStorage::getChatIssueClose)
            }
            .observeOnUi()
            .subscribe(
                { },
                dataErrorHandler::process,
            )
            .also { compositeDisposable.add(it) }

        // Process connection of technician, it can be swapping or starting.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // Server connection messages are merged with technicianConnectionSubject. Sending
                // and scrolling are re-enabled, but the modify action is not.
                observeNewMessages(ChatMessageInfo.TYPE_TECHNICIAN_CONNECTION, ::ChatEventTechnicianConnection)
                    .map(chatStorage::getChatMessageInfo)
                    .mergeWith(technicianConnectionSubject)
            }
            .map(::createChatMessageItem)
            .observeOnUi()
            .subscribe(
                { item ->
                    viewState.apply {
                        addMessage(item)
                        setSendingAvailable(true)
                        setChatScrollerAvailable(true)
                    }
                },
                dataErrorHandler::process,
            )
            .also { compositeDisposable.add(it) }

        // Setup of the whole chat content auto refreshing.
        chatCoordinator
            .chatSyncInteractor
            .run {
                // Interval emits its first tick only after one full period, so the first refresh
                // is not immediate. Since flatMapCompletable does not wait, a sync slower than the
                // period overlaps the next one. An error from any sync ends the periodic refresh
                // for good.
                Observable.interval(
                    ChatSyncInteractor.MESSAGE_SYNC_PERIOD_NANO,
                    ChatSyncInteractor.MESSAGE_SYNC_PERIOD_UNIT,
                ).flatMapCompletable { sync() }
            }
            .subscribe(
                { },
                dataErrorHandler::process,
            )
            .also { compositeDisposable.add(it) }

        // Showing web socket connection state.
        chatCoordinator
            .chatInteractor
            .chatRepository
            .run {
                // With distinctUntilChanged, the reconnect bar only toggles when the connection
                // state actually changes.
                chatApi
                    .observeWebSocketEvents()
                    .subscribeOnIo()
                    .map(chatStorage::getConnectionState)
            }
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe(
                { connectionState ->
                    // Show "reconnecting" bar until we got "Open" connection state.
                    viewState.setReconnect(connectionState !is ConnectionState.Open)
                },
                dataErrorHandler::process,
            )
            .also { compositeDisposable.add(it) }

        // Following web socket events about sending errors.
        chatCoordinator
            .chatInteractor
            .chatRepository
            .chatApi
            .observeWebSocketEvents()
            .subscribeOnIo()
            .filter { it is ResponseCommand.Reject || it is ResponseStatus.Error }
            .map(::ChatSendException)
            .subscribe(
                {
                    viewState.showMessage(R.string.ru_brirolor_chat_error_info_send)
                    dataErrorHandler.process(it)
                },
                {
                    dataErrorHandler.process(it)
                },
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Reporting Started to the Scarlet lifecycle allows the web socket to connect only while a
     * view is attached.
     */
    override fun attachView(view: ChatView?) {
        super.attachView(view)
        chatConnectivity.registry.onNext(Lifecycle.State.Started)
    }

    /**
     * Create chat list item from message info.
     * Files of supported image mime types get type 1, other files get type 2.
     *
     * @param info [ChatMessageInfo] of message.
     */
    fun createChatMessageItem(info: ChatMessageInfo): ChatEntityModel.Message {
        // Without a file the message is a text item. A missing reply gives empty strings, and a
        // message counts as edited when messageEdit is present.
        val messageFile = info.messageFile
            ?: return ChatEntityModel.Text(
                info.id,
                info.date,
                info.text,
                info.user,
                info.messageReply?.messageUser ?: "",
                info.messageReply?.messageText ?: "",
                info.isError,
                info.messageEdit != null,
                info.isPersonal,
                info.isDelivered,
            )
        // Only Gif, Png and Jpeg get type 1; every other mime gets type 2.
        val fileType = if (messageFile.mime in supportedImageMimeTypes) 1 else 2
        // The edited flag is always false for file items, unlike text items.
        return ChatEntityModel.File(
            info.id,
            info.date,
            info.user,
            messageFile.path,
            messageFile.name,
            messageFile.size.format(),
            fileType,
            info.isPersonal,
            false,
            info.isDelivered,
        )
    }

    /**
     * Stopped with GRACEFUL closes the web socket while no view is attached. The presenter's
     * subscriptions stay alive.
     */
    override fun detachView(view: ChatView?) {
        super.detachView(view)
        chatConnectivity.registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
    }

    /**
     * Process file selection succeed and opening of attachment screen.
     *
     * @param uri [Uri] of file.
     */
    fun onFileSelectionSucceed(uri: Uri) {
        val fileData = chatFileProvider
            .context
            .contentResolver
            .run {
                // A null cursor or an empty result yields null, which is reported as a pick error
                // below. The use block closes the cursor on every path.
                query(uri, null, null, null, null, null).use { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // A missing display name falls back to "Untitled".
                        val name = if (!cursor.isNull(nameColumn)) cursor.getString(nameColumn) else {
                            "Untitled"
                        }
                        val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
                        // A missing size becomes 0, which always passes the size limit below.
                        val sizeBytes = if (!cursor.isNull(sizeColumn)) cursor.getLong(sizeColumn) else 0L
                        val mimeTypeString = getType(uri)
                        // Unknown or missing mime types are treated as ApplicationBinary. Such a
                        // file then shows as file type 2 in the list.
                        val mimeType = mimeTypeString?.let(ChatMessageFileMime.Companion::fromMimeType)
                        ChatFileData(
                            name = name,
                            sizeBytes = sizeBytes,
                            mimeType = mimeType ?: ChatMessageFileMime.ApplicationBinary,
                        )
                    } else null
                }
            }

        if (fileData == null) {
            viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
            return
        }

        val fileSizeValue = ByteUnit(fileData.sizeBytes)
        // The limit is inclusive, so a file of exactly 50 MiB (52,428,800 bytes) is rejected as
        // well, and so is anything larger.
        if (fileSizeValue >= ATTACHMENT_MAX_SIZE) {
            val maxSizeString = ATTACHMENT_MAX_SIZE.format()
            viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick_size_exceed, maxSizeString)
            return
        }

        // Nothing is uploaded here. The attachment screen receives the uri as a string, the
        // current time and the picked metadata.
        viewState.navigateScreen(
            ChatScreen.Attachment,
            ChatFileContext(
                attachmentMode = ChatFileAttachmentMode.Send(
                    uri = uri.toString(),
                ),
                date = Date(),
                name = fileData.name,
                mimeType = fileData.mimeType,
                sizeBytes = fileData.sizeBytes,
            ),
        )
    }

    /**
     * Input stays locked and loading stays visible until the ChatStarted stream delivers the
     * synced list.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        with(viewState) {
            setLoading(true)
            setSendingAvailable(false)
            setModifyActionAvailable(false)
            setChatScrollerAvailable(false)
        }
    }

    /**
     * The callback runs on the main thread. On error it is not called, and the error goes to
     * dataErrorHandler.
     */
    fun processChatMessage(
        messageId: String,
        process: (messageInfo: ChatMessageInfo) -> Unit,
    ) {
        chatCoordinator
            .chatInteractor
            .chatRepository
            .getMessage(messageId)
            .map(chatCoordinator.chatTransformer::transform)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                process,
                dataErrorHandler::process,
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * The limit is 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    companion object {
        /**
         * Limit of attachment files in bytes.
         */
        private val ATTACHMENT_MAX_SIZE = ByteUnit(50L * 1024 * 1024)
    }
}
