/*
 * Creates a DocumentRejectSigningStore for Toothpick from nine collaborators resolved from the
 * caller's scope. They cover messaging, the document action context, power-of-attorney and
 * certificate interactors, error handling, resources, and the signing and resolve coordinators
 * together with the signing dispatcher. getTargetScope hands back the given scope, so the store
 * sees whatever objects that scope supplies for these types. Every flag is false, so each call to
 * createInstance constructs a separate store.
 */
package com.brirolor.diadoc.presentation.screen.document.reject;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentRejectSigningStore__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore createInstance(
      Scope scope) {
    // All nine lookups go through this one scope, and Toothpick searches it before its parents, so
    // a store built in a narrower child scope can receive bindings that the parent lacks.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext documentActionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor powerOfAttorneyInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    ru.brirolor.components.environment.ResourceProvider resources = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator documentSigningCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator.class);
    com.brirolor.diadoc.presentation.common.SigningDispatcher signingDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.common.SigningDispatcher.class);
    com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator documentResolveCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator.class);
    // Arguments are passed by position, so they must follow the constructor's parameter order.
    // Swapping the two coordinators would not compile because their types differ, but the order of
    // the remaining arguments still has to match the constructor.
    return new com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore(messenger, documentActionContext, powerOfAttorneyInteractor, dataErrorHandler, resources, certificateInteractor, documentSigningCoordinator, signingDispatcher, documentResolveCoordinator);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
