/*
 * Turns a flat list of chat entities into RecyclerView rows. getItemViewType maps each entity to
 * one of eight type codes from its subclass, its isPersonal flag and, for files, its fileType.
 * onCreateViewHolder inflates the layout for that code and wraps it in one of five holder classes.
 * onBindViewHolder then casts the entity at the same position back to the subclass that holder
 * expects and fills its views. The entities list is public and mutable, and nothing here announces
 * changes to RecyclerView; message rows pass taps to the constructor listener together with the
 * row's container view.
 */
package ru.brirolor.chat.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirolor.diadoc2.R
import com.squareup.picasso.Picasso

import java.io.File

import ru.brirolor.chat.extensions.invisibility
import ru.brirolor.chat.extensions.visibility

import ru.brirolor.chat.extensions.formatTime
import ru.brirolor.chat.presentation.common.CornersTransformation

/**
 * The listener gets the tapped message entity and that row's container view; only text, file and
 * image rows register it, so day and connection rows never call it.
 */
class ChatAdapter(val listener: (ChatEntityModel.Message, View) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder, so both
     * must stay in step; a code with no branch there throws IllegalStateException.
     */
    companion object {
        const val ITEM_TYPE_DAY = 1

        const val ITEM_TYPE_MY_TEXT_MESSAGE = 2
        const val ITEM_TYPE_MY_FILE_MESSAGE = 3
        const val ITEM_TYPE_MY_IMAGE_MESSAGE = 4

        const val ITEM_TYPE_STRANGERS_TEXT_MESSAGE = 5
        const val ITEM_TYPE_STRANGERS_FILE_MESSAGE = 6
        const val ITEM_TYPE_STRANGERS_IMAGE_MESSAGE = 7

        const val ITEM_TYPE_TECHNICIAN_CONNECTION = 8
    }

    /**
     * Positions in this list are shared by getItemViewType, onBindViewHolder and getItemCount, so
     * any change to it must be reported to RecyclerView before the next layout pass, or rows and
     * indices fall out of step.
     */
    val entities = ArrayList<ChatEntityModel>()

    /**
     * Example: a File entity with fileType 3 and isPersonal false takes the outer else branch and
     * then the inner else branch, giving ITEM_TYPE_STRANGERS_IMAGE_MESSAGE (7), which later gets
     * the stranger image layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val entity = entities[position]) {
            is ChatEntityModel.Day -> ITEM_TYPE_DAY
            is ChatEntityModel.Text -> if (entity.isPersonal) {
                ITEM_TYPE_MY_TEXT_MESSAGE
            } else {
                ITEM_TYPE_STRANGERS_TEXT_MESSAGE
            }
            // file type 2 is shown as a plain file, any other type as an image
            is ChatEntityModel.File -> if (entity.fileType == 2) {
                if (entity.isPersonal) {
                    ITEM_TYPE_MY_FILE_MESSAGE
                } else {
                    ITEM_TYPE_STRANGERS_FILE_MESSAGE
                }
            } else {
                if (entity.isPersonal) {
                    ITEM_TYPE_MY_IMAGE_MESSAGE
                } else {
                    ITEM_TYPE_STRANGERS_IMAGE_MESSAGE
                }
            }
            is ChatEntityModel.Connection -> ITEM_TYPE_TECHNICIAN_CONNECTION
            else -> throw Error("Unexpected item type: $entity")
        }
    }

    /**
     * Each cast below depends on the holder having been created for the type that getItemViewType
     * reported for this same position; if the entity at a position changes subclass without
     * notification, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DayViewHolder -> {
                val entity = entities[position] as ChatEntityModel.Day
                holder.view.text = entity.text
            }
            is TextMessageViewHolder -> {
                val entity = entities[position] as ChatEntityModel.Text
                holder.messageUser?.text = entity.user
                holder.messageText.text = entity.text
                // An edited message gets a fixed label in front of its formatted time, and an
                // unedited one shows the time alone.
                holder.messageDate.text =
                    if (entity.isEdited) { "изменено ${entity.date.formatTime()}" } else { entity.date.formatTime() }
                holder.messageUser?.visibility(entity.user.isNotBlank())
                holder.messageText.visibility(entity.text.isNotBlank())
                // The error flag has priority: when isError is true, both delivery indicators get
                // a false condition; otherwise exactly one gets true, e.g. isDelivered true gives
                // delivered true and delivering false.
                holder.messageError?.invisibility(!entity.isError)
                holder.messageDelivered?.visibility(!entity.isError && entity.isDelivered)
                holder.messageDelivering?.visibility(!entity.isError && !entity.isDelivered)

                // The reply block depends only on repliedText, while the replied user line checks
                // its own blankness, so a reply with a blank user still shows its text without a
                // name.
                holder.messageReplied.visibility(entity.repliedText.isNotBlank())
                holder.messageRepliedText.text = entity.repliedText
                holder.messageRepliedUser.text = entity.repliedUser
                holder.messageRepliedUser.visibility(entity.repliedUser.isNotBlank())

                // The listener is set again on every bind because holders are recycled; each new
                // lambda captures this position's entity and replaces the one from the holder's
                // earlier use.
                holder.itemView.setOnClickListener {
                    listener.invoke(entity, holder.container)
                }
            }
            is FileMessageViewHolder -> {
                val entity = entities[position] as ChatEntityModel.File
                // A null path gives false, and so does a path whose file is missing on disk; this
                // check touches the file system on each bind.
                val hasFile = entity.filePath?.let { File(it).exists() } ?: false
                holder.messageUser?.text = entity.user
                holder.messageDate.text = entity.date.formatTime()
                holder.messageUser?.visibility(entity.user.isNotBlank())
                holder.messageDelivered?.visibility(entity.isDelivered)
                holder.messageDelivering?.visibility(!entity.isDelivered)
                holder.fileName.text = entity.fileName
                holder.fileSize.text = entity.fileSize
                // Example: with isLoading false and hasFile true, the file icon receives false and
                // the download icon receives true, so the two always take opposite conditions when
                // not loading; while loading, both receive true.
                holder.fileIcon.invisibility(entity.isLoading || !hasFile)
                holder.fileLoading.visibility(entity.isLoading)
                holder.fileDownloadIcon.invisibility(entity.isLoading || hasFile)
                holder.itemView.setOnClickListener {
                    listener.invoke(entity, holder.container)
                }
            }
            is ImageMessageViewHolder -> {
                val entity = entities[position] as ChatEntityModel.File
                val hasFile = entity.filePath?.let { File(it).exists() } ?: false
                holder.image.visibility(hasFile)
                // No Picasso request is made when filePath is null; whether the image view is used
                // at all depends only on hasFile, set just above.
                entity.filePath?.toString()?.let {
                    // The corner constant depends on isPersonal, matching the split between the
                    // mine and stranger image layouts.
                    val cornerTransform = CornersTransformation(
                        if (entity.isPersonal) {
                            CornersTransformation.EXCEPT_BOTTOM_RIGHT
                        } else {
                            CornersTransformation.EXCEPT_BOTTOM_LEFT
                        }
                    )
                    // Picasso's centerCrop needs a target size, which resizeDimen supplies from
                    // the two dimension resources; the corner transform is applied after cropping.
                    Picasso.get()
                        .load(it)
                        .resizeDimen(
                            R.dimen.ru_brirolor_chat_messages_image_preview_width,
                            R.dimen.ru_brirolor_chat_messages_image_preview_height
                        )
                        .centerCrop()
                        .transform(cornerTransform)
                        .into(holder.image)
                }
                holder.fileSize.text = entity.fileSize
                holder.fileSize.invisibility(entity.isLoading)
                holder.fileLoading.visibility(entity.isLoading)
                // The placeholder takes the inverse of hasFile, so it and the image view above
                // always receive opposite conditions.
                holder.filePlaceholder.visibility(!hasFile)
                holder.messageDate.text = entity.date.formatTime()
                // Image rows have only the delivered indicator and no delivering progress or error
                // view.
                holder.messageDelivered?.visibility(entity.isDelivered)
                holder.itemView.setOnClickListener {
                    listener.invoke(entity, holder.container)
                }
            }
            is ConnectionViewHolder -> {
                val entity = entities[position] as ChatEntityModel.Connection
                // Branch order matters: isConnecting is tested first, so an entity that is both
                // connecting and connected shows the connecting text and gets a true progress
                // condition.
                val message = when {
                    entity.isConnecting -> {
                        R.string.ru_brirolor_chat_technician_connecting
                    }
                    entity.isConnected -> {
                        R.string.ru_brirolor_chat_technician_connected
                    }
                    !entity.isConnected -> {
                        R.string.ru_brirolor_chat_technician_disconnected
                    }
                    else -> throw IllegalStateException("Unexpected connection state: $entity")
                }
                holder.message.setText(message)
                holder.progress.visibility(entity.isConnecting)
            }
            else -> throw IllegalStateException("Unexpected view holder: $holder")
        }
    }

    /**
     * Mine and stranger variants of one kind share a holder class but use different layouts, so
     * each layout must contain every non-null view that the holder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DAY -> {
                DayViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_day,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_MY_TEXT_MESSAGE -> {
                TextMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_mine_text,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_MY_FILE_MESSAGE -> {
                FileMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_mine_file,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_MY_IMAGE_MESSAGE -> {
                ImageMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_mine_image,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_STRANGERS_TEXT_MESSAGE -> {
                TextMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_stranger_text,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_STRANGERS_FILE_MESSAGE -> {
                FileMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_stranger_file,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_STRANGERS_IMAGE_MESSAGE -> {
                ImageMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_stranger_image,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_TECHNICIAN_CONNECTION -> {
                ConnectionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ru_brirolor_chat_view_item_message_connection,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalStateException("Unexpected view type: $viewType")
            }
        }
    }

    /**
     * The count comes straight from entities, so RecyclerView sees a change in size only after it
     * is notified.
     */
    override fun getItemCount() = entities.size

    /**
     * DayViewHolder is a nested class rather than an inner one, so it holds no reference to the
     * adapter, unlike the message holders below.
     */
    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageDay)
    }

    class ConnectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageConnection)
        val progress: ProgressBar = view.findViewById(R.id.ru_brirolor_chat_pbMessageConnecting)
    }

    /**
     * findViewById returns null when a layout lacks an id; fields typed nullable may be missing
     * and are only touched with safe calls in onBindViewHolder, while a missing view behind a
     * non-null field throws NullPointerException when the holder is constructed.
     */
    inner class TextMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.ru_brirolor_chat_llMessage)
        val messageUser: TextView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageUser)
        val messageText: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageText)
        val messageDate: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageDate)
        val messageError: ImageView? = view.findViewById(R.id.ru_brirolor_chat_ivMessageError)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
        val messageDelivering: ProgressBar? =
            view.findViewById(R.id.ru_brirolor_chat_pbMessageDelivering)

        val messageReplied: View = view.findViewById(R.id.ru_brirolor_chat_llMessageReplied)
        val messageRepliedUser: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageRepliedUser)
        val messageRepliedText: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageRepliedText)
    }

    /**
     * The file row pairs message status views with a file icon, a progress bar and a download
     * icon, which onBindViewHolder switches between using isLoading and whether the file exists
     * locally.
     */
    inner class FileMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.ru_brirolor_chat_llMessage)
        val messageUser: TextView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageUser)
        val messageDate: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageDate)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
        val messageDelivering: ProgressBar? =
            view.findViewById(R.id.ru_brirolor_chat_pbMessageDelivering)

        val fileName: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileName)
        val fileSize: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileSize)
        val fileIcon: ImageView = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileIcon)
        val fileLoading: ProgressBar = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileLoading)
        val fileDownloadIcon: ImageView =
            view.findViewById(R.id.ru_brirolor_chat_tvMessageFileDownloadIcon)
    }

    /**
     * The image row has no user name or text; its placeholder, size label and progress bar are set
     * from hasFile and isLoading in onBindViewHolder.
     */
    inner class ImageMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.ru_brirolor_chat_llMessage)
        val image: ImageView = view.findViewById(R.id.ru_brirolor_chat_ivMessageImage)
        val fileSize: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileSize)
        val fileLoading: ProgressBar = view.findViewById(R.id.ru_brirolor_chat_tvMessageFileLoading)
        val filePlaceholder: View = view.findViewById(R.id.ru_brirolor_chat_flMessageFilePlaceholder)
        val messageDate: TextView = view.findViewById(R.id.ru_brirolor_chat_tvMessageDate)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
    }
}
