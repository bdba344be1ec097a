/*
 * Builds a PushManagerProvider for Toothpick by looking up Preferences and AuthManager in the
 * requesting scope and passing them to the constructor in that order. Every annotation query
 * returns false, and getTargetScope keeps the caller's scope.
 */
package com.brirolor.diadoc.di.provider;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.preferences.Preferences;

import toothpick.Factory;
import toothpick.Scope;

public final class PushManagerProvider__Factory implements Factory<PushManagerProvider> {
  @Override
  public PushManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies are fetched eagerly with getInstance, so either one missing from the scope
    // fails before the constructor is called.
    Preferences preferences = targetScope.getInstance(Preferences.class);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    return new PushManagerProvider(preferences, authManager);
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
