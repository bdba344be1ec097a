/*
 * Bundles the shared context holder with the interactor for update actions.
 */
package ru.brirolor.updater

import ru.brirolor.updater.domain.UpdateInteractor

class UpdateHandler(val contextHolder: UpdateContextHolder, val updateInteractor: UpdateInteractor)
