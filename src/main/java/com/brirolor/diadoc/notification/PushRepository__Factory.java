/*
 * Builds a PushRepository for Toothpick by resolving Preferences and a PushManager from the
 * requesting scope and passing both to the constructor.
 */
package com.brirolor.diadoc.notification;

import ru.brirolor.preferences.Preferences;
import ru.brirolor.push.PushManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PushRepository__Factory implements Factory<PushRepository> {

  @Override
  public PushRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // Both lookups go to the same scope. This factory caches neither of them, and it makes a new
    // repository each time Toothpick calls createInstance, since all the annotation flags are
    // false.
    Preferences preferences = targetScope.getInstance(Preferences.class);
    PushManager pushManager = targetScope.getInstance(PushManager.class);
    return new PushRepository(preferences, pushManager);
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
