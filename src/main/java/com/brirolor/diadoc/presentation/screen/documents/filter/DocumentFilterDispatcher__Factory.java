/*
 * Tells the Toothpick injector how to build a DocumentFilterDispatcher: createInstance calls the
 * no-argument constructor and needs nothing from the scope.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDispatcher__Factory implements Factory<DocumentFilterDispatcher> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterDispatcher createInstance(Scope scope) {
    return (DocumentFilterDispatcher) new DocumentFilterDispatcher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, the injector caches nothing here; a dispatcher is shared
   * only if the scope binds one instance.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
