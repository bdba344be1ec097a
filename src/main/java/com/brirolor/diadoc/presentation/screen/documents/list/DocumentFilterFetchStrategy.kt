/*
 * Names the three sources a document list fetch can use, from cache only, through cache first, to
 * server only.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

/**
 * Where a list fetch takes its documents from: the local cache only; the cache unless it is due for
 * a sync (first load); or the server (refresh and filter changes, since the cache holds no filter).
 */
enum class DocumentFilterFetchStrategy {
    LOCAL,
    LOCAL_REMOTE_ON_MODIFY,
    REMOTE
}
