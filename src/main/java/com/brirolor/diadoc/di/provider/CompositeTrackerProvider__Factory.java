/*
 * Builds a CompositeTrackerProvider for Toothpick from the LogWrapper bound in the requesting
 * scope; every annotation query returns false and the target scope is the caller's own.
 */
package com.brirolor.diadoc.di.provider;

import com.brirolor.diadoc.log.error.LogWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CompositeTrackerProvider__Factory implements Factory<CompositeTrackerProvider> {
  @Override
  public CompositeTrackerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LogWrapper is the single constructor argument and must be resolvable from the caller's scope
    // or a parent.
    LogWrapper logWrapper = targetScope.getInstance(LogWrapper.class);
    return new CompositeTrackerProvider(logWrapper);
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
