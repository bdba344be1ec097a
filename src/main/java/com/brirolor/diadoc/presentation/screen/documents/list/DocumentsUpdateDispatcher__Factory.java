/*
 * Produces DocumentsUpdateDispatcher through its no-argument constructor and never touches the
 * scope. No instance is cached, so the dispatcher injected into one
 * DocumentCategoryActionProcessor is not shared with another unless a binding in the scope
 * supplies it.
 */
package com.brirolor.diadoc.presentation.screen.documents.list;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentsUpdateDispatcher__Factory implements Factory<DocumentsUpdateDispatcher> {
  @Override
  public DocumentsUpdateDispatcher createInstance(Scope scope) {
    return new DocumentsUpdateDispatcher();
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
