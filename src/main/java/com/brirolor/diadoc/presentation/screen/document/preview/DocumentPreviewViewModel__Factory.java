/*
 * Supplies Toothpick with DocumentPreviewViewModel instances, fetching the router, messenger,
 * preview context, error handler and document interactor from the requesting scope and passing
 * them to the constructor. Because getTargetScope returns its argument and all annotation flags
 * are false, each call builds a fresh view model that this factory neither caches nor binds to a
 * particular scope.
 */
package com.brirolor.diadoc.presentation.screen.document.preview;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentPreviewViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The five lookups run in this order before construction; if any of these types cannot be
    // resolved from the scope, the call fails before a view model exists.
    com.brirolor.diadoc.navigation.GlobalRouter globalRouter = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewContext documentPreviewContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewContext.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    com.brirolor.diadoc.domain.interactor.DocumentInteractor documentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    return new com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel(globalRouter, messenger, documentPreviewContext, dataErrorHandler, documentInteractor);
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
