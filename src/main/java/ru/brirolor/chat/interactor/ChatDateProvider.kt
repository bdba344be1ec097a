/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.brirolor.chat.interactor

class ChatDateProvider
