package ru.brirolor.chat.presentation.chat

import android.net.Uri
import android.provider.OpenableColumns
import com.brirolor.diadoc2.R
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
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
import ru.brirolor.chat.interactor.TransformMessagesOrMapEmployeeFunction
import ru.brirolor.chat.interactor.TransformMessageOrMapPostResponseFunction
import ru.brirolor.chat.interactor.MessageDeliveryConsumer
import ru.brirolor.chat.network.ChatConnectivity
import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatStarted
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.base.BasePresenter
import ru.brirolor.chat.presentation.common.DataErrorHandler
import ru.brirolor.chat.repository.TechnicianTypingMapFunction
import ru.brirolor.chat.repository.StoreNewMessageFunction
import ru.brirolor.chat.repository.StoreChatStartedFunction
import ru.brirolor.chat.repository.ConnectionStateMapFunction
import ru.brirolor.chat.repository.TechnicianConnectionMapFunction
import ru.brirolor.chat.repository.IssueCloseMapFunction
import ru.brirolor.chat.repository.ObserveErrorsFunction
import ru.brirolor.chat.repository.ObserveIssueCloseFunction
import ru.brirolor.chat.repository.ObserveMessagesFunction
import ru.brirolor.chat.repository.ObserveStartedFunction
import ru.brirolor.chat.repository.ObserveTechnicianConnectionsFunction
import ru.brirolor.chat.repository.ObserveTypingFunction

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
class ChatPresenter(
    val chatCoordinator: ChatCoordinator,
    val dataErrorHandler: DataErrorHandler,
    private val chatConnectivity: ChatConnectivity,
    private val chatFileProvider: ChatFileProvider,
) : BasePresenter<ChatView>() {
    val supportedImageMimeTypes = setOf(
        ChatMessageFileMime.ImageGif,
        ChatMessageFileMime.ImagePng,
        ChatMessageFileMime.ImageJpeg,
    )

    /**
     * What the send button does with the typed [message]: send it, send it as the new text of the
     * message [modifyMessageId], or as a reply to it. [modifyMessageOrigin] keeps the draft that
     * the edited message's text replaced.
     */
    var modifyMode = ChatMessageModifyMode.NoAction

    var modifyMessageOrigin: String? = null

    var modifyMessageId: String? = null

    var message: String? = null

    /**
     * Service errors are throttled, so at most one message is shown every 5 seconds. Further
     * errors in that window are dropped.
     */
    init {
        chatCoordinator.start()

        // The socket is not open yet when the presenter is made; each time it opens, the chat is
        // introduced again and answers with chat-started.
        chatCoordinator.chatInteractor.chatRepository.observeConnectionOpened()
            .observeOnUi()
            .subscribe(
                { chatCoordinator.start() },
                ErrorMessageConsumer(this),
            )
            .also { compositeDisposable.add(it) }

        // Setup of message service error handling.
        chatCoordinator.chatInteractor
            .chatRepository
            .observeEvents<ApiChatError>(
                ApiChatEventType.ServiceError,
                ObserveErrorsFunction,
            )
            .throttleFirst(5, TimeUnit.SECONDS)
            .observeOnUi()
            .subscribe(
                ChatServiceErrorConsumer(this),
                { dataErrorHandler.handle(it, ShowErrorMessage(viewState)) },
            )
            .also { compositeDisposable.add(it) }

        // Synchronizing chat message user typing with UI.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // Each typing event is named after the technician last connected, and the view
                // shows it in the status line.
                observeEvents<ApiChatTechnicianTyping>(
                    ApiChatEventType.TechnicianTyping,
                    ObserveTypingFunction,
                )
                    .map(TechnicianTypingMapFunction(chatStorage))
            }
            .observeOnUi()
            .subscribe(
                TypingStatusOrOrganizationInfoConsumer(this, 0),
                { dataErrorHandler.handle(it, ShowTypingMessage(viewState)) },
            )
            .also { compositeDisposable.add(it) }

        // Observing chat start, it will be changing chat entities, due to online support will be started.
        chatCoordinator
            .run {
                chatInteractor
                    .chatRepository
                    .run {
                        observeEvents<ApiChatStarted>(
                            ApiChatEventType.ChatStarted,
                            ObserveStartedFunction,
                        )
                            .flatMap(StoreChatStartedFunction(chatStorage))
                    }
                    .flatMap(chatInteractor::getMessages)
                    .map(TransformMessagesOrMapEmployeeFunction(chatTransformer, 0))
                    .map { messages -> MessagesByDayMapper(this@ChatPresenter).apply(messages as List<ChatMessageInfo>) }
                    .observeOnUi()
                    .subscribe(
                        { entities ->
                            // Initial list setup, chat becomes available for user.
                            viewState.apply {
                                // Loading ends first, so the empty placeholder follows the new
                                // list. The whole list is replaced and shown from its end. This
                                // only happens after the chat has started and its history is read.
                                setLoading(false)
                                updateChatEntities(entities)
                                scrollChatBottom(ChatScrollStrategy.BottomInitial)
                            }
                        },
                        { dataErrorHandler.handle(it, ShowStartedMessage(viewState)) },
                    )
            }
            .also { compositeDisposable.add(it) }

        // Process new chat messages, both received from server and sent locally.
        chatCoordinator
            .run {
                // Server input messages and locally sent ones from messageSubject go through one
                // pipeline. MessageDeliveryConsumer runs after each item is passed on, not before
                // it. Any error ends this stream, so no further messages are added afterwards.
                chatInteractor
                    .chatRepository
                    .run {
                        observeNewMessages(ChatMessageInfo.TYPE_INPUT, ObserveMessagesFunction)
                            .flatMap(StoreNewMessageFunction(chatStorage))
                            .mergeWith(messageSubject)
                    }
                    .doAfterNext(MessageDeliveryConsumer(chatInteractor))
                    .map(TransformMessageOrMapPostResponseFunction(chatTransformer, 0))
                    .observeOnUi()
                    .subscribe(
                        NewChatMessageConsumer(this@ChatPresenter),
                        {
                            dataErrorHandler.handle(it, ShowMessagesMessage(viewState))
                        },
                    )
            }
            .also { compositeDisposable.add(it) }

        // Process chat issue closing.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // The subscriber does nothing; the work is the IssueCloseMapFunction call inside
                // map.
                observeNewMessages(ChatMessageInfo.TYPE_ISSUE_CLOSE, ObserveIssueCloseFunction)
                    .map(IssueCloseMapFunction(chatStorage))
            }
            .observeOnUi()
            .subscribe(
                { },
                IssueCloseErrorOrDocumentsSignedConsumer(this, 0),
            )
            .also { compositeDisposable.add(it) }

        // Process connection of technician, it can be swapping or starting.
        chatCoordinator.chatInteractor
            .chatRepository
            .run {
                // Server connection messages are merged with technicianConnectionSubject, which
                // tells that a technician is being looked for.
                observeNewMessages(ChatMessageInfo.TYPE_TECHNICIAN_CONNECTION, ObserveTechnicianConnectionsFunction)
                    .map(TechnicianConnectionMapFunction(chatStorage))
                    .mergeWith(technicianConnectionSubject)
            }
            .map(TechnicianConnectionMapper(this))
            .observeOnUi()
            .subscribe(
                { item ->
                    viewState.apply {
                        addChatConnection(item)
                        scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
                    }
                },
                TechnicianConnectionErrorOrContractorSelectionConsumer(this, 0),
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
                messagesSyncTask
            }
            .subscribe(
                { },
                { dataErrorHandler.handle(it) },
            )
            .also { compositeDisposable.add(it) }

        // Showing web socket connection state.
        chatCoordinator
            .chatInteractor
            .chatRepository
            .run {
                // With distinctUntilChanged, the status line only changes when the connection
                // state actually changes.
                chatApi
                    .observeWebSocketEvents()
                    .subscribeOnIo()
                    .map(ConnectionStateMapFunction(chatStorage))
            }
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe(
                ConnectionStatusOrSendToRecipientErrorConsumer(this, 0),
                ConnectionStateErrorOrLoadingStartConsumer(this, 0),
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
            viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick_size_exceed, arrayOf(maxSizeString))
            return
        }

        // Nothing is uploaded here. The attachment screen receives the uri as a string, the
        // current time and the picked metadata.
        viewState.navigateScreen(
            ChatScreen.Attachment,
            ChatFileContext(
                chatFileAttachmentMode = ChatFileAttachmentMode.Send(
                    attachmentAndroidUri = uri.toString(),
                ),
                attachmentDate = Date(),
                attachmentName = fileData.name.orEmpty(),
                attachmentMime = fileData.mimeType,
                attachmentSizeBytes = fileData.sizeBytes,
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
        newState: (messageInfo: ChatMessageInfo) -> Unit,
    ) {
        chatCoordinator
            .chatInteractor
            .chatRepository
            .getMessage(messageId)
            .map(TransformMessageOrMapPostResponseFunction(chatCoordinator.chatTransformer, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MessageInfoHandlerOrErrorConsumer(newState, 0),
                MessageLookupErrorConsumer(this),
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * A tap on a text message: shows the actions that suit it.
     */
    fun selectTextMessage(messageId: String, anchor: Any?) =
        processChatMessage(messageId, SelectTextMessageHandler(this, messageId, anchor))

    /**
     * A tap on a file message: downloads the file, opens an image, or shows the file actions.
     */
    fun selectFileMessage(messageId: String, anchor: Any?) =
        processChatMessage(messageId, SelectFileMessageHandler(this, messageId, anchor))

    /**
     * Sends an undelivered message again: it is shown as pending while the sync task resends it.
     */
    fun retryChatMessage(info: ChatMessageInfo) {
        chatCoordinator.chatInteractor.resendMessage(info.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResendChatMessageAction(this, info.id), ResendErrorConsumer(this))
            .disposeLater()
    }

    /**
     * Drops an undelivered message.
     */
    fun cancelChatMessage(info: ChatMessageInfo) {
        chatCoordinator.chatInteractor.deleteMessage(info.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteChatMessageAction(this, info.id), ErrorMessageConsumer(this))
            .disposeLater()
    }

    fun setModeNoAction() = ModifyModeResetAction(this).run()

    fun setMessageDownloading(messageId: String, isDownloading: Boolean) =
        viewState.setChatMessageLoading(messageId, isDownloading)

    /**
     * The downloaded file of [messageId] now has a local path, which its list row takes.
     */
    fun onFileDownloaded(messageId: String) =
        processChatMessage(messageId) { info -> viewState.setChatMessageFilePath(messageId, info.messageFile?.path) }

    fun onFileDownloadError(error: Throwable) =
        dataErrorHandler.handle(error, ShowDownloadMessage(viewState))

    /**
     * The scroll button shows while the list is scrolled up from its end, and loses its highlight
     * at the end.
     */
    fun scrollThresholdPassed(direction: ChatScrollDirection) {
        viewState.setChatScrollerAvailable(direction == ChatScrollDirection.Top)
        if (direction == ChatScrollDirection.Bottom) {
            viewState.setChatScrollerHighlighted(false)
        }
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
