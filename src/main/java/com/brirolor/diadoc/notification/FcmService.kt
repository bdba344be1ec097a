/*
 * Turns incoming Firebase chat pushes into system notifications and confirms their delivery to the
 * push backend. A push is handled only if it has pushapi.messageId and either a non-empty
 * livechat.message or, failing that, a livechat.filename. Anything else is logged and dropped. A
 * handled message is shown unless the monitor's lock map marks its source as locked. Delivery is
 * approved for every handled message, whether it was shown or not.
 */
package com.brirolor.diadoc.notification

import ru.brirolor.core.extensions.subscribeOnIo
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brirolor.diadoc.notification.data.NotificationMessage
import com.brirolor.diadoc.notification.data.NotificationMessageSource
import com.brirolor.diadoc.presentation.main.MainActivity
import com.brirolor.diadoc2.R

import kotlin.math.abs

import timber.log.Timber

import toothpick.ktp.KTP
import toothpick.ktp.delegate.lazy

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FcmService : FirebaseMessagingService() {

    /**
     * Filled by the Toothpick injection in init; the first access must come after that injection.
     */
    private val notificationProcessor: NotificationProcessor by lazy()

    init {
        // Injection runs when the system constructs the service, so the root scope must already
        // provide a NotificationProcessor binding by then.
        KTP.openRootScope().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val processor = notificationProcessor
        val data = remoteMessage.data

        // Only chat pushes are turned into notification messages
        val notificationFactory = processor.notificationFactory
        var notificationMessage: NotificationMessage? = null
        val messageId = data["pushapi.messageId"]
        if (messageId != null) {
            val chatMessage = data["livechat.message"]
            // An empty chat text falls back to the file name, so a file-only message shows its
            // file name; if both keys are absent, content is null and no message is built.
            val content = if (chatMessage.isNullOrEmpty()) data["livechat.filename"] else chatMessage
            val title = notificationFactory.resourceProvider.getString(R.string.notification_chat_title)
            if (content != null) {
                notificationMessage = NotificationMessage(title, content, NotificationMessageSource.Chat, messageId)
            }
        }

        if (notificationMessage == null) {
            // Pushes without a usable chat payload are logged at error level with their raw data,
            // and they are neither shown nor approved.
            Timber.e(data.toString())
            return
        }

        Timber.d("Message received: %s", data)

        val notificationMonitor = processor.notificationMonitor
        // A missing lock entry counts as unlocked, so only an explicit true suppresses the
        // notification.
        if (notificationMonitor.lockMap[notificationMessage.source] != true &&
            notificationMessage.source != NotificationMessageSource.Unknown
        ) {
            val notificationManager = processor.notificationManager
            // The message fields travel as extras under the keys id, title, body and source, with
            // source stored as its enum name.
            val intent = Intent(notificationManager.application, MainActivity::class.java).apply {
                putExtra("id", notificationMessage.messageId)
                putExtra("title", notificationMessage.title)
                putExtra("body", notificationMessage.content)
                putExtra("source", notificationMessage.source.name)
            }
            // The request code and the notification id are both abs(messageId.hashCode()). A
            // repeated message id therefore replaces the earlier notification and, through
            // FLAG_UPDATE_CURRENT, its intent extras; ids with equal hashes collide the same way.
            val pendingIntent = PendingIntent.getActivity(
                notificationManager.application,
                abs(notificationMessage.messageId.hashCode()),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val style = NotificationCompat.BigTextStyle().bigText(notificationMessage.content)
            // These ids must match the channels created in NotificationManager, or on Android O
            // and later the notification is not posted.
            val channelId = when (notificationMessage.source) {
                NotificationMessageSource.Chat -> "chat"
                NotificationMessageSource.Unknown -> "unknown"
            }
            // On Android O and later the channel's settings govern lights, vibration and priority;
            // these builder values take effect on older versions.
            val notification = NotificationCompat.Builder(notificationManager.application, channelId)
                .setDefaults(notificationManager.notificationDefaults)
                .setContentTitle(notificationMessage.title)
                .setContentText(notificationMessage.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(style)
                .setColor(ContextCompat.getColor(notificationManager.application, R.color.colorAccent))
                .setSmallIcon(notificationManager.notificationSmallIcon)
                .setLights(
                    notificationManager.notificationLedColor,
                    notificationManager.notificationLedDuration,
                    notificationManager.notificationLedDuration
                )
                .setVibrate(notificationManager.notificationVibrateDuration)
                .setPriority(notificationManager.notificationPriority)
                .build()
            notificationManager.notificationManager.notify(abs(notificationMessage.messageId.hashCode()), notification)
        }

        // Approval runs through subscribeOnIo, and both its success and its failure are only
        // logged.
        val pushInteractor = processor.pushInteractor.pushRepository.pushManager.getPushInteractor()
        pushInteractor.approveDelivery(notificationMessage.messageId).subscribeOnIo()
            .subscribe(
                { Timber.d("Delivery approved: %s", notificationMessage.messageId) },
                { Timber.e(it) }
            )
    }
}
