/*
 * Builds a PreferencesProvider for Toothpick from the Application in the requesting scope; all
 * annotation queries return false and the target scope is the given one.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class PreferencesProvider__Factory implements Factory<PreferencesProvider> {
  @Override
  public PreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Application is the only dependency, and it comes from the scope getTargetScope returns,
    // which is the argument itself.
    Application application = targetScope.getInstance(Application.class);
    return new PreferencesProvider(application);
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
