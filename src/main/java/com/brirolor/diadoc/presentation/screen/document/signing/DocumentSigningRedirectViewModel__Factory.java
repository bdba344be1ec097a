/*
 * Creates DocumentSigningRedirectViewModel for Toothpick from a router, messenger, document action
 * context, error handler and DocumentCoordinator, all fetched from the requesting scope. Among
 * these factories it alone depends on the general DocumentCoordinator rather than a signing or
 * resolve coordinator. Because getTargetScope returns its argument and every flag is false, each
 * call produces a new, uncached view model.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningRedirectViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel createInstance(
      Scope scope) {
    // Lookups start from the caller's scope, so the view model receives the document action
    // context bound there or in a parent scope.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.navigation.GlobalRouter router = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext documentActionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.coordinator.DocumentCoordinator coordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentCoordinator.class);
    // Arguments are passed by position in the constructor's parameter order.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel(router, messenger, documentActionContext, dataErrorHandler, coordinator);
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
