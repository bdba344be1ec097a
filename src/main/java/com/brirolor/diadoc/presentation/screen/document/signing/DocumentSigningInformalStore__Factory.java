/*
 * Supplies Toothpick with DocumentSigningInformalStore instances built from seven collaborators in
 * the requesting scope. They are the messenger, the document action context, power-of-attorney and
 * certificate interactors, the error handler, the signing dispatcher and the signing coordinator.
 * Unlike the approvingly, formal and reject stores, it needs no ResourceProvider. As with the
 * other factories, getTargetScope returns the scope it is given.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningInformalStore__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalStore> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalStore createInstance(
      Scope scope) {
    // Each lookup searches this scope and then its parents, so the store sees the bindings that
    // are visible where it was requested.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext documentActionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor powerOfAttorneyInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    com.brirolor.diadoc.presentation.common.SigningDispatcher signingDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.common.SigningDispatcher.class);
    com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator documentSigningCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator.class);
    // Here the signing dispatcher comes before the coordinator in the argument list, and the order
    // must follow this constructor. Every call returns a new store, since no flag asks for
    // caching.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalStore(messenger, documentActionContext, powerOfAttorneyInteractor, dataErrorHandler, certificateInteractor, signingDispatcher, documentSigningCoordinator);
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
