package ru.brirolor.updater

import ru.brirolor.updater.di.UpdateScope

class UpdateManager(private val config: UpdateConfig) {

    private val scope by lazy {
        // Being lazy, this is read on first access. UpdateScope.instance must be set by then, or
        // !! throws.
        UpdateScope.instance!!
    }
}
