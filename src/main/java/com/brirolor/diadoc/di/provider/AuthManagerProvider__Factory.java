/*
 * Builds an AuthManagerProvider for Toothpick by taking Analytics, Application and
 * ProtectedPreferences from the requesting scope and passing them to the constructor in that
 * order. Every annotation query returns false, so no scope, singleton or releasable marking is
 * reported, and getTargetScope returns the scope it is given.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import com.brirolor.diadoc.log.analytic.Analytics;

import ru.brirolor.preferences.ProtectedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthManagerProvider__Factory implements Factory<AuthManagerProvider> {
  @Override
  public AuthManagerProvider createInstance(Scope scope) {
    // Dependencies are looked up in the scope returned by getTargetScope, which is the caller's
    // scope, so each of the three must be bound there or in a parent.
    Scope targetScope = getTargetScope(scope);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    Application application = targetScope.getInstance(Application.class);
    ProtectedPreferences protectedPreferences = targetScope.getInstance(ProtectedPreferences.class);
    return new AuthManagerProvider(analytics, application, protectedPreferences);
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
