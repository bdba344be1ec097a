/*
 * Builds a DocumentSigningApprovinglyStore for Toothpick by resolving eight collaborators from the
 * requesting scope. They cover messaging, the document action context, power-of-attorney and
 * certificate interactors, resources, error handling, the signing dispatcher and the signing
 * coordinator. It matches the reject store's factory except that it takes no resolve coordinator.
 * getTargetScope returns the given scope, so resolution starts where the request was made.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningApprovinglyStore__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore createInstance(
      Scope scope) {
    // With all annotation flags false, nothing here makes the store a singleton; each
    // createInstance call yields its own store, holding whatever instances the scope returns for
    // these types.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext documentActionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor powerOfAttorneyInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor.class);
    ru.brirolor.components.environment.ResourceProvider resources = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    com.brirolor.diadoc.presentation.common.SigningDispatcher signingDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.common.SigningDispatcher.class);
    com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator signingCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator.class);
    // This constructor takes resources before dataErrorHandler, the reverse of the reject store.
    // Arguments are positional and must follow this class's own parameter order.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore(messenger, documentActionContext, powerOfAttorneyInteractor, resources, dataErrorHandler, certificateInteractor, signingDispatcher, signingCoordinator);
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
