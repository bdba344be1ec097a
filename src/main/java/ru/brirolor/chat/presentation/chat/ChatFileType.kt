package ru.brirolor.chat.presentation.chat

/**
 * How a file message is shown: 1 an image preview, 2 a file card.
 */
typealias ChatFileType = Int
