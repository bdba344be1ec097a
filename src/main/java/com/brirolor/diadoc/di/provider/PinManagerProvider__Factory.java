/*
 * Builds a PinManagerProvider for Toothpick from the Application and ProtectedPreferences in the
 * requesting scope, plus a Lazy handle to AuthDispatcher. Every annotation query returns false,
 * and lookups run in the caller's scope.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import com.brirolor.diadoc.presentation.common.AuthDispatcher;

import ru.brirolor.preferences.ProtectedPreferences;

import toothpick.Factory;
import toothpick.Lazy;
import toothpick.Scope;

public final class PinManagerProvider__Factory implements Factory<PinManagerProvider> {
  @Override
  public PinManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    ProtectedPreferences protectedPreferences = targetScope.getInstance(ProtectedPreferences.class);
    // getLazy returns a handle instead of an instance, so AuthDispatcher is not built when this
    // factory runs but only when the handle's get is first called.
    Lazy<AuthDispatcher> authDispatcherLazy = targetScope.getLazy(AuthDispatcher.class);
    return new PinManagerProvider(application, protectedPreferences, authDispatcherLazy);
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
