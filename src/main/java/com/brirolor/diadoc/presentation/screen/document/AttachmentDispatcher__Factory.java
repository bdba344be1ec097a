/*
 * Lets Toothpick create AttachmentDispatcher through its no-argument constructor; createInstance
 * ignores the scope it receives.
 */
package com.brirolor.diadoc.presentation.screen.document;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher}.
 */
public final class AttachmentDispatcher__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher> {

  @Override
  public com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher createInstance(Scope scope) {
    // Constructor injection
    return new com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher();
  }

  /**
   * The five flag methods all return false, so no singleton, scope or release marking applies and
   * each request builds a separate dispatcher.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
