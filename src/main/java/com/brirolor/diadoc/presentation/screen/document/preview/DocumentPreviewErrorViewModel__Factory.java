/*
 * Builds a DocumentPreviewErrorViewModel for Toothpick by taking its six collaborators from the
 * scope passed in and handing them to the constructor. getTargetScope returns that scope
 * unchanged, so lookups start from whichever scope asked for the view model. Every flag method
 * reports false, so this factory marks nothing as a singleton, as releasable or as tied to one
 * scope.
 */
package com.brirolor.diadoc.presentation.screen.document.preview;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentPreviewErrorViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel createInstance(
      Scope scope) {
    // Lookup goes through getTargetScope rather than using scope directly, which keeps it in one
    // overridable place; here the result is the same scope object.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.messenger.Messenger messenger = targetScope.getInstance(ru.brirolor.messenger.Messenger.class);
    com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorContext documentPreviewErrorContext = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorContext.class);
    com.brirolor.diadoc.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(com.brirolor.diadoc.presentation.common.DataErrorHandler.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    com.brirolor.diadoc.domain.interactor.DocumentInteractor documentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator resourceSpannableDecorator = targetScope.getInstance(com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator.class);
    // Arguments are passed by position, so this order must match the constructor's parameter
    // order; each call returns a new view model.
    return new com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel(messenger, documentPreviewErrorContext, dataErrorHandler, resourceProvider, documentInteractor, resourceSpannableDecorator);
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
