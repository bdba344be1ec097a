/*
 * Builds a SigningDispatcher for Toothpick with its no-argument constructor; the scope argument is
 * not consulted when creating it.
 */
package com.brirolor.diadoc.presentation.common;

import toothpick.Factory;
import toothpick.Scope;

public final class SigningDispatcher__Factory implements Factory<SigningDispatcher> {

  @Override
  public SigningDispatcher createInstance(Scope scope) {
    return new SigningDispatcher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false here and from the four flags above marks the type as unscoped, so Toothpick
    // makes a new dispatcher each time one is injected.
    return false;
  }

}
