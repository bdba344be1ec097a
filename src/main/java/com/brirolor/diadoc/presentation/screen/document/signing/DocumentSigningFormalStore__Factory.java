/*
 * Builds a DocumentSigningFormalStore for Toothpick from nine collaborators resolved from the
 * requesting scope. It uses the messenger, action context, power-of-attorney interactor, error
 * handler, resources, signing coordinator and signing dispatcher that the other signing stores
 * use. It also takes the form data dispatcher and an acceptance dispatcher. Unlike the informal
 * and approvingly stores, it needs no certificate interactor.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningFormalStore__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore createInstance(
      Scope scope) {
    // getTargetScope returns the passed scope, so all nine lookups, the two dispatchers included,
    // start from the scope that requested the store.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext documentActionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor powerOfAttorneyInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    ru.brirolor.components.environment.ResourceProvider resources = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator documentSigningCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator.class);
    com.brirolor.diadoc.presentation.common.SigningDispatcher signingDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.common.SigningDispatcher.class);
    // The dispatcher is resolved through the scope rather than built here, so the store shares it
    // with other consumers only if the scope binds one instance; the dispatcher's factory alone
    // creates a new one for each request.
    com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher formDataDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher.class);
    com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceDispatcher acceptanceDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceDispatcher.class);
    // Arguments are positional and must match the constructor's order; each call creates a
    // separate store.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore(messenger, documentActionContext, powerOfAttorneyInteractor, dataErrorHandler, resources, documentSigningCoordinator, signingDispatcher, formDataDispatcher, acceptanceDispatcher);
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
