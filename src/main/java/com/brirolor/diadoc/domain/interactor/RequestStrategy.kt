/*
 * Lists the three fetch modes a caller picks for each request, from cache only to always asking
 * the server.
 */
package com.brirolor.diadoc.domain.interactor

/**
 * Where a document (or a department list) is fetched from: the local cache only, the cache with the
 * server as fallback when nothing is stored, or the server, whose answer refreshes the cache.
 */
enum class RequestStrategy {
    LOCAL,
    LOCAL_OR_REMOTE,
    REMOTE
}
