package com.brirolor.diadoc.data.network.service.mobile

import ru.brirolor.auth.network.AuthAuthenticator

/**
 * On a 401 from the mobile API, AuthAuthenticator refreshes the auth session and retries the
 * request with the new Authorization header.
 */
internal class MobileApiAuthenticator : AuthAuthenticator()
