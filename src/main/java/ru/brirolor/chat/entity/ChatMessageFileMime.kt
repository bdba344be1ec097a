/*
 * Lists the attachment kinds with their MIME type and their known file extensions.
 */
package ru.brirolor.chat.entity

/**
 * Kinds of attached files: the MIME [type] and the file [extensions] (lower case, without the dot).
 */
enum class ChatMessageFileMime(val type: String, val extensions: Collection<String>) {
    ImageGif("image/gif", listOf("gif")),
    ImagePng("image/png", listOf("png")),
    ImageJpeg("image/jpeg", listOf("jpg", "jpeg")),
    ImageSvgXml("image/svg+xml", listOf("svg")),
    ApplicationBinary("application/octet-stream", emptyList());

    companion object {
        /**
         * Matches on type only, ignoring case, and the first declared entry wins. For example,
         * "IMAGE/PNG" gives ImagePng, while an unlisted type gives null rather than
         * ApplicationBinary.
         */
        fun fromMimeType(type: String): ChatMessageFileMime? = values().firstOrNull { it.type.equals(type, ignoreCase = true) }
    }
}
