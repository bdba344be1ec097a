/*
 * Lets the Toothpick injector build UtdValidator objects through the no-argument constructor,
 * without asking the scope for anything.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class UtdValidator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.UtdValidator> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.UtdValidator createInstance(Scope scope) {
    return new com.brirolor.diadoc.domain.coordinator.UtdValidator();
  }

  /**
   * All five annotation flags answer false, so Toothpick treats UtdValidator as unscoped and is
   * never told to cache it, and each injection can receive a new object.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
