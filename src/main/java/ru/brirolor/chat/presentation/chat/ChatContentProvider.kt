/*
 * Inherits all content-URI file sharing from androidx FileProvider, overriding nothing.
 */
package ru.brirolor.chat.presentation.chat

import androidx.core.content.FileProvider

class ChatContentProvider : FileProvider()
