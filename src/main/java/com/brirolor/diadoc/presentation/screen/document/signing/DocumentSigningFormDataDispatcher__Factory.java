/*
 * Lets Toothpick create DocumentSigningFormDataDispatcher, which has a no-argument constructor.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningFormDataDispatcher__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher createInstance(
      Scope scope) {
    // The scope is never read because there is nothing to resolve. With every flag false, each
    // call returns a new dispatcher, so a shared one would have to come from a scope binding
    // rather than from this factory.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher();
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
