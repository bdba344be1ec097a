/*
 * Maps each colleague-list load mode one-to-one onto a domain RequestStrategy, which the entry
 * carries as requestStrategy, and no two entries share one.
 */
package com.brirolor.diadoc.presentation.screen.employee

import com.brirolor.diadoc.domain.interactor.RequestStrategy

/**
 * How the colleague list gets the organisation's users: from what is stored, from the server when
 * they have not been synced yet, or always from the server (pull-to-refresh).
 */
enum class EmployeeLoadStrategy(val requestStrategy: RequestStrategy) {
    CACHE(RequestStrategy.LOCAL),
    SYNC(RequestStrategy.LOCAL_OR_REMOTE),
    REFRESH(RequestStrategy.REMOTE)
}
