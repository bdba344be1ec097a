package ru.brirolor.chat.entity

sealed class SessionDetails {

    data class Default(val sessionId: String) : SessionDetails()

    // The access token is never set, so it is always null here
    class OpenId protected constructor() : SessionDetails() {

        val oktaAccessToken: String? = null

        /**
         * Every OpenId equals every other OpenId, since it carries no state.
         */
        override fun equals(other: Any?): Boolean = this === other || other is OpenId

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "OpenId(accessToken=null)"
    }
}
