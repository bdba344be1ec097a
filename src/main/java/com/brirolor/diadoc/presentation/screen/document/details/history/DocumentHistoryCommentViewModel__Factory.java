/*
 * Creates a DocumentHistoryCommentViewModel for Toothpick. Its only input is the
 * DocumentHistoryCommentFragment.Arguments object resolved from the caller's scope. The flags all
 * answer false, so the scope does not cache the model.
 */
package com.brirolor.diadoc.presentation.screen.document.details.history;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentHistoryCommentViewModel__Factory implements Factory<DocumentHistoryCommentViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentHistoryCommentViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Arguments object must be bound in this scope or one of its parents before the view model
    // can be built.
    com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentFragment.Arguments args = (com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentFragment.Arguments)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentFragment.Arguments.class);
    // The Arguments object is handed over exactly as the scope returned it.
    return new DocumentHistoryCommentViewModel(args);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
