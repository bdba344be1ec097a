/*
 * The two directions that ChatScrollListener reports as the chat list scrolls.
 */
package ru.brirolor.chat.presentation.chat

enum class ChatScrollDirection {

  Top,

  Bottom
}
