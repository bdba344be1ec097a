/*
 * Builds DocumentFilterDocumentTypeDispatcher objects for Toothpick with the no-argument
 * constructor and asks the scope for nothing. Every annotation flag reports false, so the scope
 * keeps no cached instance and each lookup through this factory gets a new object.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDocumentTypeDispatcher__Factory implements Factory<DocumentFilterDocumentTypeDispatcher> {
  @Override
  public DocumentFilterDocumentTypeDispatcher createInstance(Scope scope) {
    return new DocumentFilterDocumentTypeDispatcher();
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
