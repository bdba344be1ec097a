/*
 * Builds a DateTimeProvider for Toothpick with its no-argument constructor, reporting no scope,
 * singleton or releasable annotation.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class DateTimeProvider__Factory implements Factory<DateTimeProvider> {
  @Override
  public DateTimeProvider createInstance(Scope scope) {
    // There are no dependencies, so the scope argument is not used and each call constructs a new
    // object.
    return new DateTimeProvider();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
