package ru.brirolor.chat.repository

import android.app.Application
import ru.brirolor.chat.extensions.getFileExtension

import java.io.File

/**
БД для работы с файлами чата
 */
internal class ChatFileDatabase(
    val context: Application,
) {
    /**
    Получение файла приложения
    @param messageID ID сообщения
    @param path путь до файла
    @return файл для работы
     */
    fun createTargetFile(messageID: String, path: String): File {
        val ext = path.getFileExtension()
        // Files are named by message ID, so repeat calls for the same message return the same
        // path.
        val fileName = if (ext.isEmpty()) messageID else "$messageID.$ext"
        val directory = File(context.cacheDir, "ru_brirolor_chat_attachments")
        directory.mkdirs()
        return File(directory, fileName)
    }
}
