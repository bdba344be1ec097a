/*
 * Renders the chat screen: a message list, an input row, a scroll-to-bottom button, an attachment
 * source sheet and per-message popup menus. The presenter drives it through the ChatView methods.
 * Most of them look up the ChatAdapter on the list, edit its mutable entities list in place and
 * then issue the matching notify call, often also toggling the empty-state placeholder. User input
 * flows back the other way: typing stores normalized text in presenter.message, the send button
 * dispatches on presenter.modifyMode to the chat coordinator, and attachment choices run
 * permission checks, launch a picker or the camera, and pass the resulting Uri to
 * presenter.onFileSelectionSucceed. Lifecycle callbacks are also forwarded to chatLifecycle,
 * tagged with ChatLayout.Messages.
 */
package ru.brirolor.chat.presentation.chat

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.ACTION_PICK
import android.content.Intent.CATEGORY_OPENABLE
import android.content.Intent.createChooser
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brirolor.diadoc2.R

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.net.URI
import java.util.UUID

import ru.brirolor.chat.extensions.availability
import ru.brirolor.chat.extensions.visibility

import moxy.presenter.InjectPresenter

import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.extensions.dMMFormat
import ru.brirolor.chat.extensions.truncateTime
import ru.brirolor.chat.presentation.base.BaseFragment
import ru.brirolor.chat.presentation.chat.ChatEntityModel.Connection
import ru.brirolor.chat.presentation.chat.ChatEntityModel.Message
import ru.brirolor.chat.presentation.chat.ChatEntityModel.Text
import ru.brirolor.chat.presentation.common.TextChangedWatcher
import ru.brirolor.core.extensions.normalize

/**
 * Implements ChatView so the presenter can push list and input changes. It also listens to layout
 * changes of its own message list, which onViewCreated registers.
 */
class ChatFragment : BaseFragment(), ChatView, View.OnLayoutChangeListener {

    /**
     * Filled in by the presenter binder, which builds a ChatPresenter from ChatScope; it must not
     * be read before that binding has run.
     */
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    /**
     * Resolved on first use, so ChatScope.instance must be set by then or the !! throws; every
     * lifecycle forward below goes through it.
     */
    private val chatLifecycle by lazy { ChatScope.instance!!.chatLifecycle }

    /**
     * Built once by openSourceSelectionDialog and reused after that; cleared in onDestroyView so
     * the next view gets a new dialog.
     */
    private var attachmentBottomDialog: BottomSheetDialog? = null
    /**
     * The camera is given this Uri as its output target. onActivityResult reads the captured image
     * from this field rather than from the result intent, and resets it once consumed.
     */
    private var cameraCapturedFile: Uri? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in setChatScrollerHighlighted.
     */
    private val scrollerActiveColor by lazy {
        ContextCompat.getColorStateList(requireContext(), R.color.ru_brirolor_chat_scroller_bg_active)
    }

    private val scrollerDefaultColor by lazy {
        ContextCompat.getColorStateList(requireContext(), R.color.ru_brirolor_chat_scroller_bg_default)
    }

    /**
     * Keeps a single trailing connection entry. If the list already ends with a Connection, that
     * entry is replaced in place; otherwise the latest Connection still connecting is removed from
     * anywhere in the list and the new one is appended. Example: [Day, Msg, Conn(connecting), Msg]
     * plus a new Connection becomes [Day, Msg, Msg, Conn].
     */
    override fun addChatConnection(message: Connection) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter

        if (adapter != null) {
            val index = adapter.entities.lastIndex
            if (index < 0 || adapter.entities[index] !is Connection) {
                // Only a Connection still flagged isConnecting is dropped; finished ones stay in
                // the history.
                val lastConnectedIndex = adapter.entities.indexOfLast { it is Connection && it.isConnecting }
                if (lastConnectedIndex >= 0) {
                    adapter.entities.removeAt(lastConnectedIndex)
                    adapter.notifyItemRangeRemoved(lastConnectedIndex, 1)
                }

                // The position is taken after the removal, so the insert lands at the true end of
                // the list.
                val position = adapter.entities.size
                adapter.entities.add(position, message)
                adapter.notifyItemInserted(position)
            } else {
                adapter.entities[index] = message
                adapter.notifyItemChanged(index)
            }
        }

