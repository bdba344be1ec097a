/*
 * Shows one chat attachment, either as a file card with name and size or as a zoomable image, and
 * lets the user share it or send it with an optional text message, depending on the mode. Each
 * lifecycle callback is passed to ChatLifecycle tagged ChatLayout.Attachment, with the toolbar
 * view passed from onViewCreated on. Between onStart and onStop the status bar is forced black,
 * and its earlier color and translucency are put back afterwards. The presenter drives the screen
 * through the ChatFileView methods. setAttachmentMode wires listeners that read and write
 * presenter state and start the send chain, whose subscription goes into the presenter's
 * compositeDisposable.
 */
package ru.brirolor.chat.presentation.chat

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView

import com.github.chrisbanes.photoview.PhotoView
import com.brirolor.diadoc2.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URI
import java.util.concurrent.TimeUnit

import ru.brirolor.chat.extensions.availability
import ru.brirolor.chat.extensions.visibility

import moxy.presenter.InjectPresenter

import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.ChatLifecycle
import ru.brirolor.chat.ChatMissingIssueException
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.base.BaseFragment
import ru.brirolor.chat.presentation.common.TextChangedWatcher
import ru.brirolor.core.extensions.normalize

internal class ChatFileFragment : BaseFragment(), ChatFileView {

    /**
     * Resolved on first use, which is onCreate; ChatScope.instance must already be set or the !!
     * throws.
     */
    private val chatLifecycle: ChatLifecycle by lazy { ChatScope.instance!!.chatLifecycle }

    @InjectPresenter
    lateinit var presenter: ChatFilePresenter

