/*
 * Assembles a DocumentDetailsStore for Toothpick from seven collaborators resolved in the given
 * scope. The collaborators include analytics, messaging, error handling, a document coordinator,
 * an update dispatcher, a preview interactor and the DocumentKey. The scope is used as given, and
 * all flags are false, so Toothpick marks nothing for caching or release.
 */
package com.brirolor.diadoc.presentation.screen.document.details;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentDetailsStore__Factory implements Factory<DocumentDetailsStore> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentDetailsStore createInstance(Scope scope) {
    // All seven lookups go through this one scope.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.log.analytic.Analytics analytics = (com.brirolor.diadoc.log.analytic.Analytics)targetScope.getInstance(com.brirolor.diadoc.log.analytic.Analytics.class);
    ru.brirolor.messenger.Messenger messenger = (ru.brirolor.messenger.Messenger)targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    // The DocumentKey is taken from the scope, so the scope has to bind it before the store is
    // requested.
    com.brirolor.diadoc.domain.model.document.DocumentKey documentKey = (com.brirolor.diadoc.domain.model.document.DocumentKey)targetScope.getInstance(com.brirolor.diadoc.domain.model.document.DocumentKey.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = (com.brirolor.diadoc.presentation.common.DataErrorHandler)targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.coordinator.DocumentCoordinator documentCoordinator = (com.brirolor.diadoc.domain.coordinator.DocumentCoordinator)targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentCoordinator.class);
    com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher documentsUpdateDispatcher = (com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher.class);
    com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor documentPreviewInteractor = (com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor)targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor.class);
    // Arguments follow the constructor's positional order. Reordering them would break the call,
    // or, where two parameters share a type, pass values to the wrong parameters.
    return new DocumentDetailsStore(analytics, messenger, documentKey, dataErrorHandler, documentCoordinator, documentsUpdateDispatcher, documentPreviewInteractor);
  }

  /**
   * Returning the incoming scope keeps resolution where the injector started it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With these flags false, the store is not scoped, singleton or releasable in Toothpick's terms.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
