/*
 * Tells the Toothpick injector how to build a DocumentSigningAcceptanceDispatcher: createInstance
 * calls the no-argument constructor and reads nothing from the scope.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningAcceptanceDispatcher__Factory implements Factory<DocumentSigningAcceptanceDispatcher> {
  @Override @SuppressWarnings("unchecked")
  public DocumentSigningAcceptanceDispatcher createInstance(Scope scope) {
    return (DocumentSigningAcceptanceDispatcher) new DocumentSigningAcceptanceDispatcher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false, so nothing here asks the injector to cache the
   * dispatcher; unless a binding in the scope keeps one, each lookup builds a new one.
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
