/*
 * Builds a ProtectedPreferencesProvider for Toothpick from the Application found in the requesting
 * scope, and reports no scope, singleton or releasable annotations.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class ProtectedPreferencesProvider__Factory implements Factory<ProtectedPreferencesProvider> {
  @Override
  public ProtectedPreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application must be resolvable from the caller's scope or a parent, because
    // getTargetScope returns the scope passed in.
    Application application = targetScope.getInstance(Application.class);
    return new ProtectedPreferencesProvider(application);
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
