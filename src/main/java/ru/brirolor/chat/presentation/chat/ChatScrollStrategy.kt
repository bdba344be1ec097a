/*
 * The scroll modes passed to scrollChatBottom when the chat moves to its bottom.
 */
package ru.brirolor.chat.presentation.chat

enum class ChatScrollStrategy {

  Bottom,

  BottomAnimated,

  BottomInitial,

  BottomAnimatedSnap
}
