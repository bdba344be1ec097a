package ru.brirolor.push.repository

import ru.brirolor.push.PushCredentials
import ru.brirolor.push.network.PushApi

/**
 * Репозиторий пуш-нотификаций
 */
class PushRepository(
    private val pushApi: PushApi?,
    private val pushCredentials: PushCredentials
)
