/*
 * Tells the Toothpick injector how to build a DocumentFilterDocumentStatusDispatcher:
 * createInstance calls the no-argument constructor and takes nothing from the scope.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDocumentStatusDispatcher__Factory implements Factory<DocumentFilterDocumentStatusDispatcher> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterDocumentStatusDispatcher createInstance(Scope scope) {
    return (DocumentFilterDocumentStatusDispatcher) new DocumentFilterDocumentStatusDispatcher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the injector keeps no instance from this factory; sharing a
   * dispatcher needs a single binding in the scope.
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
