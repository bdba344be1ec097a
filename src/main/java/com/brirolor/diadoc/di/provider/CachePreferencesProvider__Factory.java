/*
 * Builds a CachePreferencesProvider for Toothpick from the Application bound in the requesting
 * scope, reporting no scope, singleton or releasable annotations.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class CachePreferencesProvider__Factory implements Factory<CachePreferencesProvider> {
  @Override
  public CachePreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application is the only dependency, and it is looked up in the caller's scope because
    // getTargetScope returns its argument unchanged.
    Application application = targetScope.getInstance(Application.class);
    return new CachePreferencesProvider(application);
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