    /**
     * Saved in onStart. A non-null value means onStop still has something to restore, and onStop
     * sets it back to null so a second onStop restores nothing.
     */
    private var defaultStatusBarColor: Int? = null
    /**
     * Records whether onStart removed FLAG_TRANSLUCENT_STATUS, so onStop can add it back.
     */
    private var defaultStatusTranslucent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatLifecycle.onCreated(this, ChatLayout.Attachment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The overlay theme wraps the host context, so the layout's attributes resolve against the
        // chat theme.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.ru_brirolor_chat_Theme_Overlay)
        return inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.ru_brirolor_chat_fragment_chat_file, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatLifecycle.onViewCreated(
            this,
            requireView().findViewById(R.id.ru_brirolor_chat_toolbar),
            ChatLayout.Attachment
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSupportActionBar(requireView().findViewById(R.id.ru_brirolor_chat_toolbar))
        chatLifecycle.onActivityCreated(
            this,
            requireView().findViewById(R.id.ru_brirolor_chat_toolbar),
            ChatLayout.Attachment
        )
    }

    override fun onStart() {
        super.onStart()
        // A window with FLAG_TRANSLUCENT_STATUS ignores statusBarColor. That flag is swapped for
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the black color below takes effect.
        val translucentStatusBar =
            ((activity?.window?.attributes?.flags ?: 0) and FLAG_TRANSLUCENT_STATUS) != 0
        if (translucentStatusBar) {
            activity?.window?.clearFlags(FLAG_TRANSLUCENT_STATUS)
            activity?.window?.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // Read after the flag swap; this color and the flag are restored together in onStop.
        defaultStatusBarColor = activity?.window?.statusBarColor
        defaultStatusTranslucent = translucentStatusBar
        activity?.window?.statusBarColor = Color.BLACK
        chatLifecycle.onStarted(
            this,
            requireView().findViewById(R.id.ru_brirolor_chat_toolbar),
            ChatLayout.Attachment
        )
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        chatLifecycle.onResumed(
            this,
            requireView().findViewById(R.id.ru_brirolor_chat_toolbar),
            ChatLayout.Attachment
        )
    }

    override fun onPause() {
        super.onPause()
        chatLifecycle.onPaused(this, ChatLayout.Attachment)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
        // Runs only when onStart saved a color, which it does not if there was no activity window.
        // Both fields are then cleared.
        defaultStatusBarColor?.let { statusBarColor ->
            if (defaultStatusTranslucent) {
                activity?.window?.clearFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
            }
            activity?.window?.statusBarColor = statusBarColor
            defaultStatusBarColor = null
            defaultStatusTranslucent = false
        }
        chatLifecycle.onStopped(this, ChatLayout.Attachment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatLifecycle.onViewDestroyed(this, ChatLayout.Attachment)
    }

    override fun onDestroy() {
        // Here ChatLifecycle is notified before super.onDestroy, while the other callbacks notify
        // after super.
        chatLifecycle.onDestroyed(this, ChatLayout.Attachment)
        super.onDestroy()
    }

    /**
     * Shows exactly one of the share panel (View) and the send panel (Send), then wires only the
     * controls of the visible panel.
     */
    override fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode) {
        requireView().findViewById<LinearLayout>(R.id.ru_brirolor_chat_flAttachmentMessageShare)
            .visibility(chatFileAttachmentMode is ChatFileAttachmentMode.View)
        requireView().findViewById<LinearLayout>(R.id.ru_brirolor_chat_flAttachmentMessageSend)
            .visibility(chatFileAttachmentMode is ChatFileAttachmentMode.Send)
        when (chatFileAttachmentMode) {
            is ChatFileAttachmentMode.View -> {
                requireView().findViewById<AppCompatImageView>(R.id.ru_brirolor_chat_tvMessageFileShare)
                    .setOnClickListener {
                        // Navigation goes through presenter.viewState. It passes the path from the
                        // mode and the mime from the presenter's context.
                        presenter.viewState.navigateScreen(
                            screen = ChatScreen.ShareFile,
                            value = ChatFileShare(
                                titleId = R.string.ru_brirolor_chat_message_attachment_share,
                                filePath = chatFileAttachmentMode.attachmentPath,
                                fileMime = presenter.context.attachmentMime
                            )
                        )
                    }
            }
            is ChatFileAttachmentMode.Send -> {
                requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
                    .setOnClickListener {
                        val message = presenter.message.orEmpty()
                        // Sending needs text or an existing issue. A file alone, with no issue
                        // yet, makes the click do nothing.
                        if (message.isNotEmpty() || presenter.isIssueCreated) {
                            val chatIssueWaiter = presenter.chatIssueWaiter
                            // Wrapping the call in Single.just defers sendFileMessage until this
                            // part of the chain is subscribed, which happens only after the issue
                            // wait completes.
                            val sendFileSource = Single.just(Unit)
                                .flatMapCompletable { presenter.sendFileMessage(chatFileAttachmentMode) }
                            // Each 100 ms timer completes, and then isIssueCreated is checked. If
                            // the issue appears at 250 ms, the checks at 100 and 200 ms fail and
                            // the one at 300 ms passes. The 1 s timeout allows about ten checks.
                            val scheduler = Schedulers.computation()
                            // Polls until the chat issue exists and fails with ChatMissingIssueException on timeout
                            var source = Completable.fromPublisher(
                                Completable.timer(100, TimeUnit.MILLISECONDS, scheduler)
                                    .toFlowable<Unit>()
                                    .repeatUntil(chatIssueWaiter::isIssueCreated)
                            )
                                .timeout(1, TimeUnit.SECONDS, scheduler, Completable.error(ChatMissingIssueException))
                                .andThen(sendFileSource)
                            // With text, the message is sent first, and the issue wait and file
                            // send start only after it completes. If sendMessage fails, the file
                            // is not sent.
                            if (message.isNotEmpty()) {
                                source = presenter.chatCoordinator.sendMessage(message).andThen(source)
                            }
                            // Results arrive on the main thread. onSubscribe and onTerminate
                            // bracket the request, and onError receives any failure, including
                            // ChatMissingIssueException from the timeout.
                            val disposable = source
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(presenter::onSubscribe)
                                .doOnTerminate(presenter::onTerminate)
                                .subscribe(presenter::onSuccess, presenter::onError)
                            // The subscription is held by the presenter, not by this fragment.
                            presenter.compositeDisposable.add(disposable)
                        }
                    }
                // Each edit stores the normalized text in presenter.message, which the send click
                // reads. It enables sending when the issue exists or the normalized text is
                // non-empty, so text that normalizes to empty keeps sending off unless the issue
                // exists.
                requireView().findViewById<AppCompatEditText>(R.id.ru_brirolor_chat_etMessage)
                    .addTextChangedListener(TextChangedWatcher { message ->
                        val normalizedMessage = message.normalize()
                        presenter.message = normalizedMessage
                        presenter.viewState.setSendingAvailable(
                            presenter.isIssueCreated || normalizedMessage.isNotEmpty()
                        )
                    })
            }
        }
    }

    /**
     * Switches to the file card, hiding the image and its loading indicator, and shows name and
     * size exactly as given.
     */
    override fun showFileAttachment(name: String, size: String) {
        requireView().findViewById<LinearLayout>(R.id.ru_brirolor_chat_ivAttachmentFile).visibility(true)
        requireView().findViewById<PhotoView>(R.id.ru_brirolor_chat_ivAttachmentImage).visibility(false)
        requireView().findViewById<ProgressBar>(R.id.ru_brirolor_chat_ibAttachmentLoading).visibility(false)
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_ivAttachmentFileName).text = name
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_ivAttachmentFileSize).text = size
    }

    override fun showImageAttachment(path: Uri) {
        Picasso.get().load(path).showImageAttachment()
    }

    /**
     * The java.net.URI form is loaded by its string.
     */
    override fun showImageAttachment(path: URI) {
        Picasso.get().load(path.toString()).showImageAttachment()
    }

    /**
     * Shared by both image overloads. It hides the file card and shows the image and its loading
     * indicator, then scales the image to the view's size, centered without cropping.
     */
    fun RequestCreator.showImageAttachment() {
        requireView().findViewById<LinearLayout>(R.id.ru_brirolor_chat_ivAttachmentFile).visibility(false)
        requireView().findViewById<PhotoView>(R.id.ru_brirolor_chat_ivAttachmentImage).visibility(true)
        requireView().findViewById<ProgressBar>(R.id.ru_brirolor_chat_ibAttachmentLoading).visibility(true)
        fit()
            .centerInside()
            .into(requireView().findViewById<PhotoView>(R.id.ru_brirolor_chat_ivAttachmentImage))
    }

    override fun setAttachmentDate(value: String) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_chat_tvMessageFileDate).text = value
    }

    override fun setSendingAvailable(isAvailable: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
            .availability(isAvailable)
    }

    /**
     * The progress indicator and the send button swap places, so only one of them is visible at a
     * time.
     */
    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.ru_brirolor_chat_pbLoading)
            .visibility(isLoading)
        requireView().findViewById<AppCompatImageButton>(R.id.ru_brirolor_chat_btnSend)
            .visibility(!isLoading)
    }

}
