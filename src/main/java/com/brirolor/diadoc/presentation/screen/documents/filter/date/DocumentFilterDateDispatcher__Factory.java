/*
 * Tells the Toothpick injector how to build a DocumentFilterDateDispatcher: createInstance calls
 * the no-argument constructor and reads nothing from the scope.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDateDispatcher__Factory implements Factory<DocumentFilterDateDispatcher> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterDateDispatcher createInstance(Scope scope) {
    return (DocumentFilterDateDispatcher) new DocumentFilterDateDispatcher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the injector is told of no singleton, releasable or scope annotation
   * and caches no dispatcher from here.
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
