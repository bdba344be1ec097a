package com.brirolor.diadoc.data.network.service.mobile

import ru.brirolor.auth.network.AuthInterceptor
import ru.brirolor.network.UserAgentProvider

/**
 * Mobile API requests carry the auth session, JSON, API-key and User-Agent headers that
 * AuthInterceptor sets; AuthInterceptor reads the User-Agent from userAgentProvider here.
 */
internal class MobileApiInterceptor(val userAgentProvider: UserAgentProvider) : AuthInterceptor()
