/*
 * Resets the instances that the auth, PIN, chat and update scopes and the secure manager keep in
 * static fields, so the next test's setup builds them from scratch.
 */
package ru.brirolor

import ru.brirolor.auth.di.AuthScope
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.secure.UnsafeSecureManager
import ru.brirolor.updater.di.UpdateScope

/**
 * The modules keep their scopes for the whole process, and the tests share one: a test that built
 * them with its own configuration forgets them afterwards, so the next test's App builds its own.
 */
fun forgetModuleScopes() {
    AuthScope.instance = null
    // creator is pointed back at the real constructor, undoing any test that replaced how the auth
    // scope is built.
    AuthScope.creator = ::AuthScope
    PinScope.instance = null
    ChatScope.instance = null
    UpdateScope.instance = null
    UnsafeSecureManager.instance = null
}
