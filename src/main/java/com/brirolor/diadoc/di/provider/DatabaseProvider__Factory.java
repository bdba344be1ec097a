/*
 * Builds a DatabaseProvider for Toothpick from the Application in the requesting scope, reporting
 * no scope, singleton or releasable annotation.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class DatabaseProvider__Factory implements Factory<DatabaseProvider> {
  @Override
  public DatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application is fetched from the scope that getTargetScope returns, which here is the
    // scope passed in.
    Application application = targetScope.getInstance(Application.class);
    return new DatabaseProvider(application);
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
