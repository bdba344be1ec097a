/*
 * Hands Toothpick a new DocumentActionDispatcher built with no dependencies. Every annotation flag
 * is false, so Toothpick keeps no instance for reuse.
 */
package com.brirolor.diadoc.presentation.screen.document.details;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentActionDispatcher__Factory implements Factory<DocumentActionDispatcher> {
  @Override
  public DocumentActionDispatcher createInstance(Scope scope) {
    // The scope parameter goes unused since the constructor takes no arguments.
    return new DocumentActionDispatcher();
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
