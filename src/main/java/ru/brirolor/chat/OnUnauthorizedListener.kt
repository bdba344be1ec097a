package ru.brirolor.chat

/**
 * Required by ChatConfig, so an authorization failure always has a handler.
 */
interface OnUnauthorizedListener {

    /**
     * Executed when Livechat is not available due to lack of authorization.
     */
    fun onUnauthorizedError()
}