        // Runs even when the adapter lookup failed.
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
            .visibility(false)
    }

    /**
     * A delivered message whose id is already listed updates that row in place. Anything else is
     * appended, preceded by a Day header when the list is empty.
     */
    override fun addChatMessage(message: Message) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter

        if (adapter != null) {
            if (message.isDelivered) {
                val index = adapter.entities.indexOfFirst { it is Message && it.id == message.id }
                if (index >= 0) {
                    // Only Text and File rows carry delivery state here, and Text also clears its
                    // error flag. A matching Message of any other kind throws.
                    adapter.entities[index] = when (val entity = adapter.entities[index]) {
                        is ChatEntityModel.Text ->
                            entity.copy(
                                date = message.date,
                                isError = false,
                                isDelivered = true
                            )

                        is ChatEntityModel.File ->
                            entity.copy(
                                date = message.date,
                                isDelivered = true
                            )

                        else -> throw Error("Unexpected entity type")
                    }
                    adapter.notifyItemChanged(index)

                    requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
                        .visibility(false)
                    // Returns early so the confirmed message is not appended a second time.
                    return
                }
            }

            // The day header comes from the message date with its time cut off, and it is added
            // only when nothing is listed yet.
            if (adapter.entities.isEmpty()) {
                val dayFormat = dMMFormat.format(message.date.truncateTime())
                val day = ChatEntityModel.Day(dayFormat)
                adapter.entities.add(0, day)
                adapter.notifyItemInserted(0)
            }

            val messagePosition = adapter.entities.size
            adapter.entities.add(messagePosition, message)
            adapter.notifyItemInserted(messagePosition)
        }

        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
            .visibility(false)
    }

    /**
     * Removes the first Message with this id; unknown ids are ignored.
     */
    override fun deleteChatMessage(messageId: String) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter
                ?: return

        val index = adapter.entities.indexOfFirst { it is Message && it.id == messageId }
        if (index >= 0) {
            adapter.entities.removeAt(index)
            adapter.notifyItemRangeRemoved(index, 1)
        }
    }

    /**
     * Copies the date, the text and the edited and delivered flags into the existing Text row; its
     * other fields, such as the error flag, stay as they were.
     */
    override fun editChatMessage(message: Text) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter

        if (adapter != null) {
            val index = adapter.entities.indexOfFirst { it is Text && it.id == message.id }
            if (index >= 0) {
                val entity = adapter.entities[index] as Text
                adapter.entities[index] =
                    entity.copy(
                        date = message.date,
                        text = message.text,
                        isEdited = message.isEdited,
                        isDelivered = message.isDelivered
                    )
                adapter.notifyItemChanged(index)
            }
        }

        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
            .visibility(false)
    }

    /**
     * Matches only a Text that is not already in error, so a repeated call finds nothing and
     * causes no extra rebind.
     */
    override fun markChatMessageError(messageId: String) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter
                ?: return

        val index = adapter.entities.indexOfFirst { it is Text && it.id == messageId && !it.isError }
        if (index >= 0) {
            (adapter.entities[index] as Text)
                .let { it.copy(isError = true) }
                .also { adapter.entities[index] = it }

            adapter.notifyItemChanged(index)
        }
    }

    /**
     * The toolbar becomes the support action bar before chatLifecycle is handed it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSupportActionBar(requireView().findViewById(R.id.ru_brirolor_chat_toolbar))

        chatLifecycle.onActivityCreated(this, requireView().findViewById(R.id.ru_brirolor_chat_toolbar), ChatLayout.Messages)
    }

    /**
     * Both request codes end by passing a content Uri to the presenter. A result other than
     * RESULT_OK is dropped silently, while an OK result with no Uri shows the pick error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            RESULT_PICK_FILE -> {
                val uri = data?.data
                if (uri == null) {
                    presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
                } else {
                    presenter.onFileSelectionSucceed(uri)
                }
            }

            RESULT_CAPTURE_FILE -> {
                val uri = cameraCapturedFile
                // Cleared before use, so a later capture result cannot reuse this Uri.
                cameraCapturedFile = null

                if (uri == null) {
                    presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
                } else {
                    presenter.onFileSelectionSucceed(uri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chatLifecycle.onCreated(this, ChatLayout.Messages)
    }

    /**
     * Inflates through a context wrapped with the chat overlay theme, so the layout's views take
     * that theme on top of the host's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.ru_brirolor_chat_Theme_Overlay))
            .inflate(R.layout.ru_brirolor_chat_fragment_chat, container, false)

    override fun onDestroy() {
        chatLifecycle.onDestroyed(this, ChatLayout.Messages)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet is tied to this view's lifetime; dropping the reference makes
        // openSourceSelectionDialog build a fresh one next time.
        attachmentBottomDialog?.dismiss()
        attachmentBottomDialog = null

        chatLifecycle.onViewDestroyed(this, ChatLayout.Messages)
    }

    override fun onPause() {
        super.onPause()

        chatLifecycle.onPaused(this, ChatLayout.Messages)
    }

    /**
     * Reruns the workflow that asked for the permission, but only when exactly one result came
     * back and it is not denied. REQUEST_PICK_FILE reruns the gallery path, because that is the
     * only file path that requests a permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.size == 1 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            when (requestCode) {
                REQUEST_PICK_FILE -> startFileSelectionWorkflow(true)
                REQUEST_CAPTURE_FILE -> startCameraCaptureWorkflow()

                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        chatLifecycle.onResumed(this, requireView().findViewById(R.id.ru_brirolor_chat_toolbar), ChatLayout.Messages)
    }

    override fun onStart() {
        super.onStart()

        chatLifecycle.onStarted(this, requireView().findViewById(R.id.ru_brirolor_chat_toolbar), ChatLayout.Messages)
    }

    override fun onStop() {
        super.onStop()

        chatLifecycle.onStopped(this, ChatLayout.Messages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on Text rows, and on File rows that are not loading, go to the presenter with the
        // tapped source. That source returns later as the popup anchor in showChatMessageOptions.
        val adapter = ChatAdapter { entity, source ->
            when (entity) {
                is Text ->
                    presenter.selectTextMessage(entity.id, source)
                is ChatEntityModel.File -> {
                    if (!entity.isLoading) {
                        presenter.selectFileMessage(entity.id, source)
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter = adapter
        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnAttach)
            .availability(true)

        (requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages).itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
            .setOnClickListener {
                // When there is no draft (presenter.message is null), the tap does nothing.
                val messageDraft = presenter.message ?: return@setOnClickListener

                (when (presenter.modifyMode) {
                    // In plain mode, a completed send clears the field and disables the send
                    // button, on the main thread because of observeOn. In every mode, errors go to
                    // dataErrorHandler and the subscription is added to the presenter's
                    // compositeDisposable.
                    ChatMessageModifyMode.NoAction -> presenter.chatCoordinator
                        .sendMessage(messageDraft)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            presenter.viewState.setMessageText("")
                            presenter.viewState.setSendingAvailable(false)
                        }

                    // Both action modes require modifyMessageId to be set, or the !! throws. A
                    // completed edit or reply returns to NoAction.
                    ChatMessageModifyMode.AddActionMessage -> presenter.chatCoordinator
                        .addActionMessage(presenter.modifyMessageId!!, messageDraft)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { presenter.setModeNoAction() }

                    ChatMessageModifyMode.EditActionMessage -> presenter.chatCoordinator
                        .editActionMessage(presenter.modifyMessageId!!, messageDraft)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { presenter.setModeNoAction() }
                }).subscribe({}, { error -> presenter.dataErrorHandler.handle(error) })
                    .also(presenter.compositeDisposable::add)
            }

        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnAttach)
            .setOnClickListener {
                presenter.viewState.openSourceSelectionDialog()
            }

        // Every edit stores the normalized text as the draft. Send stays enabled only while that
        // text is non-empty, so a draft that normalizes to an empty string turns the button off.
        requireView().findViewById<AppCompatEditText>(R.id.ru_brirolor_chat_etMessage)
            .addTextChangedListener(TextChangedWatcher { editable ->
                val value = editable.normalize()
                presenter.message = value

                presenter.viewState.setSendingAvailable(value.isNotEmpty())
            })

        requireView().findViewById<FloatingActionButton>(R.id.ru_brirolor_chat_fabScroll)
            .setOnClickListener {
                presenter.viewState.scrollChatBottom(ChatScrollStrategy.Bottom)
            }

        // Lets onLayoutChange keep the bottom of the list in place when the list shrinks.
        requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .addOnLayoutChangeListener(this)

        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnModifyActionCancel)
            .setOnClickListener {
                // Decides what text stays in the input after a cancel: an add action restores
                // modifyMessageOrigin, an edit keeps the current draft, and no action empties the
                // field. All three modify fields are then reset together.
                val messageTemporary = when (presenter.modifyMode) {
                    ChatMessageModifyMode.NoAction -> ""
                    ChatMessageModifyMode.AddActionMessage -> presenter.modifyMessageOrigin ?: ""
                    ChatMessageModifyMode.EditActionMessage -> presenter.message ?: ""
                }

                presenter.modifyMode = ChatMessageModifyMode.NoAction
                presenter.modifyMessageId = null
                presenter.modifyMessageOrigin = null

                presenter.viewState.setMessageText(messageTemporary)
                presenter.viewState.setModifyActionAvailable(false)
            }

        requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .addOnScrollListener(ChatScrollListener(presenter::scrollThresholdPassed))

        // chatLifecycle hears about the view only after every listener above is in place.
        chatLifecycle.onViewCreated(this, requireView().findViewById(R.id.ru_brirolor_chat_toolbar), ChatLayout.Messages)
    }

    /**
     * Builds the bottom sheet once and reshows the cached one on later calls. Each option launches
     * its workflow and then dismisses the sheet; an option whose view is not found gets no
     * listener.
     */
    override fun openSourceSelectionDialog() {
        val currentDialog = attachmentBottomDialog
        if (currentDialog == null) {
            val sourceSelectionDialog = BottomSheetDialog(requireActivity())
            sourceSelectionDialog.setContentView(R.layout.ru_brirolor_chat_dialog_attachment_source)

            val cameraSelection = sourceSelectionDialog.findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceCamera)
            val gallerySelection = sourceSelectionDialog.findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceGallery)
            val fileSelection = sourceSelectionDialog.findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceFile)
            val cancelAction = sourceSelectionDialog.findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceCollapse)

            cameraSelection?.setOnClickListener {
                startCameraCaptureWorkflow()
                sourceSelectionDialog.dismiss()
            }
            gallerySelection?.setOnClickListener {
                // The gallery path needs the storage permission, while the file path below does
                // not.
                startFileSelectionWorkflow(true)
                sourceSelectionDialog.dismiss()
            }
            fileSelection?.setOnClickListener {
                startFileSelectionWorkflow(false)
                sourceSelectionDialog.dismiss()
            }
            cancelAction?.setOnClickListener {
                sourceSelectionDialog.dismiss()
            }

            sourceSelectionDialog.show()
            attachmentBottomDialog = sourceSelectionDialog
        } else {
            currentDialog.show()
        }
    }

    /**
     * Puts a Text row back to pending, neither errored nor delivered.
     */
    override fun resendChatMessage(messageId: String) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter
                ?: return

        val index = adapter.entities.indexOfFirst { it is Text && it.id == messageId }
        if (index >= 0) {
            (adapter.entities[index] as Text)
                .let { it.copy(
                    isError = false,
                    isDelivered = false
                ) }
                .also { adapter.entities[index] = it }

            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Every strategy targets the last adapter position; with an empty adapter the method does
     * nothing.
     */
    override fun scrollChatBottom(strategy: ChatScrollStrategy) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
        val lastPosition = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (lastPosition < 0) {
            return
        }

        when (strategy) {
            ChatScrollStrategy.Bottom ->
                recyclerView.scrollToPosition(lastPosition)

            // Jumps only if the first visible position is 0 or less (-1 when nothing is laid out).
            // So the first load lands at the bottom, but a list the user has scrolled stays where
            // it is.
            ChatScrollStrategy.BottomInitial -> {
                val firstPosition = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()
                if (firstPosition != null && firstPosition <= 0) {
                    recyclerView.scrollToPosition(lastPosition)
                }
            }

            ChatScrollStrategy.BottomAnimated ->
                recyclerView.smoothScrollToPosition(lastPosition)

            // Smooth-scrolls only when the visible window already reaches within three items of
            // the end. Example: with 50 items, 8 children and first visible position 40, 40 + 8 =
            // 48 >= 47, so it scrolls; at first visible position 30 the sum is 38 and the list
            // stays put.
            ChatScrollStrategy.BottomAnimatedSnap -> {
                val itemCount = recyclerView.layoutManager?.itemCount ?: return
                val childCount = recyclerView.layoutManager?.childCount ?: return

                // Adapter position of the first child that is at least partially inside the padded area
                val layoutManager = recyclerView.layoutManager
                val firstVisiblePosition = if (layoutManager != null) {
                    // The helper measures along the axis the list scrolls in, so start and end
                    // compare the right edges.
                    val helper = if (layoutManager.canScrollVertically()) {
                        OrientationHelper.createVerticalHelper(layoutManager)
                    } else {
                        OrientationHelper.createHorizontalHelper(layoutManager)
                    }
                    val start = helper.startAfterPadding
                    val end = helper.endAfterPadding
                    val count = layoutManager.childCount
                    // With no children, step is -1, but the loop never runs because childIndex
                    // already equals count.
                    val step = if (count > 0) 1 else -1

                    var visibleChild: View? = null
                    var childIndex = 0
                    while (childIndex != count) {
                        val child = layoutManager.getChildAt(childIndex)
                        // A child counts as visible if any part of it lies between the padded
                        // start and end.
                        if (helper.getDecoratedStart(child) < end && helper.getDecoratedEnd(child) > start) {
                            visibleChild = child
                            break
                        }
                        childIndex += step
                    }

                    if (visibleChild != null) {
                        recyclerView.getChildAdapterPosition(visibleChild)
                    } else {
                        // NO_POSITION is -1, which lowers the sum in the check below by one.
                        RecyclerView.NO_POSITION
                    }
                } else {
                    RecyclerView.NO_POSITION
                }

                if (firstVisiblePosition + childCount >= itemCount - 3) {
                    recyclerView.smoothScrollToPosition(lastPosition)
                }
            }
        }
    }

    /**
     * Replaces the file path on the matching File row; a null value is stored as given.
     */
    override fun setChatMessageFilePath(messageId: String, value: URI?) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter
                ?: return

        val index = adapter.entities.indexOfFirst { it is ChatEntityModel.File && it.id == messageId }
        if (index >= 0) {
            (adapter.entities[index] as ChatEntityModel.File)
                .let { it.copy(
                    filePath = value
                ) }
                .also { adapter.entities[index] = it }

            adapter.notifyItemChanged(index)
        }
    }

    /**
     * The loading flag also blocks taps on that row, through the adapter callback in
     * onViewCreated.
     */
    override fun setChatMessageLoading(messageId: String, isLoading: Boolean) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter
                ?: return

        val index = adapter.entities.indexOfFirst { it is ChatEntityModel.File && it.id == messageId }
        if (index >= 0) {
            (adapter.entities[index] as ChatEntityModel.File)
                .let { it.copy(
                    isLoading = isLoading
                ) }
                .also { adapter.entities[index] = it }

            adapter.notifyItemChanged(index)
        }
    }

    override fun setChatScrollerAvailable(isAvailable: Boolean) {
        val fab = requireView().findViewById<FloatingActionButton>(R.id.ru_brirolor_chat_fabScroll)
        if (isAvailable) {
            // show and hide are called only when the shown state actually changes.
            if (!fab.isShown) {
                fab.show()
            }
        } else {
            if (fab.isShown) {
                fab.hide()
            }
        }
    }

    override fun setChatScrollerHighlighted(isHighlighted: Boolean) {
        val fab = requireView().findViewById<FloatingActionButton>(R.id.ru_brirolor_chat_fabScroll)
        // The active tint is applied only while the button is shown. A hidden button always gets
        // the default tint, so it reappears unhighlighted until this is called again.
        if (isHighlighted && fab.isShown) {
            fab.backgroundTintList = scrollerActiveColor
        } else {
            fab.backgroundTintList = scrollerDefaultColor
        }
    }

    /**
     * While loading, the progress bar takes the place of the actions panel. The empty placeholder
     * is hidden in both states, and only updateChatEntities turns it back on.
     */
    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.ru_brirolor_chat_pbLoading)
            .visibility(isLoading)
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flActions)
            .visibility(!isLoading)
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
            .visibility(false)
    }

    override fun setMessageText(value: String) {
        requireView().findViewById<AppCompatEditText>(R.id.ru_brirolor_chat_etMessage)
            .also { it.setText(value) }
            .setSelection(value.length)
    }

    override fun setModifyActionAvailable(isAvailable: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flModifyActions)
            .visibility(isAvailable)
    }

    override fun setModifyActionData(title: String, content: String) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_tvModifyActionTitle)
            .text = title
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_tvModifyActionContent)
            .text = content
        // The title view is hidden when the title is empty, leaving only the content.
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_tvModifyActionTitle)
            .visibility(title.isNotEmpty())
    }

    override fun setScreenStatus(statusResId: Int) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_toolbarStatus)
            .setText(statusResId)
    }

    /**
     * statusArg is formatted into the string resource through getString.
     */
    override fun setScreenStatus(statusResId: Int, statusArg: Any?) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_toolbarStatus)
            .text =
                getString(statusResId, statusArg)
    }

    /**
     * Sets both isEnabled and the availability extension from the same flag.
     */
    override fun setSendingAvailable(isAvailable: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
            .isEnabled = isAvailable
        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
            .availability(isAvailable)
    }

    /**
     * source must be the View passed from the adapter callback, or the cast throws. Each bit of
     * optionsMask shows one item: 0x1 edit, 0x2 open, 0x4 share, 0x8 reply, 0x10 retry, 0x20
     * cancel. Example: 0x9 shows only Edit and Reply.
     */
    override fun showChatMessageOptions(messageId: String, optionsMask: Int, source: Any?) {
        val sourceView = (source as View)
        val context = sourceView.context
        val popupMenu = PopupMenu(context, sourceView)
        popupMenu.menuInflater.inflate(R.menu.ru_brirolor_chat_menu_actions, popupMenu.menu)
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnOpen).isVisible =
            (optionsMask and 0x2) != 0
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnEdit).isVisible =
            (optionsMask and 0x1) != 0
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnShare).isVisible =
            (optionsMask and 0x4) != 0
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnReply).isVisible =
            (optionsMask and 0x8) != 0
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnRetry).isVisible =
            (optionsMask and 0x10) != 0
        popupMenu.menu.findItem(R.id.ru_brirolor_chat_mnCancel).isVisible =
            (optionsMask and 0x20) != 0

        // The listener captures messageId, so the chosen action applies to the row that opened
        // this menu.
        popupMenu.setOnMenuItemClickListener(ChatFragmentMenuItemClickListener(this, messageId))
        popupMenu.show()
    }

    /**
     * Without the camera permission it only requests it; onRequestPermissionsResult calls back
     * here once the permission is granted.
     */
    fun startCameraCaptureWorkflow() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAPTURE_FILE
            )
        } else {
            val appContext = requireContext()

            // Photos go to a cache subfolder under a random UUID name, so captures never overwrite
            // each other.
            val cameraCacheDir = File(appContext.cacheDir, "ru_brirolor_chat_attachments")
                .also { it.mkdirs() }
            val cacheImageFile = File(cameraCacheDir, "${UUID.randomUUID()}.jpg")
            // The authority is the package name plus ".file_provider"; getUriForFile throws if no
            // provider with that authority covers the file.
            val cacheImageUri =
                FileProvider.getUriForFile(appContext, "${appContext.packageName}.file_provider", cacheImageFile)

            // The read and write grants are set on the intent and also given explicitly to each
            // activity that resolves it, so whichever camera app runs can write to the Uri.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    putExtra(MediaStore.EXTRA_OUTPUT, cacheImageUri)
                }
                .also { intent ->
                    appContext.packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        .forEach { resolve ->
                            appContext.grantUriPermission(
                                resolve.activityInfo.packageName,
                                cacheImageUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                        }

                    // Stored before launch because onActivityResult reads the output Uri from this
                    // field.
                    cameraCapturedFile = cacheImageUri
                    startActivityForResult(
                        intent,
                        RESULT_CAPTURE_FILE
                    )
                }
        }
    }

    /**
     * With dangerousAction true it picks images from the gallery and needs READ_EXTERNAL_STORAGE;
     * that permission is requested first, and the grant reruns this with true. With false it opens
     * any openable document with no permission check. Both paths return through RESULT_PICK_FILE.
     */
    fun startFileSelectionWorkflow(dangerousAction: Boolean) {
        val dataIntent = if (dangerousAction) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_PICK_FILE
                )
                return
            }

            Intent(ACTION_PICK).setType("image/*")
        } else {
            Intent(ACTION_OPEN_DOCUMENT)
                .setType("*/*")
                .addCategory(CATEGORY_OPENABLE)
        }

        val actionIntent = getString(R.string.ru_brirolor_chat_message_attachment_choose)
        val chooseIntent = createChooser(dataIntent, actionIntent)
        startActivityForResult(chooseIntent, RESULT_PICK_FILE)
    }

    /**
     * Replaces the whole list and rebinds every row. The placeholder shows exactly when the new
     * collection is empty, even if the adapter is missing.
     */
    override fun updateChatEntities(entities: Collection<ChatEntityModel>) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
            .adapter
                as? ChatAdapter

        if (adapter != null) {
            adapter.entities.clear()
            adapter.entities.addAll(entities)
            adapter.notifyDataSetChanged()
        }

        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_chat_flMessagesEmpty)
            .visibility(entities.isEmpty())
    }

    override fun onLayoutChange(changed: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // When the list's bottom edge moves up, the content scrolls by the same amount so the
        // bottom rows stay in view. Example: a bottom that moves from 1800 to 1200 scrolls the
        // list by 600 pixels.
        if (bottom < oldBottom) {
            requireView().findViewById<RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
                .scrollBy(0, oldBottom - bottom)
        }
    }

    /**
     * The permission request codes (450, 250) and the activity result codes (200, 400) are all
     * distinct, so each callback can route by code alone.
     */
    companion object {
        private const val REQUEST_CAPTURE_FILE = 450
        private const val REQUEST_PICK_FILE = 250
        private const val RESULT_PICK_FILE = 200
        private const val RESULT_CAPTURE_FILE = 400
    }

}
