/*
 * Creates ContractorDispatcher instances for Toothpick with the no-argument constructor; the scope
 * passed to createInstance is not consulted.
 */
package com.brirolor.diadoc.presentation.screen.contractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher}.
 */
public final class ContractorDispatcher__Factory implements Factory<com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher> {

  @Override
  public com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher createInstance(Scope scope) {
    // Constructor injection
    return new com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher();
  }

  /**
   * These five flags all return false, so the library neither keeps one shared dispatcher nor
   * binds it to a scope, and each request for it builds a new object.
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
