/*
 * Builds a DocumentDetailsActionViewModel for Toothpick from two bindings in the caller's scope: a
 * DocumentDetailsActionContext and a DocumentActionDispatcher. The scope can build the dispatcher
 * through DocumentActionDispatcher__Factory. The flag methods mark the class as unscoped and
 * non-singleton.
 */
package com.brirolor.diadoc.presentation.screen.document.details;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentDetailsActionViewModel__Factory implements Factory<DocumentDetailsActionViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentDetailsActionViewModel createInstance(Scope scope) {
    // Both lookups use the scope passed in, so the context binding must be reachable from it.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionContext documentDetailsActionContext = (com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionContext)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionContext.class);
    com.brirolor.diadoc.presentation.screen.document.details.DocumentActionDispatcher documentActionDispatcher = (com.brirolor.diadoc.presentation.screen.document.details.DocumentActionDispatcher)targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.details.DocumentActionDispatcher.class);
    // The context goes first and the dispatcher second, matching the constructor's parameter
    // order.
    return new DocumentDetailsActionViewModel(documentDetailsActionContext, documentActionDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so each request can produce a fresh view model unless a binding
   * caches it elsewhere.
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
