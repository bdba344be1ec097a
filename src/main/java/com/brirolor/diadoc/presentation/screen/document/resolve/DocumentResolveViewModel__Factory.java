/*
 * Assembles a DocumentResolveViewModel for Toothpick from a router, the document action context, a
 * messenger, a resource provider, an error handler and the document resolve coordinator, all
 * looked up in the scope it is given. Because getTargetScope returns its argument and all
 * annotation flags are false, this factory neither makes the view model a singleton nor pins it to
 * a scope.
 */
package com.brirolor.diadoc.presentation.screen.document.resolve;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentResolveViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel createInstance(
      Scope scope) {
    // Lookups resolve against the requesting scope itself; Toothpick searches that scope and then
    // its parents for each type.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.navigation.GlobalRouter router = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext actionContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext.class);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler errorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator documentResolveCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator.class);
    // Each call constructs a new view model, and the arguments follow the constructor's parameter
    // order with the router first.
    return new com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel(router, actionContext, messenger, resourceProvider, errorHandler, documentResolveCoordinator);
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
