/*
 * Runs one of two actions, chosen by actionId, against an untyped target. Id 0 logs the user out
 * through a SessionInteractor. Any other id returns to the root screen and opens a document's
 * detail from a DocumentResolveViewModel. The caller must pair the id with the matching target
 * type, otherwise the cast throws a ClassCastException when run is called.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel

import io.reactivex.functions.Action

class SessionInteractorAction(private val target: Any, private val actionId: Int) : Action {
   public override fun run() {
      when (actionId) {
         0 -> {
            // Logout: clear notifications, pin, auth, cached sync data and session values
            val interactor = target as SessionInteractor
            // The wrapper exposes an inner notification manager, and cancelAll is called on that.
            interactor.notificationManager.notificationManager.cancelAll()
            interactor.analytics.tracker.setUserId("")
            val pinManager = interactor.pinManager
            // The pin, its active flag and the fingerprint flag live in two separate storages, so
            // each is deleted through its own repository.
            pinManager.scope.pinInteractor.pinRepository.storage.delete("ru_brirolor_pinlock_pin")
            pinManager.scope.pinInteractor.pinRepository.storage.delete("ru_brirolor_pinlock_pin_active")
            pinManager.scope.pinInteractor.unsetPinLastOnline()
            pinManager.scope.pinSensorInteractor.pinSettingsRepository.storage
               .delete("ru_brirolor_pinlock_fingerprint_available")
            // Authorization is dropped before the cached sync data and session values are reset.
            interactor.authManager.unauthorize()
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_employees", false)
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_documents", false)
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_document_types", false)
            // The document filter sits in runtimePreferences, not cachePreferences, so both stores
            // must be cleared.
            interactor.syncRepository.runtimePreferences.deleteKeyStartsWith("sync_document_filter", false)
            interactor.syncRepository.cachePreferences.delete("sync_organizations")
            interactor.syncRepository.cachePreferences.deleteKeyStartsWith("sync_contractor_department", false)
            // These values are overwritten with putString, not deleted, so the keys stay present.
            interactor.sessionRepository.protectedPreferences.putString("access_token", "")
            interactor.sessionRepository.preferences.putString("organization_id", "")
            interactor.sessionRepository.preferences.putString("organization_box_id", "")
         }
         else -> {
            val model = target as DocumentResolveViewModel
            // The document key comes from the view model's context, read at the time run is
            // called.
            model.globalRouter.returnToRootAndNavigateToDocumentDetail(model.context.documentKey)
         }
      }
   }
}
