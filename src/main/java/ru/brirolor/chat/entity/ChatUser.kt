package ru.brirolor.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat participant (a technician), stored in the ChatUser table.
 */
@Entity
data class ChatUser(
    @PrimaryKey val id: String,
    val name: String
)
