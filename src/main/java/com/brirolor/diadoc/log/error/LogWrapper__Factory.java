/*
 * Builds a LogWrapper for Toothpick dependency injection with its no-argument constructor, needing
 * nothing from the scope.
 */
package com.brirolor.diadoc.log.error;

import toothpick.Factory;
import toothpick.Scope;

public final class LogWrapper__Factory implements Factory<LogWrapper> {

  @Override
  public LogWrapper createInstance(Scope scope) {
    // Each call returns a fresh object, and the false annotation flags below tell Toothpick not to
    // keep one cached instance in any scope.
    return new LogWrapper();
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
    return false;
  }

}
